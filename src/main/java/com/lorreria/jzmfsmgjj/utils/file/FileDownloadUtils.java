/*
 * Holds two download paths. downloadPath and both download overloads hand a request to
 * DownloadClient and forward its success, error and percent progress to a Callback, logging errors
 * and progress. downLoadFile goes through DownLoadUtils instead. For a photo, the body is saved as
 * a timestamped jpg beside savePath and packed into cache.zip in the cache folder. Once the
 * progress listener hears done, that zip is unpacked into a new folder and the result goes to an
 * SKRequestCallBack. setFileFromBytes and createZipFile do the writing and packing.
 */
package com.lorreria.jzmfsmgjj.utils.file;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.BaseBean;
import com.lorreria.jzmfsmgjj.bean.event.RefreshFileListEventBus;
import com.lorreria.jzmfsmgjj.utils.CommonUtils;
import com.lorreria.jzmfsmgjj.utils.DownLoadUtils;
import com.lorreria.jzmfsmgjj.utils.SKRequestCallBack;
import com.lorreria.jzmfsmgjj.utils.UIProgressResponseListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import downloader.DownloadClient;
import listener.DownloadListener;
import model.DownloadProgress;
import model.DownloadResult;
import request.DownloadRequest;

import app.common.Logger;
import app.common.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;
import common.UiHelpers;

/**
 * Static helpers that download files and pack files into zip archives.
 */
public class FileDownloadUtils {

    /**
     * 下载文件
     */
    public static void downloadPath(String fileUrl, String path, String fileName, String tag, final Callback callback) {
        // Unlike download(String, String, ...), this does not create the target directory first.
        DownloadRequest request = DownloadClient.newRequest(tag);
        request.url = fileUrl;
        request.execute(new DownloadListener(path, fileName) {
            @Override
            public void onSuccess(DownloadResult result) {
                // A null callback is allowed; results are then only logged or dropped.
                if (callback != null) {
                    // The result body is cast to File, so a result carrying anything else throws
                    // ClassCastException here.
                    callback.onSuccess((File) result.body);
                }
            }

            @Override
            public void onError(DownloadResult result) {
                // Errors are logged twice, through UiHelpers and Logger, whether or not a callback
                // is present.
                UiHelpers.logError(result.exception);
                Logger.log("下载失败--->" + result.exception);
                if (callback != null) {
                    callback.onError(result.exception);
                }
            }

            @Override
            public void downloadProgress(DownloadProgress progress) {
                if (callback != null) {
                    // Multiplying by 100 before dividing keeps partial progress. For example, 512
                    // of 2048 bytes gives 51200 / 2048 = 25. Dividing first would give 0 until the
                    // file is complete.
                    int percent = (int) (progress.currentSize * 100L / progress.totalSize);
                    Logger.log("下载进度--->" + percent);
                    callback.onProgress(percent);
                }
            }
        });
    }

    /**
     * Does the same as downloadPath apart from creating path first. The result of mkdirs is not
     * checked.
     */
    public static void download(String fileUrl, String path, String fileName, String tag, final Callback callback) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs creates every missing parent directory, not just the last one.
            dir.mkdirs();
        }

        DownloadRequest request = DownloadClient.newRequest(tag);
        request.url = fileUrl;
        request.execute(new DownloadListener(path, fileName) {
            @Override
            public void onSuccess(DownloadResult result) {
                if (callback != null) {
                    callback.onSuccess((File) result.body);
                }
            }

            @Override
            public void onError(DownloadResult result) {
                UiHelpers.logError(result.exception);
                Logger.log("下载失败--->" + result.exception);
                if (callback != null) {
                    callback.onError(result.exception);
                }
            }

            @Override
            public void downloadProgress(DownloadProgress progress) {
                if (callback != null) {
                    // Same integer percent as in downloadPath: 1,500 of 3,000 bytes gives 150000 /
                    // 3000 = 50.
                    int percent = (int) (progress.currentSize * 100L / progress.totalSize);
                    Logger.log("下载进度--->" + percent);
                    callback.onProgress(percent);
                }
            }
        });
    }

    /**
     * The argument order differs from the other overloads, with tag first and url last.
     */
    public static void download(String tag, File file, String fileName, String fileUrl, final Callback callback) {
        // Uses the File's absolute path as the directory and delegates to downloadPath, so that
        // directory is not created here.
        FileDownloadUtils.downloadPath(fileUrl, file.getAbsolutePath(), fileName, tag, callback);
    }

    //定义一个callback接口,作为回调使用
    public interface Callback {
        //成功
        void onSuccess(File result);

        //失败或者异常
        void onError(Throwable throwable);

        //下载进度回调
        void onProgress(int progress);
    }

    /**
     * Both callbacks share cacheDir/cache.zip. For photos, onResponse writes the image and zips it
     * there, and the done branch unpacks it. Failures report code -1 with an empty message.
     */
    public static void downLoadFile(final Context mContext, final boolean isPhoto, String path, final String savePath, final SKRequestCallBack callBack) {
        // The listener, the first argument, acts only on done. The okhttp callback, the second,
        // writes the files. The done event arrives only after onResponse has returned, and only if
        // the body was read to its end, as response.body().bytes() does for photos.
        DownLoadUtils.getInstance().download(path, new UIProgressResponseListener() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                Logger.log("onUIResponseProgress");
                // Progress events with done false are only logged.
                if (done) {
                    try {
                        // Waits one second before unpacking. An interrupt is only printed, and the
                        // unpacking still runs.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isPhoto) {
                        // Each done event makes a new folder whose name carries a millisecond
                        // timestamp, so repeated downloads don't share a folder.
                        File photoDir = new File(mContext.getExternalFilesDir(null) + "/" + "Pdf_picture" + CommonUtils.getName() + "isphoto");
                        if (!photoDir.exists()) {
                            // mkdir creates only the last directory level.
                            photoDir.mkdir();
                        }
                        // This is the same cache.zip that onResponse wrote through
                        // setFileFromBytes.
                        String cacheFilePath = mContext.getCacheDir() + "/" + "cache.zip";
                        // An empty result means the zip was missing, unreadable or held no file.
                        String filePath = CommonUtils.unzipFile(cacheFilePath, photoDir.getPath());
                        Logger.log("解压状态--->：" + filePath);
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtils.show(mContext.getString(R.string.network_anomaly));
                            callBack.onError(-1, "");
                        } else {
                            BaseBean baseBean = new BaseBean();
                            // The photo branch reports the extraction directory. The other branch
                            // reports the path returned by unzipFile.
                            baseBean.setPath(photoDir.getPath());
                            // The done event is posted through UiThread, so callBack runs on the
                            // main thread here.
                            callBack.onSuccess(baseBean);
                        }
                    } else {
                        // When external storage is unavailable, getExternalFilesDir returns null
                        // and the concatenation yields the relative path "null/".
                        File filesDir = new File(mContext.getExternalFilesDir(null) + "/");
                        if (!filesDir.exists()) {
                            filesDir.mkdir();
                        }
                        String cacheFilePath = mContext.getCacheDir() + "/" + "cache.zip";
                        // Files are unpacked straight into the external files folder beside
                        // anything already kept there. An entry with an existing name overwrites
                        // that file.
                        String filePath = CommonUtils.unzipFile(cacheFilePath, filesDir.getPath());
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtils.show(mContext.getResources().getString(R.string.network_anomaly));
                            callBack.onError(-1, "");
                        } else {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setPath(filePath);
                            callBack.onSuccess(baseBean);
                        }
                    }

                    // Posted after both success and failure, so file lists refresh in either case.
                    EventBus.getDefault().post(new RefreshFileListEventBus());
                }
            }
        }, new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.log("onFailure");
                // onFailure runs on OkHttp's worker thread, so the toast and onError are called
                // from there. No done event follows a failure.
                ToastUtils.show(mContext.getString(R.string.network_anomaly));
                callBack.onError(-1, "");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // This path must match the one the listener unpacks from, and both are built from
                // getCacheDir() the same way.
                String cacheFilePath = mContext.getCacheDir() + "/" + "cache.zip";
                Logger.log("cacheFilePath--->" + cacheFilePath);
                if (isPhoto) {
                    // Keeps the directory part of savePath, including its trailing slash,
                    // and adds the current millis plus ".jpg". For example, "/a/b/c.png" becomes
                    // "/a/b/<millis>.jpg". With no slash the prefix is empty and the name is
                    // relative.
                    String outputFile = savePath.substring(0, savePath.lastIndexOf("/") + 1) + System.currentTimeMillis() + ".jpg";
                    // Reads the whole body into memory.
                    byte[] bytes = response.body().bytes();
                    // The jpg is written first and then packed alone into cache.zip, replacing any
                    // earlier archive there.
                    FileDownloadUtils.setFileFromBytes(bytes, cacheFilePath, outputFile);
                }
                // Only a photo's body is read above; any other response is let go unread.
                response.close();
            }
        });
    }

    /**
     * 将字节写入outputFile，再把该文件压缩到zip
     */
    public static void setFileFromBytes(byte[] bytes, String zip, final String outputFile) {
        Logger.log("outputFile---->" + outputFile);
        OutputStream os = null;
        try {
            File file = new File(outputFile);
            // The buffered stream must be closed for its buffered bytes to reach the file, and the
            // finally below closes it before zipping.
            os = new BufferedOutputStream(new FileOutputStream(file));
            os.write(bytes);
        } catch (java.lang.Exception exception) {
            exception.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs in finally, so the zip is built even when the write failed, from whatever
            // outputFile then holds.
            try {
                FileDownloadUtils.createZipFile(zip, new String[]{outputFile});
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将paths中的各文件按文件名压缩到zipName
     */
    public static void createZipFile(String zipName, String[] paths) throws IOException {
        // FileOutputStream creates or truncates zipName, so an existing archive is replaced.
        FileOutputStream fileOutputStream = new FileOutputStream(zipName);
        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
        // Entries are written in the order of paths. A path that can't be opened throws
        // FileNotFoundException out of this method.
        for (String path : paths) {
            //遍历所有的文件路径
            FileInputStream fs = new FileInputStream(path);
            // The entry is named by the text after the last "/". Two paths with the same file name
            // give duplicate entries, and putNextEntry throws ZipException for those.
            ZipEntry ze = new ZipEntry(path.substring(path.lastIndexOf("/") + 1));
            // putNextEntry writes the entry header, and data written until closeEntry goes into
            // that entry, compressed with the default DEFLATED method.
            zipOutputStream.putNextEntry(ze);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while ((length = fs.read(buffer)) > 0) {
                zipOutputStream.write(buffer, 0, length);
            }
            // Finishes this entry's data so the next putNextEntry starts a new one.
            zipOutputStream.closeEntry();
            fs.close();
        }

        // Closing the zip stream writes the archive directory and also closes fileOutputStream, so
        // the next close does nothing.
        zipOutputStream.close();
        fileOutputStream.close();
    }


}

/*
 * Callers fill the public fields and files, then call start once per batch. start snapshots the
 * queue, reports onStart, and compresses each picture on an AsyncTask thread. Each outcome is
 * posted back through a main-looper Handler.
 */
package task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import listener.StatelessCallbacks;

import app.camera.ImageCompressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses the pictures in files into outputDir off the main thread and reports each result on
 * it: halved until the long side is at most 1600 px, saved as JPEG at quality 75. Pictures of at
 * most maxCount KB, and those options turns away, are handed on as they are.
 */
public final class ImageTaskHelper {

    public final Context context;
    public int maxCount;
    public String outputDir;
    public StatelessCallbacks options;
    public ImageCompressCallback callback;
    public final List<CropTask> files = new ArrayList<>();

    public ImageTaskHelper(Context context) {
        this.context = context;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        // Copying and then clearing lets files be refilled for the next batch while this one runs.
        final List<CropTask> tasks = new ArrayList<>(files);
        files.clear();
        callback.onStart();
        AsyncTask.execute(() -> {
            for (CropTask task : tasks) {
                // Each picture has its own try, so one failure posts onError and the loop moves on
                // to the next picture.
                try {
                    File result = compress(new File(task.path));
                    main.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }

    private File compress(File source) throws Exception {
        // maxCount is in KB and defaults to 0, so in that case only empty or missing files, of
        // length 0, skip compression.
        if (source.length() <= maxCount * 1024L || (options != null && !options.apply(source.getPath()))) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // A 4000 by 3000 picture needs sample size 4 (4000, then 2000, then 1000) and decodes at
        // 1000 by 750. Undecodable bounds leave outWidth at -1, so the loop does not run.
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > 1600) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + source);
        }
        // The current millis become a prefix and the last extension is replaced, so scan.png
        // becomes <millis>_scan.jpg.
        File target = new File(outputDir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        }
        return target;
    }
}

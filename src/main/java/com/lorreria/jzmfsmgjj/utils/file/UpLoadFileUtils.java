/*
 * Sends a file as the "file" part of a multipart request, runs the upload on the io scheduler, and
 * reports code 0 as success and any other code or error as failure.
 */
package com.lorreria.jzmfsmgjj.utils.file;

import app.common.Logger;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a file to the server (upload.php) for the steps that convert it. The listener hears, on the
 * main thread, the url that the server keeps the file at, or the server's message when it refuses it.
 */
public class UpLoadFileUtils {

    public static void upAppFile(File file, UpAppFileListener listener) {
        // The file is sent as raw octet-stream, and OkHttp reads it only when the request is
        // written, so the file must still exist at that point.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // subscribeOn puts the network call on io, and observeOn moves both callbacks to the main
        // thread so that listeners may touch views.
        ApiClient.getInstance().api.uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Logger.log("upAppFile--->" + bean);
                    if (bean.getCode() == 0) {
                        listener.onUpAppFileSuc(bean.getUrl());
                    } else {
                        listener.onUpAppFileFail(bean.getMsg());
                    }
                }, e -> listener.onUpAppFileFail(String.valueOf(e.getMessage())));
    }
}

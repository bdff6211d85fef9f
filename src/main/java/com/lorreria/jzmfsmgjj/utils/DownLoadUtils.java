package com.lorreria.jzmfsmgjj.utils;

import app.ads.HttpClientProvider;
import app.common.UiThread;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Downloads a url: the callback reads the response on OkHttp's thread, while the listener hears on the
 * main thread how far that reading has got.
 */
public class DownLoadUtils {
    private static DownLoadUtils instance;

    public static synchronized DownLoadUtils getInstance() {
        if (instance == null) {
            instance = new DownLoadUtils();
        }
        return instance;
    }

    public void download(String url, UIProgressResponseListener listener, Callback callback) {
        HttpClientProvider.getClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build()
                .newCall(new Request.Builder().url(url).build())
                .enqueue(callback);
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(ResponseBody body, UIProgressResponseListener listener) {
            this.body = body;
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    total += read == -1 ? 0 : read;
                    long bytesRead = total;
                    UiThread.post(() -> listener.onUIResponseProgress(bytesRead, body.contentLength(), read == -1));
                    return read;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}

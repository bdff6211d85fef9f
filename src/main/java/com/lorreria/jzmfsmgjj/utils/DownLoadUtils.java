/*
 * Builds a per-download OkHttp client from the shared one, with a network interceptor that wraps
 * each response body in ProgressBody. ProgressBody counts bytes as the caller's callback reads
 * them and posts each running total to the listener with done false. At the end of the data it
 * stores the total in readToEnd instead. After callback.onResponse returns, a stored total is
 * posted once with done true.
 */
package com.lorreria.jzmfsmgjj.utils;

import app.ads.HttpClientProvider;
import app.common.UiThread;

import java.io.IOException;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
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
 * main thread how far that reading has got. The end of the body is told only after the callback has
 * returned, so what it wrote from the body is complete by then.
 */
public class DownLoadUtils {
    /**
     * Created lazily under the class lock by getInstance. The object holds no state, because each
     * download keeps its own in local variables.
     */
    private static DownLoadUtils instance;

    public static synchronized DownLoadUtils getInstance() {
        if (instance == null) {
            instance = new DownLoadUtils();
        }
        return instance;
    }

    public void download(String url, UIProgressResponseListener listener, Callback callback) {
        // The byte count at the end of the body, once the callback has read all of it.
        AtomicLong readToEnd = new AtomicLong(-1);
        // newBuilder shares the base client's connection pool and dispatcher and adds the
        // interceptor for this call only.
        HttpClientProvider.getClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    // The wrapper replaces the body that the callback will read. The original body
                    // stays inside it as the byte source and the source of type and length.
                    return response.newBuilder().body(new ProgressBody(response.body(), listener, readToEnd)).build();
                })
                .build()
                .newCall(new Request.Builder().url(url).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failures are passed straight on, and the listener hears nothing of them.
                        callback.onFailure(call, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        callback.onResponse(call, response);
                        // -1 means the callback did not read the body to its end, or never read
                        // it, so no done event is sent.
                        long bytesRead = readToEnd.get();
                        if (bytesRead >= 0) {
                            // contentLength is -1 when the server sent no length, and the listener
                            // then gets -1 as the total.
                            long contentLength = response.body().contentLength();
                            UiThread.post(() -> listener.onUIResponseProgress(bytesRead, contentLength, true));
                        }
                    }
                });
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(ResponseBody body, UIProgressResponseListener listener, AtomicLong readToEnd) {
            this.body = body;
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                // Running total for this body, touched only by the thread reading it.
                long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 marks the end of the body. It goes to readToEnd rather than to the
                    // listener, so the done event can wait until onResponse returns.
                    if (read == -1) {
                        readToEnd.set(total);
                        return read;
                    }
                    total += read;
                    // Copied into a final local so each posted lambda carries the total at that
                    // moment. Reads of 8192 and then 4000 bytes post 8192 and then 12192.
                    long bytesRead = total;
                    UiThread.post(() -> listener.onUIResponseProgress(bytesRead, body.contentLength(), false));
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

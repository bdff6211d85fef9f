/*
 * Builds a GET request carrying tag and enqueues it on the shared OkHttp client. execute returns
 * at once, and the listener starts on OkHttp's worker thread.
 */
package request;

import app.ads.HttpClientProvider;

import listener.DownloadListener;

import okhttp3.Request;

/**
 * Fetches url with OkHttp; the listener saves the body and reports on the main thread.
 */
public final class DownloadRequest {
    public final String tag;
    public String url;

    public DownloadRequest(String tag) {
        this.tag = tag;
    }

    public void execute(DownloadListener listener) {
        // url must be set before this call.
        Request request = new Request.Builder().url(url).tag(tag).build();
        HttpClientProvider.getClient().newCall(request).enqueue(listener);
    }
}

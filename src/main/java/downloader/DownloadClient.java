/*
 * Factory that creates a new DownloadRequest carrying the given tag; calls share no state.
 */
package downloader;

import request.DownloadRequest;

/**
 * The app's download code: a request for one file, marked with a tag.
 */
public final class DownloadClient {

    public static DownloadRequest newRequest(String tag) {
        return new DownloadRequest(tag);
    }
}

/*
 * Implemented by callers of DownLoadUtils.download. contentLength is -1 when the length is
 * unknown.
 */
package com.lorreria.jzmfsmgjj.utils;

/**
 * Hears on the main thread how much of a download's body has been read; done once all of it is and
 * the download's callback has returned.
 */
public interface UIProgressResponseListener {
    void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}

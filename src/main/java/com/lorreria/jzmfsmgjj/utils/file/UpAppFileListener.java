/*
 * Upload callback pair: implementing success is required, while failure does nothing unless
 * overridden.
 */
package com.lorreria.jzmfsmgjj.utils.file;

/**
 * Result of uploading a file: the url the server keeps it at, or why it failed.
 */
public interface UpAppFileListener {
    void onUpAppFileSuc(String url);

    default void onUpAppFileFail(String message) {
    }
}

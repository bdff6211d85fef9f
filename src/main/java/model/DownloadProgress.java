/*
 * Mutable progress snapshot; a percentage needs totalSize other than -1.
 */
package model;

/**
 * Bytes saved so far of a download, and its length as the server gave it (-1 when unknown).
 */
public final class DownloadProgress {
    public long currentSize;
    public long totalSize;
}

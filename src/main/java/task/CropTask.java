/*
 * Immutable path wrapper that ImageTaskHelper queues in its files list.
 */
package task;

/**
 * One picture handed to the compressor.
 */
public final class CropTask {

    public final String path;

    public CropTask(String path) {
        this.path = path;
    }
}

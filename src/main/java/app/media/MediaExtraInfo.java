/*
 * Mutable holder for media width, height, duration and orientation; toString prints every field
 * plus a fixed null videoThumbnail entry.
 */
package app.media;

public final class MediaExtraInfo {
    public int    width;
    public int    height;
    public long   duration;
    public String orientation;

    @Override
    public final String toString() {
        return "MediaExtraInfo{" + "videoThumbnail='null'" + ", width=" + width +
                ", height=" + height + ", duration=" + duration + ", orientation='" + orientation + '\'' + '}';
    }
}

package seekbar;

/**
 * Receives the white balance chosen on an AwbSeekBar (the camera2 parameter controller).
 */
public interface AwbCallback {
}

/*
 * Contract between the photo grid and the screen that acts on its clicks.
 */
package listing;

/**
 * A photo of the grid was clicked; position equal to the number of photos is the add tile.
 */
public interface PhotoEditListener {

    void onPhotoClick(int position);
}

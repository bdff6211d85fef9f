/*
 * Single-method callback; the position is the picked file's index in the grid.
 */
package share;

/**
 * Told which file of the share grid was picked.
 */
public interface ShareFileListener {
    void onItemClick(int position);
}

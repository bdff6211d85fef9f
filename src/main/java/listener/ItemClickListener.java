package listener;

/**
 * A tap on the row or grid item at a position of one of the app's plain adapters.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}

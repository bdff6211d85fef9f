package refresh;

/**
 * Asked for more rows when a list is scrolled to its end (SearchFileActivity).
 */
public interface ScrollPositionListener {
    void onLoadMore();
}

/*
 * Contract for list row clicks: implementations receive the clicked row's position.
 */
package listener;

/**
 * A row of a list was clicked.
 */
public interface ItemClickListener {

    void onItemClick(int position);
}

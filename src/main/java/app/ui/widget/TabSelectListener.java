package app.ui.widget;

/**
 * What a BottomTabView tells when a tab is tapped; TabClickListener switches the page of the
 * activity that the listener holds.
 */
public interface TabSelectListener {
}

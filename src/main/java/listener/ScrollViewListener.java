package listener;

/**
 * A listener that can be handed to StickyScrollView.setScrollViewListener.
 */
public interface ScrollViewListener {
}

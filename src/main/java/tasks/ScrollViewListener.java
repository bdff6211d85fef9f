package tasks;

/**
 * Told when StickyScrollView scrolls (setScrollViewListener).
 */
public interface ScrollViewListener {
}

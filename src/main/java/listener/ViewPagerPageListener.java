/*
 * Writes the selected page index into SkPhotoDetailsActivity.currentPosition. Extending
 * SimpleOnPageChangeListener means scroll and state events need no handling.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import com.lorreria.jzmfsmgjj.ui.activity.SkPhotoDetailsActivity;

/**
 * Keeps the review screen's current photo in step with the page shown.
 */
public final class ViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final SkPhotoDetailsActivity activity;

    public ViewPagerPageListener(SkPhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}

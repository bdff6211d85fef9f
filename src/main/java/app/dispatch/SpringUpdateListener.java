package app.dispatch;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Turns the holder's view (TypedHolder type 0: extra is the view) to the spring's current value,
 * in degrees.
 */
public final class SpringUpdateListener extends SimpleSpringListener {

    public final int kind;
    public final TypedHolder holder;

    public SpringUpdateListener(int kind, TypedHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Runs on every spring step. The double value is narrowed to float, and the view turns about
     * its pivot.
     */
    @Override
    public void onSpringUpdate(Spring spring) {
        ((View) holder.extra).setRotation((float) spring.getCurrentValue());
    }
}

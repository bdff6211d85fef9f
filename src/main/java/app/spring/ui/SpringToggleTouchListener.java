/*
 * Touch listener tied to the spring configurator view. It returns true for every event, consuming
 * it so the touched view's own click and touch handling never runs.
 */
package app.spring.ui;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.ui.SpringConfiguratorView;

public final class SpringToggleTouchListener implements View.OnTouchListener {
  public final SpringConfiguratorView configurator;

  public SpringToggleTouchListener(SpringConfiguratorView configurator) {
    this.configurator = configurator;
  }

  public boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}

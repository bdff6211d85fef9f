package app.spring.ui;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.ui.SpringConfiguratorView;

import y0.d_2;

public final class SpringToggleTouchListener implements View.OnTouchListener {
  public final SpringConfiguratorView configurator;

  public SpringToggleTouchListener(SpringConfiguratorView configurator) {
    this.configurator = configurator;
  }

  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Only ACTION_DOWN (0) flips the target; every other event is still consumed by returning
    // true.
    if (motionEvent.getAction() != 0) return true;
    d_2 spring = configurator.b;
    double target = 1.0;
    if (spring.f == 1.0) target = 0.0;
    spring.c(target);
    return true;
  }
}

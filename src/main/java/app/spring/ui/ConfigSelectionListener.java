package app.spring.ui;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.rebound.ui.SpringConfiguratorView;

import y0.e_2;

public final class ConfigSelectionListener implements AdapterView.OnItemSelectedListener {
  public final SpringConfiguratorView configurator;

  public ConfigSelectionListener(SpringConfiguratorView configurator) {
    this.configurator = configurator;
  }

  public void onItemSelected(AdapterView adapterView, View view, int itemPosition, long rowId) {
    e_2 config = (e_2) configurator.a.get(itemPosition);
    configurator.k = config;
    // maps the selected config values onto the seek bar ranges
    double tension = config.b;
    // Worked example: tension 194 gives 30, then 30 * 100000 / 200 = 15000. A tension of exactly 0
    // maps to progress 0.
    int tensionProgress = Math.round(((float) (tension == 0.0 ? 0.0 : (tension - 194.0) / 3.62 + 30.0) - 0.0F) * 100000.0F / 200.0F);
    double friction = config.a;
    // Worked example: friction 25 gives 8, then 8 * 100000 / 50 = 16000. A friction of exactly 0
    // maps to progress 0.
    int frictionProgress = Math.round(((float) (friction != 0.0 ? 8.0 + (friction - 25.0) / 3.0 : 0.0) - 0.0F) * 100000.0F / 50.0F);
    configurator.f.setProgress(tensionProgress);
    configurator.g.setProgress(frictionProgress);
  }

  public void onNothingSelected(AdapterView adapterView) {
  }
}

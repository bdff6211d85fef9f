/*
 * Item-selection listener holding the spring configurator view. Both the selected and
 * nothing-selected events are ignored, so choosing an item changes nothing.
 */
package app.spring.ui;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.rebound.ui.SpringConfiguratorView;

public final class ConfigSelectionListener implements AdapterView.OnItemSelectedListener {
  public final SpringConfiguratorView configurator;

  public ConfigSelectionListener(SpringConfiguratorView configurator) {
    this.configurator = configurator;
  }

  public void onItemSelected(AdapterView adapterView, View view, int itemPosition, long rowId) {
  }

  public void onNothingSelected(AdapterView adapterView) {
  }
}

package app.spring.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.rebound.ui.SpringConfiguratorView;

import java.util.ArrayList;

/**
 * Shows each entry of items as a plain text row. items starts empty, so the list is blank until
 * entries are added to it.
 */
public final class ConfigListAdapter extends BaseAdapter {
  public final SpringConfiguratorView configurator;
  public final Context context;
  public final ArrayList items;

  public ConfigListAdapter(SpringConfiguratorView configurator, Context context) {
    this.configurator = configurator;
    this.context = context;
    this.items = new ArrayList<>();
  }

  public int getCount() {
    return this.items.size();
  }

  public Object getItem(int position) {
    return this.items.get(position);
  }

  /**
   * The position is the id, so ids shift whenever items are inserted or removed.
   */
  public long getItemId(int position) {
    return position;
  }

  /**
   * A recycled view is reused as it is. Only newly created rows get padding, and
   * the cast assumes recycled views are TextViews.
   */
  public View getView(int position, View view, ViewGroup viewGroup) {
    TextView textView;
    if (view == null) {
      textView = new TextView(this.context);
      textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // This is 12dp. At density 2.0 it gives 24 px, and the int
      // cast truncates any fraction.
      int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, this.configurator.getResources().getDisplayMetrics());
      textView.setPadding(dimension, dimension, dimension, dimension);
    } else {
      textView = (TextView) view;
    }
    // Entries must be CharSequence, or this cast throws ClassCastException.
    textView.setText((CharSequence) this.items.get(position));
    return textView;
  }
}

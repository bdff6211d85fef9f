/*
 * Contract the wrapper adapter needs to mark holders selected and size item views.
 */
package app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface AutoLocateItem {

    void setItemSelected(RecyclerView.ViewHolder viewHolder, boolean selected);

    View getItemView();
}

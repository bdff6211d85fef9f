/*
 * Holder for the blank end-padding views made by AutoLocateWrapperAdapter; it adds nothing to
 * ViewHolder.
 */
package app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Wraps a list adapter for a centered horizontal picker by adding a blank placeholder at each end,
 * sized so the first and last real items can sit in the middle. Real positions are shifted by one
 * when view types and binding are delegated, and each bound holder is marked selected when its
 * index equals the parent view's selectedPosition. Item width is the parent width divided by
 * columnCount and is stored for the scroll listener's offsets.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.ui.view.AutoLocateHorizontalView;

public final class AutoLocateWrapperAdapter extends RecyclerView.Adapter {

    public final AutoLocateHorizontalView parentView;
    public final RecyclerView.Adapter wrappedAdapter;
    public final Context context;
    public final int columnCount;

    public int itemWidth;
    public int paddingWidth;
    public View currentItemView;

    public AutoLocateWrapperAdapter(AutoLocateHorizontalView parentView, RecyclerView.Adapter wrappedAdapter, Context context, int columnCount) {
        this.parentView = parentView;
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.columnCount = columnCount;

        // The wrapped adapter must implement AutoLocateItem, because the casts in binding and
        // creation rely on it.
        if (!(wrappedAdapter instanceof AutoLocateItem)) {
            throw new RuntimeException(
                    wrappedAdapter.getClass().getSimpleName() +
                            " should implements com.jianglei.view.AutoLocateHorizontalView.IAutoLocateHorizontalView !");
        }

        this.currentItemView = ((AutoLocateItem) wrappedAdapter).getItemView();
    }

    @Override
    public final int getItemCount() {
        return wrappedAdapter.getItemCount() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            // -1 marks the two placeholder slots, so a wrapped view type of -1 would also be built
            // as a placeholder.
            return -1;
        }
        return wrappedAdapter.getItemViewType(position - 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholders are left unbound.
        if (position != 0 && position != getItemCount() - 1) {
            int realPosition = position - 1;
            wrappedAdapter.onBindViewHolder(holder, realPosition);

            AutoLocateItem item = (AutoLocateItem) wrappedAdapter;
            item.setItemSelected(
                    holder,
                    parentView.selectedPosition == realPosition
            );
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = new View(context);
            // Half the parent minus half an item: a 1080 px parent with columnCount 5 gives 540 -
            // 108 = 432 px, so the first item's center lands at 540.
            paddingWidth = parent.getMeasuredWidth() / 2 - parent.getMeasuredWidth() / columnCount / 2;
            // Padding spans the full height.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(paddingWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            return new PlaceholderViewHolder(view);
        }

        RecyclerView.ViewHolder holder = wrappedAdapter.onCreateViewHolder(parent, viewType);

        // The item view is read back right after creation, and the width is applied only when that
        // view already has layout params; otherwise itemWidth keeps its last value.
        currentItemView = ((AutoLocateItem) wrappedAdapter).getItemView();
        int width = parent.getMeasuredWidth() / columnCount;
        ViewGroup.LayoutParams params = currentItemView.getLayoutParams();
        if (params != null) {
            params.width = width;
            itemWidth = width;
            currentItemView.setLayoutParams(params);
        }

        return holder;
    }
}

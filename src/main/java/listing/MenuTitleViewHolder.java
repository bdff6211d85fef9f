/*
 * Holds one row of MenusAdapter's list. The title view is looked up once when the holder is built,
 * and the owning adapter is kept beside it.
 */
package listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.MenusAdapter;

/**
 * One title of the camera's mode menu.
 */
public final class MenuTitleViewHolder extends RecyclerView.ViewHolder {

    public final MenusAdapter adapter;
    public final TextView mTvTitle;

    public MenuTitleViewHolder(MenusAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.mTvTitle = itemView.findViewById(R.id.item_title);
    }
}

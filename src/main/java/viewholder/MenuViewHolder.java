/*
 * Row holder for SubMenuAdapter: it keeps the row's root view as itemLayout and finds the name and
 * image views once. It sets no click listener of its own.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.SubMenuAdapter;

/**
 * One entry of the camera's document menu: icon and name.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public final SubMenuAdapter adapter;
    public final TextView nameText;
    public final ImageView imageView;
    public final View itemLayout;

    public MenuViewHolder(SubMenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // itemLayout is the same object as itemView.
        this.itemLayout = itemView;
        this.nameText = itemView.findViewById(R.id.menu_item_name);
        this.imageView = itemView.findViewById(R.id.menu_item_image);
    }
}

/*
 * Row of a bottom menu whose adapter may hold the dialog that shows it. A click first dismisses
 * that dialog and then reports the row's position to the adapter's listener. Each step is skipped
 * when its field is null.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.EditAdapter;

/**
 * One entry of the bottom menu; a click closes the menu and hands the position on.
 */
public final class EditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final EditAdapter adapter;
    public final TextView textView;
    public final View divider;

    public EditViewHolder(EditAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.textView = itemView.findViewById(R.id.edit_item_text);
        this.divider = itemView.findViewById(R.id.edit_item_divider);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.dialog != null) {
            // The menu closes before the listener runs, so whatever the listener opens is not
            // covered by it.
            adapter.dialog.dismiss();
        }
        if (adapter.listener != null) {
            // As with other row clicks, the position may be NO_POSITION (-1) if the list changed
            // in between.
            adapter.listener.onItemClick(getAdapterPosition());
        }
    }
}

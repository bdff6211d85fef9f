package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.EditAdapter;

/**
 * A row of EditDialogFragment's menu: a tap tells the adapter's listener and closes the dialog.
 */
public final class EditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EditAdapter adapter;
    public final TextView textView;
    public final View divider;

    public EditViewHolder(EditAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = view.findViewById(R.id.edit_item_text);
        this.divider = view.findViewById(R.id.edit_item_divider);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(getAdapterPosition());
        }
        if (adapter.dialog != null) {
            adapter.dialog.dismiss();
        }
    }
}

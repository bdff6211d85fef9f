/*
 * Each holder registers itself as its row's click listener and reads the adapter's dialog and
 * listener fields only at click time. Both fields may therefore be set after the holder is built.
 */
package listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.ShareFileAdapter;

/**
 * One file of the share grid; a click closes the dialog and hands the position on.
 */
public final class ShareFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ShareFileAdapter adapter;
    public final TextView textView;

    public ShareFileViewHolder(ShareFileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.textView = itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the listener runs, and each step is skipped when its field is
        // null.
        if (adapter.dialog != null) {
            adapter.dialog.dismiss();
        }
        if (adapter.listener != null) {
            adapter.listener.onItemClick(getAdapterPosition());
        }
    }
}

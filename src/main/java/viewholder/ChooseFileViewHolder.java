/*
 * Holds the four views of a file-list row, found by ID once when the holder is created, and acts
 * as the row's click listener. A click reads the adapter's listener at click time, so a listener
 * set after the rows are bound still applies, and with none set the click does nothing.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.ui.adapter.ChooseFileAdapter;

/**
 * One document of the file list; a click hands its position to the adapter's listener.
 */
public final class ChooseFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ChooseFileAdapter adapter;
    public final TextView nameText;
    public final TextView timeText;
    public final ImageView iconImage;
    public final TextView headerText;

    public ChooseFileViewHolder(ChooseFileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = itemView.findViewById(R.id.choose_file_name);
        this.timeText = itemView.findViewById(R.id.choose_file_time);
        this.iconImage = itemView.findViewById(R.id.choose_file_icon);
        this.headerText = itemView.findViewById(R.id.choose_file_header);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is changing,
            // and that value is passed on unchanged.
            adapter.listener.onItemClick(getAdapterPosition());
        }
    }
}

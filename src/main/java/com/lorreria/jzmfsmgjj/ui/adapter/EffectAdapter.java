package com.lorreria.jzmfsmgjj.ui.adapter;

import listener.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;

/**
 * Shows a fixed array of names, one row each, and reports taps by row position through the
 * adapter's listener field.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    public final LayoutInflater inflater;
    public final String[] names;

    public ItemClickListener listener;

    public EffectAdapter(Context context, String[] names) {
        this.names = names;
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(inflater.inflate(R.layout.item_text_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.nameText.setText(names[position]);
    }

    /**
     * The holder is an inner (non-static) class so it can read the adapter's current listener.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nameText;

        public EffectViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.card_name);
            // The whole row, not just the text, receives the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is assigned.
            if (listener != null) {
                listener.onItemClick(getPosition());
            }
        }
    }
}

/*
 * Lists fixed strings as tappable rows and passes the index of the tapped row to a TaskDelegate as
 * a scene mode. The array's length sets the row count, so the array must not be null. The delegate
 * is optional and is assigned after construction.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.delegate.TaskDelegate;

public class SenseAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Element i labels row i, and that same i is sent to applySceneMode, so the array order
     * decides which mode each row picks.
     */
    public final String[] items;
    public TaskDelegate listener;

    public SenseAdapter(Context context, String[] items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SenseViewHolder viewHolder = (SenseViewHolder) holder;
        // Rows are bound by plain index lookup, so any position from 0 to items.length - 1 is
        // valid.
        viewHolder.titleView.setText(items[position]);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131427437, parent, false);
        return new SenseViewHolder(view);
    }

    public class SenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;

        public SenseViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(2131231488);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // While no delegate is set, taps do nothing.
            if(listener != null){
                listener.applySceneMode(getPosition());
            }
        }
    }
}

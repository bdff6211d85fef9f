/*
 * Shows tools as rows with a name and an icon, both read from ToolNameResData entries, and passes
 * taps to an ItemClickListener by position. The list is kept by reference, so changes the caller
 * makes become visible once the adapter is notified.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.bean.ToolNameResData;

import java.util.List;

import listener.ItemClickListener;

public class ToolAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null and hold ToolNameResData; the count and bind methods read and cast it
     * without checks.
     */
    public final List tools;
    public final LayoutInflater inflater;
    public ItemClickListener listener;

    public ToolAdapter(Context context, List tools) {
        this.tools = tools;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return tools.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameView.setText(((ToolNameResData) tools.get(position)).getName());
        // The icon comes from a resource id stored in the entry, so each item carries an id rather
        // than an image.
        int resId = ((ToolNameResData)tools.get(position)).getResId();
        viewHolder.iconView.setImageResource(resId);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131427438, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only the row's position leaves this holder on click; the listener looks up the tool itself.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TextView nameView;
        public final ImageView iconView;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.nameView = view.findViewById(2131231216);
            this.iconView = view.findViewById(2131231063);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if(listener != null){
                // While no listener is set, taps do nothing.
                listener.onItemClick(getPosition());
            }
        }
    }
}

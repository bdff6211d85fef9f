/*
 * Lists strings in single-line rows, each with a divider, and hides the divider on the last row.
 * context and items are public fields that must be set before the list is shown; the holder
 * receives this adapter so it can read items.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;

import java.util.List;

import listener.ItemClickListener;

import viewholder.EditViewHolder;

public class EditAdapter extends RecyclerView.Adapter {

    public Context context;
    public List items;

    public DialogFragment dialog;

    public ItemClickListener listener;
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.docitem_edit, parent, false);
        return new EditViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditViewHolder viewHolder = (EditViewHolder) holder;
        // Every element of items must be a String, or this cast throws.
        String text = (String) items.get(position);
        viewHolder.textView.setText(text);
        // A reused holder may come from the last row, so the divider is shown again first.
        viewHolder.divider.setVisibility(View.VISIBLE);
        // 最后一项隐藏分隔线
        if (position == viewHolder.adapter.items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }
    }

}

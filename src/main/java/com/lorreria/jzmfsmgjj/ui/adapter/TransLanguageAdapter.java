/*
 * Lists languages from TransListBean entries, colouring the selected one differently and hiding
 * the divider under the last row. Selection state lives in the beans: the adapter only reads
 * isSelected while binding. After the caller changes a flag, it must notify the adapter before the
 * colours update. Taps send the row position to an ItemClickListener.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.bean.TransListBean;

import java.util.List;

import listener.ItemClickListener;

public class TransLanguageAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Public and not final, so a caller may swap it. Count and bind read the current list each
     * time.
     */
    public List languages;
    public final Context context;
    public ItemClickListener listener;

    public TransLanguageAdapter(Context context, List languages) {
        this.languages = languages;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameView.setText(((TransListBean) languages.get(position)).getName());
        // Each branch sets a colour, so a recycled row never keeps the previous language's
        // highlight.
        if (((TransListBean) languages.get(position)).isSelected()) {
            viewHolder.nameView.setTextColor(context.getResources().getColor(2131034171));
        } else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(2131034178));
        }
        // For example, with 4 languages only position 3 hides its divider, and a one-item list
        // shows none. The else branch restores visibility on recycled rows.
        boolean last = position == languages.size() - 1;
        if (last) {     //最后一个
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131427439, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TextView nameView;
        public final View divider;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.nameView = view.findViewById(2131231488);
            this.divider = view.findViewById(2131231113);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if(listener != null) {
                listener.onItemClick(getPosition());
            }
        }
    }
}

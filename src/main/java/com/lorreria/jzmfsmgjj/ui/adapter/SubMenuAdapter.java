/*
 * Binds MenuPicData items into edit_menuitems_item rows through MenuViewHolder. It also answers
 * AutoLocateHorizontalView's item calls: which item view to hand back and how to mark the
 * selection. context and items are public and must be assigned before rows are created, because
 * inflation uses context and binding reads items.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import app.ui.widget.AutoLocateItem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.pic.MenuPicData;
import com.lorreria.jzmfsmgjj.ui.view.AutoLocateHorizontalView;

import java.util.List;

import viewholder.MenuViewHolder;

/**
 * Also serves as an AutoLocateItem, so it exposes an item view and draws the selected state.
 */
public class SubMenuAdapter extends RecyclerView.Adapter implements AutoLocateItem {

    public Context context;
    public AutoLocateHorizontalView horizontalView;
    /**
     * A raw List, so its element type is checked only by the cast in onBindViewHolder.
     */
    public List items;

    public View rootView;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites rootView, so only the most recently inflated item view is
        // kept.
        rootView = LayoutInflater.from(context).inflate(R.layout.edit_menuitems_item, parent, false);
        // The holder receives this adapter as well as its view.
        return new MenuViewHolder(this, rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        // Any element that is not a MenuPicData throws ClassCastException at bind time.
        MenuPicData picData = (MenuPicData) items.get(position);
        viewHolder.nameText.setText(picData.getName());
        viewHolder.imageView.setImageResource(picData.getImgRes());
    }

    @Override
    public View getItemView() {
        // Returns null until the first holder has been created.
        return rootView;
    }

    @Override
    public void setItemSelected(RecyclerView.ViewHolder holder, boolean selected) {
        // A selected item gets the highlight drawable, and the others are cleared to transparent,
        // so a recycled holder never keeps an old highlight.
        if (selected) {
            ((MenuViewHolder) holder).itemLayout.setBackgroundResource(R.drawable.menu_bg_select);
        } else {
            ((MenuViewHolder) holder).itemLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}

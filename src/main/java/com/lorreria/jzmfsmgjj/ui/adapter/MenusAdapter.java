/*
 * Feeds a horizontal RecyclerView with menu titles and lets the surrounding
 * AutoLocateHorizontalView restyle whichever item it marks as selected. Each position binds one
 * CharSequence from items into a MenuTitleViewHolder title. setItemSelected switches that title
 * between a full-opacity colour and a half-faded one. getItemView returns the row view inflated
 * most recently, so it is null until the first row is created.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import app.ui.widget.AutoLocateItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.ui.view.AutoLocateHorizontalView;

import java.util.ArrayList;
import java.util.List;

import listing.MenuTitleViewHolder;

public class MenusAdapter extends RecyclerView.Adapter implements AutoLocateItem {
    public final Context context;
    /**
     * Must hold CharSequence elements; onBindViewHolder casts each one and throws
     * ClassCastException otherwise.
     */
    public final List items;
    public final AutoLocateHorizontalView horizontalView;
    /**
     * Overwritten by every onCreateViewHolder call, so it tracks the newest inflated row rather
     * than the row at any given position.
     */
    public View currentView;

    public MenusAdapter(Context context, ArrayList items, AutoLocateHorizontalView horizontalView) {
        this.context = context;
        this.items = items;
        this.horizontalView = horizontalView;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(2131427428, parent, false);
        this.currentView = view;
        return new MenuTitleViewHolder(this,view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuTitleViewHolder menuViewHolder = (MenuTitleViewHolder) holder;
        CharSequence item = (CharSequence) items.get(position);
        menuViewHolder.mTvTitle.setText(item);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void setItemSelected(@NonNull RecyclerView.ViewHolder holder, boolean isSelected) {
        // Each branch sets both colour and alpha, so a recycled holder never keeps the look of the
        // other state.
        if (isSelected) {
            MenuTitleViewHolder menuViewHolder = (MenuTitleViewHolder) holder;
            menuViewHolder.mTvTitle.setTextColor(context.getColor(2131034994));
            menuViewHolder.mTvTitle.setAlpha(1.0f);
        } else {
            MenuTitleViewHolder menuViewHolder = (MenuTitleViewHolder) holder;
            menuViewHolder.mTvTitle.setTextColor(context.getColor(2131034148));
            // Unselected titles sit at half opacity, while the selected one is fully opaque.
            menuViewHolder.mTvTitle.setAlpha(.5f);
        }
    }

    @Override
    public final View getItemView() {
        return currentView;
    }
}

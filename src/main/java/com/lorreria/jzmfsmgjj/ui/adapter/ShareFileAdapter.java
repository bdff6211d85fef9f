/*
 * Binds a list of path strings to ShareFileViewHolder rows, one text per row. It has no declared
 * constructor, so its public fields are filled in by whoever creates it. context must be set
 * before the first row is inflated, and a null files list shows no rows. listener and dialog are
 * not read here; the holder receives this adapter and can reach them through it.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import share.ShareFileListener;

import listing.ShareFileViewHolder;

public class ShareFileAdapter extends RecyclerView.Adapter {
    public List files;
    public ShareFileListener listener;
    public Context context;
    public DialogFragment dialog;

    @Override
    public final int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareFileViewHolder viewHolder = (ShareFileViewHolder) holder;
        // Elements must be Strings, and each full path is shown as is.
        String path = (String) files.get(position);
        viewHolder.textView.setText(path);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427443, parent, false);
        return new ShareFileViewHolder(this, view);
    }
}

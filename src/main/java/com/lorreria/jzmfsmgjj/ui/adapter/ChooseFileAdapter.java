/*
 * Lists File objects, showing each one's name, last-modified time and an icon chosen from the
 * adapter's fileType label. A header carrying that label appears only above the first row. context
 * and files are public fields that the caller must set before the list is shown, since
 * getItemCount and onCreateViewHolder read them directly.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.R;

import java.io.File;
import java.util.List;

import listener.ItemClickListener;

import app.common.DateFormatUtils;

import viewholder.ChooseFileViewHolder;

public class ChooseFileAdapter extends RecyclerView.Adapter {

    public Context context;
    public List files;

    public String fileType;

    public ItemClickListener listener;

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.docitem_choice_file, parent, false);
        // The holder is given this adapter, and onBindViewHolder reads fileType back through that
        // reference.
        return new ChooseFileViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooseFileViewHolder viewHolder = (ChooseFileViewHolder) holder;
        File file = (File) files.get(position);
        viewHolder.nameText.setText(file.getName());
        // The time is formatted to the minute, for example "2020-01-31 09:05".
        viewHolder.timeText.setText(DateFormatUtils.format(file.lastModified(), "yyyy-MM-dd HH:mm"));
        ChooseFileAdapter adapter = viewHolder.adapter;
        ImageView iconImage = viewHolder.iconImage;
        // Only the exact labels "Word文档" and "Excel文档" pick a specific icon; any other value,
        // including null, shows the generic icon.
        if ("Word文档".equals(adapter.fileType)) {
            iconImage.setImageResource(R.mipmap.icon_file_word);
        } else if ("Excel文档".equals(adapter.fileType)) {
            iconImage.setImageResource(R.mipmap.icon_file_excel);
        } else {
            iconImage.setImageResource(R.mipmap.icon_file_other);
        }
        // 只在第一项显示文件类型标题
        TextView headerText = viewHolder.headerText;
        // Recycled holders can come from row 0, so every other row must hide the header
        // explicitly.
        if (position == 0) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(fileType);
        } else {
            headerText.setVisibility(View.GONE);
        }
    }


}

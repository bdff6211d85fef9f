/*
 * Shows a list of photo Files followed by one extra add tile, and reports taps by adapter position
 * to a PhotoEditListener. getItemCount reserves position photos.size() for the tile, and
 * onBindViewHolder draws a fixed drawable there instead of loading a file. Photos go through Glide
 * as bitmaps with memory and disk caching both off, so each bind decodes the file again and picks
 * up changes saved under the same path.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

import listing.PhotoEditListener;

public class PhotoEditAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Elements must be File objects because binding casts them. A null list is treated as empty.
     */
    public List photos;
    /**
     * Set by the caller after construction; while it is null, taps are ignored.
     */
    public PhotoEditListener listener;

    public PhotoEditAdapter(Context context, List photos) {
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of throwing.
        // After the photos comes one more position, the add tile.
        return photos == null ? 0 : photos.size() + 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // When photos is null, getItemCount returns 0, so RecyclerView never binds rows. This
        // branch only keeps a direct call from throwing.
        if(photos == null){
            viewHolder.imageView.setImageResource(2131558413);
        }else if(position != photos.size()){
            Glide.with(context).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load((File) photos.get(position)).into(viewHolder.imageView);
        }else{
            viewHolder.imageView.setImageResource(2131558413);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131427436, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RoundedImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(2131231063);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (listener != null){
                // For the add tile the reported index equals photos.size(), so the listener must
                // tell the tile apart from a photo by that value.
                listener.onPhotoClick(getPosition());
            }
        }
    }
}

/*
 * Supplies the banner's pages, one per HomeBannerData, each showing that item's drawable resource.
 * onCreateHolder builds a plain ImageView in code rather than inflating a layout, and onBindView
 * only swaps its image.
 */
package com.lorreria.jzmfsmgjj.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.jzmfsmgjj.bean.HomeBannerData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImgAdapter extends BannerAdapter<HomeBannerData, BannerImgAdapter.BannerImgHolder> {

    public BannerImgAdapter(List<HomeBannerData> datas) {
        super(datas);
    }

    @Override
    public BannerImgHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The view fills the banner page, and adjustViewBounds lets its bounds follow the
        // drawable's aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        return new BannerImgHolder(imageView);
    }

    @Override
    public void onBindView(BannerImgHolder holder, HomeBannerData data, int position, int size) {
        holder.imageView.setImageResource(data.getImgRes());
    }

    public static class BannerImgHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerImgHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

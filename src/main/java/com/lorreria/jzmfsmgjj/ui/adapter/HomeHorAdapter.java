package com.lorreria.jzmfsmgjj.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.ToolNameResData;

/**
 * Binds each ToolNameResData to a horizontal tool item made of an icon and a name.
 */
public class HomeHorAdapter extends BaseQuickAdapter<ToolNameResData, BaseViewHolder> {

    public HomeHorAdapter() {
        // Starts empty; tool items are supplied later.
        super(R.layout.holder_home_hor_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolNameResData item) {
        holder.setImageResource(R.id.hor_item_image, item.getResId()).setText(R.id.hor_item_name, item.getName());
    }

}

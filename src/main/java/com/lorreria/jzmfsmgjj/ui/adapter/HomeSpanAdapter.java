package com.lorreria.jzmfsmgjj.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorreria.jzmfsmgjj.R;
import com.lorreria.jzmfsmgjj.bean.ToolNameDesResData;

/**
 * Binds each ToolNameDesResData to a tool card with a name, a description and an icon.
 */
public class HomeSpanAdapter extends BaseQuickAdapter<ToolNameDesResData, BaseViewHolder> {

    public HomeSpanAdapter() {
        // Starts empty; the cards are supplied later.
        super(R.layout.holder_home_span_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolNameDesResData item) {
        holder.setText(R.id.span_item_name, item.getName())
                .setText(R.id.card_desc, item.getDesc())
                .setImageResource(R.id.span_item_image, item.getResId());
    }
}

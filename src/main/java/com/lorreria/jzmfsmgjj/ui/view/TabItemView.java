/*
 * Tab button made of an icon and a title, inflated from a layout resource into this LinearLayout.
 * setStatus switches the text colour and the icon between a normal pair and a selected pair.
 */
package com.lorreria.jzmfsmgjj.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorreria.jzmfsmgjj.R;

public class TabItemView extends LinearLayout {

    public final TextView titleView;
    public final ImageView iconView;
    // 颜色资源 id
    public final int normalColor = 2131034998;
    public final int selectedColor = 2131035001;
    public final int normalIcon;
    public final int selectedIcon;

    public TabItemView(Context context, int normalIcon, String text, int selectedIcon) {
        super(context);
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        // With this view as root, the layout is attached and inflate returns this view itself. The
        // weight set below therefore applies to the tab, letting sibling tabs share the parent's
        // width equally.
        View view = LayoutInflater.from(getContext()).inflate(2131427557, this);
        titleView = view.findViewById(R.id.title_tV);
        iconView = view.findViewById(R.id.icon_iV);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        view.setLayoutParams(layoutParams);

        titleView.setText(text);
    }

    /**
     * Status 1 shows the selected colour and icon; any other value, including 0 or a negative one,
     * shows the normal pair.
     */
    public void setStatus(int status) {
        int colorId = status == 1 ? selectedColor : normalColor;
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        int iconId = status == 1 ? selectedIcon : normalIcon;
        iconView.setImageResource(iconId);
    }
}

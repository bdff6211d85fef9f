/*
 * Handles a pick in either language popup of TransTextActivity. side selects which set of the
 * activity's parallel fields is touched: the list, adapter, label and popup.
 */
package listener;

import com.lorreria.jzmfsmgjj.bean.TransListBean;
import com.lorreria.jzmfsmgjj.ui.activity.TransTextActivity;

import java.util.List;

/**
 * A language row of the translation screen's popups was picked: side 0 the source list, 1 the target
 * list. The row becomes the only chosen one, its name shows on that side's label, the popup closes.
 */
public final class TransLanguageClickListener implements ItemClickListener {
    public final TransTextActivity activity;
    public final int side;

    public TransLanguageClickListener(TransTextActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onItemClick(int position) {
        List<TransListBean> languages = side == 0 ? activity.sourceLanguages : activity.targetLanguages;
        // Every row's flag is rewritten, so exactly one stays selected. With three rows and
        // position 1, the flags become false, true, false.
        for (int i = 0; i < languages.size(); i++) {
            languages.get(i).setSelected(i == position);
        }
        // position must lie within the list, or get throws IndexOutOfBoundsException.
        String name = languages.get(position).getName();
        if (side == 0) {
            activity.sourceLanguageAdapter.notifyDataSetChanged();
            activity.leftLanguageLabel.setText(name);
            activity.sourcePopup.dismiss();
        } else {
            activity.targetLanguageAdapter.notifyDataSetChanged();
            activity.rightLanguageLabel.setText(name);
            activity.targetPopup.dismiss();
        }
    }
}

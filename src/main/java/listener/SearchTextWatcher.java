/*
 * Runs after every edit: refills SearchFileActivity's searchResults from its fileBeans, then hands
 * that same list to docAdapter.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorreria.jzmfsmgjj.bean.FileListBean;
import com.lorreria.jzmfsmgjj.ui.activity.SearchFileActivity;

/**
 * The app's own text watcher (kind 1): SearchFileActivity's search box. As the user types, the
 * list shows the files whose names contain the text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchFileActivity activity = (SearchFileActivity) target;
        // The match is a case-sensitive substring test on the trimmed text, so an empty or blank
        // box matches every name and the full list comes back. Typing ca keeps scan.pdf but drops
        // SCAN.pdf.
        String text = s.toString().trim();
        // The list is cleared first so that matches for the previous text do not linger.
        activity.searchResults.clear();
        for (Object bean : activity.fileBeans) {
            if (((FileListBean) bean).getFile().getName().contains(text)) {
                activity.searchResults.add(bean);
            }
        }
        activity.docAdapter.setList(activity.searchResults);
    }
}

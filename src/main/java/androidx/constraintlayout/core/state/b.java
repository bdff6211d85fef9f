package androidx.constraintlayout.core.state;

import android.text.TextUtils;

import app.common.Logger;

import listener.ItemClickListener;

/**
 * The app's small stateless steps (not ConstraintLayout's), picked by kind: 9 the photo batch
 * menu's choice, 11 the compressor's filter.
 */
public final class b implements ItemClickListener {

    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        Logger.log("menu item--->" + position);
    }

    /** Whether the compressor takes the file at path: any picture but a GIF. */
    public boolean apply(String path) {
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }
}

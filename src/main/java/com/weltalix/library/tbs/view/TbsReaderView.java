/*
 * Declares a FrameLayout subclass whose only constructor is protected and passes a null context.
 */
package com.weltalix.library.tbs.view;

import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    protected TbsReaderView() {
        super(null);
    }
}

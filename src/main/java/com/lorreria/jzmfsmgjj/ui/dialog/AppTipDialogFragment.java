/*
 * Shows a centred notice whose message holds two phrases, for the agreement and for privacy, each
 * wrapped in an AgreementSpan. onActivityCreated finds each phrase inside the full message with
 * indexOf and spans exactly that range. It then sets LinkMovementMethod so touches reach the
 * spans. Both buttons dismiss the dialog. onCreateDialog must run first so that mRootView and
 * mContext are set.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorreria.jzmfsmgjj.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import com.blankj.utilcode.util.ScreenUtils;

public class AppTipDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView messageView;

    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(2131821710);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 20 dp is removed on each side. For example, if dp2px returns 60 on a 1080-pixel-wide
        // screen, the width is 960 pixels.
        lp.width = ScreenUtils.getScreenWidth() - 2 * CommonUtils.dp2px(mContext, 20);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final int getDialogStyle() {
        return 2131821713;
    }

    @Override
    public final int getLayoutId() {
        return 2131427417;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(2131230869).setOnClickListener(this);
        mRootView.findViewById(2131230854).setOnClickListener(this);
        messageView = mRootView.findViewById(2131231540);
        String totalTips = getString(2131755618);
        String agreementText = getString(2131755619);
        String privacyText = getString(2131755315);
        SpannableStringBuilder builder =
                new SpannableStringBuilder();
        builder.append(totalTips);
        // Only the first occurrence is spanned. If the phrase is absent, indexOf gives -1 and
        // setSpan throws IndexOutOfBoundsException.
        int agreementStart = totalTips.indexOf(agreementText);
        // The two spans differ only in their second argument: 0 here and 1 for the privacy phrase.
        AgreementSpan agreementSpan = new AgreementSpan(mContext, 0);
        // The end is start plus phrase length. For example, a 4-character phrase at index 10
        // covers 10 to 14, exclusive of 14.
        builder.setSpan(agreementSpan, agreementStart, agreementStart + agreementText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        int privacyStart = totalTips.indexOf(privacyText);
        AgreementSpan privacySpan =new AgreementSpan(mContext, 1);
        builder.setSpan(privacySpan, privacyStart, privacyStart + privacyText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes touches on the text to any clickable spans in it; without it,
        // taps on the phrases would not reach them.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if(id == 2131230869){
            dismiss();
        }else if(id == 2131230854){
            dismiss();
        }
    }
    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = new WeakReference<>(getHostActivity()).get();
        mRootView =LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // requireNonNull throws NullPointerException here if the dialog has no window, before
        // setWindowAttributes would dereference it.
        setWindowAttributes(Objects.requireNonNull(dialog.getWindow()));
        return dialog;
    }
}

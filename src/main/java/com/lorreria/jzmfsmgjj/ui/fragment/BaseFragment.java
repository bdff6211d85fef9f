/*
 * Base for tab fragments. It inflates getLayoutId once and keeps the view in rootView, so
 * initViews runs only on the first onCreateView. Later calls return the same view after detaching
 * it from its previous parent.
 */
package com.lorreria.jzmfsmgjj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.rootView != null) {
            // Reuse the retained view; detach it from its old parent first
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) parent.removeView(this.rootView);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(getLayoutId(), container, false);
            initViews(this.rootView);
        }
        return rootView;
    }
}

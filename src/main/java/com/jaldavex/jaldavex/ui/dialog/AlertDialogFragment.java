/*
 * Builds a dialog fragment through Builder, which sets content, dimming, cancelability and style
 * before create. The layout id and the dim flag travel in the arguments Bundle and are read back
 * in onCreateView and onStart. setTransparentBackground is the ProgressDialogView command the
 * presenter can issue.
 */
package com.jaldavex.jaldavex.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.mvp.presenter.ProgressDialogPresenter;
import com.jaldavex.mvp.view.ProgressDialogView;

/**
 * A dialog that shows one layout; its presenter makes the window transparent around it, so the
 * preloader that ProgressManager builds floats over the screen.
 */
public class AlertDialogFragment extends MvpAppCompatDialogFragment implements ProgressDialogView {
    /**
     * Keys in the arguments Bundle that Builder writes and the lifecycle methods read.
     */
    private static final String ARG_DIM_BEHIND = "dim_behind";
    private static final String ARG_VIEW = "view";

    @InjectPresenter
    ProgressDialogPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments from Builder. Without them getArguments is null, and without setView
        // getInt returns 0, which names no layout.
        return inflater.inflate(getArguments().getInt(ARG_VIEW), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dimming is the dialog window's default, so only dimBehind false changes the window.
        if (!getArguments().getBoolean(ARG_DIM_BEHIND)) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void setTransparentBackground() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        /**
         * The fragment exists from the start, so setCancelable and setSpecificDialog act on it
         * directly. The Bundle is attached only in create.
         */
        private final AlertDialogFragment fragment = new AlertDialogFragment();
        private final Bundle arguments = new Bundle();

        public Builder(boolean dimBehind) {
            arguments.putBoolean(ARG_DIM_BEHIND, dimBehind);
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public Builder setView(@LayoutRes int layoutResId) {
            arguments.putInt(ARG_VIEW, layoutResId);
            return this;
        }

        /**
         * A DialogFragment style (1 is STYLE_NO_TITLE) and a theme, null for the default one.
         */
        public Builder setSpecificDialog(int style, @Nullable Integer theme) {
            // A null theme becomes 0. For example, setSpecificDialog(1, null) calls setStyle(1,
            // 0).
            fragment.setStyle(style, theme == null ? 0 : theme);
            return this;
        }

        /**
         * Attaches the arguments and returns the same instance the setters changed, so calling
         * create twice yields one fragment.
         */
        public AlertDialogFragment create() {
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}

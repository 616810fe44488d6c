/*
 * Shared base for fragments that are hosted in a BaseActivity and use Moxy presenters. It records
 * the host on attach, binds ButterKnife views once the view exists, and implements BaseView's
 * progress dialog and snackbar messages for subclasses. Subclasses must call super.onViewCreated
 * before they touch bound views, and they must implement onBackPressed.
 */
package com.jaldavex.jaldavex.ui.fragment.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.jaldavex.jaldavex.ui.activity.base.BaseActivity;
import com.jaldavex.jaldavex.ui.dialog.AlertDialogFragment;
import com.jaldavex.mvp.view.base.BaseView;
import com.jaldavex.util.ProgressManager;
import com.jaldavex.util.ToolbarManager;

public abstract class BaseFragment extends MvpAppCompatFragment implements BaseView {

    private BaseActivity activity;

    private AlertDialogFragment mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a BaseActivity makes attachment fail at once with
            // IllegalArgumentException, and getToolbarManager depends on this field being set.
            activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("BaseFragment should be in BaseActivity");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, which is why subclasses must call super.onViewCreated before they
        // use their @BindView fields.
        ButterKnife.bind(this, view);
    }

    public abstract void onBackPressed();

    protected ToolbarManager getToolbarManager(){
        return activity.getToolbarManager();
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry. For example, {GRANTED, DENIED, GRANTED}
     * gives false after two checks, and an empty array gives true.
     */
    protected boolean allPermissionsGranted(int[] grantResults) {
        boolean allPermissionsGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allPermissionsGranted = false;
                break;
            }
        }
        return allPermissionsGranted;
    }

    @Override
    public void showProgress() {
        // Each call replaces the stored dialog reference, and hideProgress dismisses whichever
        // dialog the latest call stored.
        mProgressDialog = ProgressManager.show(getActivity(), false);
    }

    @Override
    public void hideProgress() {
        ProgressManager.dismiss(mProgressDialog);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the host activity's content root rather than to the
        // fragment's own layout, so an attached activity is required.
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void showMessage(int resId) {
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                resId, Snackbar.LENGTH_LONG)
                .show();
    }
}

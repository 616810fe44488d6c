/*
 * Shows and hides one progress dialog per activity, found through the tag PROGRESS_DIALOG in the
 * support fragment manager. show reuses a dialog already visible under that tag or else builds and
 * shows a new one, and callers pass the returned fragment to dismiss.
 */
package com.jaldavex.util;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.dialog.AlertDialogFragment;

public class ProgressManager {

    private ProgressManager() {}

    public static AlertDialogFragment
    show(Activity activity, boolean cancel) {
        // The cast requires an AppCompatActivity, and any other Activity throws
        // ClassCastException.
        final AppCompatActivity compatActivity = (AppCompatActivity) activity;
        final Fragment fragment = compatActivity
                .getSupportFragmentManager()
                .findFragmentByTag("PROGRESS_DIALOG");
        // if the dialog has already been shown then don't create a new instance
        if (fragment instanceof AlertDialogFragment) {
            final AlertDialogFragment progressDialog = (AlertDialogFragment) fragment;
            Dialog dialog = progressDialog.getDialog();
            // A fragment still registered under the tag whose dialog is gone or hidden is not
            // reused, so a fresh dialog gets created.
            if (dialog != null && dialog.isShowing()) {
                return progressDialog;
            }
        }
        final AlertDialogFragment dialog = new AlertDialogFragment.Builder(false)
                .setCancelable(cancel)
                .setView(R.layout.layout_preloader)
                .setSpecificDialog(DialogFragment.STYLE_NO_TITLE, null)
                .create();
        dialog.show(compatActivity.getSupportFragmentManager(), "PROGRESS_DIALOG");
        return dialog;
    }

    public static void
    dismiss(AlertDialogFragment progressDialog) {
        // Null is accepted, so callers need not check whether show was ever called.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismissAllowingStateLoss();
    }

}

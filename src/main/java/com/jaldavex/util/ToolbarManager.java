/*
 * Wraps an ActionBar so its title is drawn by an inflated TextView installed as a centred custom
 * view instead of the built-in title. bind must run first, since it stores the action bar and
 * creates the text view; every other method dereferences those fields and throws
 * NullPointerException before binding. Installing any custom view empties the title text.
 */
package com.jaldavex.util;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldavex.jaldavex.R;

public class ToolbarManager {

    private ActionBar actionBar;
    private TextView titleView;

    public void bind(ActionBar actionBar) {
        this.actionBar = actionBar;
        titleView = (TextView) View.inflate(actionBar.getThemedContext(),
                R.layout.layout_toolbar_text, null);
        // disable title
        this.actionBar.setDisplayShowTitleEnabled(false);
        showDefaultToolbar();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resourceId) {
        titleView.setText(resourceId);
    }

    public void setHomeButtonIcon(@DrawableRes int resourceId) {
        actionBar.setHomeAsUpIndicator(resourceId);
    }

    public void showHomeButton(boolean show) {
        actionBar.setHomeButtonEnabled(show);
        actionBar.setDisplayShowHomeEnabled(show);
        actionBar.setDisplayHomeAsUpEnabled(show);
    }

    /**
     * The 4 is in density-independent pixels scaled by the system display density, so a density of
     * 2.0 gives 8 px.
     */
    public void useElevation(boolean elevation) {
        float height = elevation ?
                4 * Resources.getSystem().getDisplayMetrics().density :
                0f;
        actionBar.setElevation(height);
    }

    public void setCustomView(View view) {
        // Passing DISPLAY_SHOW_CUSTOM as both option and mask turns on only that flag and leaves
        // the other display options unchanged.
        actionBar.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM );
        actionBar.setCustomView(view);
        titleView.setText("");
    }

    public void setCustomView(View view, int gravity) {
        actionBar.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM );
        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(gravity);
        actionBar.setCustomView(view, params);
        titleView.setText("");
    }

    public void showToolbar(boolean show) {
        if (show) actionBar.show();
        else actionBar.hide();
    }

    public void showDefaultToolbar() {
        // This goes through setCustomView, which empties the title view's text, so set the title
        // again afterwards.
        setCustomView(titleView, Gravity.CENTER);
    }

    public void showTitle(boolean show) {
        actionBar.setDisplayShowTitleEnabled(show);
    }

}

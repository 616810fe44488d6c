/*
 * Sets up the activity's screen in onCreate. It optionally sets the subclass's layout and binds
 * its views with ButterKnife, then always runs initUtils. initUtils creates a ToolbarManager and,
 * when getToolbar returns a toolbar, installs that toolbar as the support action bar and hands the
 * bar to the manager.
 */
package com.jaldavex.jaldavex.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.jaldavex.util.ToolbarManager;

public abstract class BaseActivity extends MvpAppCompatActivity {

    protected ToolbarManager toolbarManager;

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 skips view binding entirely, 0 binds without setting a layout
        if (getLayoutResource() != -1) {
            if (getLayoutResource() != 0) {
                setContentView(getLayoutResource());
            }
            ButterKnife.bind(this);
        }

        initUtils();
    }

    /**
     * Overrides must call super, because toolbarManager is created only here and getToolbarManager
     * returns null until this has run.
     */
    @CallSuper
    public void initUtils() {
        toolbarManager = new ToolbarManager();
        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
            getToolbarManager().bind(getSupportActionBar());
        }
    }

    /**
     * The default null leaves the action bar alone, but a ToolbarManager is still created.
     */
    protected Toolbar getToolbar() {
        return null;
    }

    public ToolbarManager getToolbarManager() {
        return toolbarManager;
    }
}

/*
 * Carries out MainPresenter's commands through MainView: it wires the drawer toggle, swaps the
 * connection fragment into R.id.container, opens the share chooser and the logout dialog, and
 * returns to AuthActivity. Drawer item taps and the dialog's positive button go back to the
 * presenter, which decides what follows. The @BindView fields are filled by
 * MainActivity_ViewBinding from the inflated layout.
 */
package com.jaldavex.jaldavex.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.base.BaseActivity;
import com.jaldavex.jaldavex.ui.fragment.base.BaseFragment;
import com.jaldavex.jaldavex.ui.fragment.main.ConnectionFragment;
import com.jaldavex.mvp.presenter.main.MainPresenter;
import com.jaldavex.mvp.view.main.MainView;

/**
 * Main screen: a toolbar, a navigation drawer (connection, share, log out) and the connection
 * screen in its container.
 */
public class MainActivity extends BaseActivity implements MainView,
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @InjectPresenter
    MainPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    /**
     * Overrides BaseActivity's hook with the view bound from R.id.toolbar.
     */
    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        // As in AuthActivity, back is left wholly to the fragment in the container, and super is
        // not called.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        }
    }

    @Override
    public void initNavigationDrawer() {
        // The toggle puts the drawer icon on the toolbar and opens or closes drawerLayout.
        // syncState sets the icon to match the drawer's current state. MainPresenter calls this
        // once, on the first view attach.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each of the three items goes to its own presenter method. Any other id does nothing
        // here.
        switch (item.getItemId()) {
            case R.id.nav_connection:
                presenter.connectionItemClicked();
                break;
            case R.id.nav_share:
                presenter.shareItemClicked();
                break;
            case R.id.nav_logout:
                presenter.logoutItemClicked();
                break;
        }
        // Returning true marks the tapped item as selected, for unmatched ids as well.
        return true;
    }

    public void setLoggedInAs(String name) {
        // Uses the navigation view's first header, index 0. The name fills the logged_in_as format
        // string.
        TextView header = navigationView.getHeaderView(0).findViewById(R.id.tv_logged_in_as);
        header.setText(getString(R.string.logged_in_as, name));
    }

    @Override
    public void showConnectionScreen(boolean closeNavDrawer) {
        // Skips the replace when the connection screen is already shown, so tapping its drawer
        // item again keeps the existing fragment. No back stack entry is added.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConnectionFragment)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ConnectionFragment())
                    .commit();
        }
        // The presenter passes false on first attach and true when the drawer item is tapped.
        if (closeNavDrawer) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void showAuthScreen() {
        startActivity(new Intent(this, AuthActivity.class));
        // Finishing drops the main screen, so back from auth after logout does not return to it.
        finish();
    }

    @Override
    public void openShareIntent(@StringRes int text) {
        // A plain-text send intent whose text is the given string resource. The chooser is titled
        // with the nav_share string.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(text));
        startActivity(Intent.createChooser(intent, getString(R.string.nav_share)));
    }

    @Override
    public void showLogoutDialog() {
        // The positive button asks the presenter to finish logging out. The negative one has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.logout_question)
                .setPositiveButton(R.string.logout_yes, (dialog, which) -> presenter.logoutConfirmed())
                .setNegativeButton(R.string.logout_no, null)
                .show();
    }
}

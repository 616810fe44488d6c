/*
 * Connects ConnectionFragment to its inflated layout. The constructor resolves each bound view by
 * id into the fragment's fields and wires the connect and premium clicks to onConnectClicked and
 * onPremiumClicked. unbind clears the fields and detaches the listeners, and it may run only once
 * per instance.
 */
package com.jaldavex.jaldavex.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.jaldavex.R;

public class ConnectionFragment_ViewBinding implements Unbinder {
  private ConnectionFragment target;

  /**
   * view7f080025 and view7f0800df keep the clickable views so that unbind can remove their
   * listeners after it has nulled the fragment's fields.
   */
  private View view7f080025;

  private View view7f0800df;

  @UiThread
  public ConnectionFragment_ViewBinding(final ConnectionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another class, so
    // layout mismatches surface when binding rather than at first use.
    target.tvBetterConnection = Utils.findRequiredViewAsType(source, R.id.tv_better_connection, "field 'tvBetterConnection'", TextView.class);
    target.llTryPremium = Utils.findRequiredViewAsType(source, R.id.ll_try_premium, "field 'llTryPremium'", LinearLayout.class);
    target.sSpeedConnection = Utils.findRequiredViewAsType(source, R.id.s_speed_connection, "field 'sSpeedConnection'", Spinner.class);
    // btn_connect serves both as a field and as a click target, so it is fetched once with
    // findRequiredView and then cast.
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectClicked'");
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
    view7f080025 = view;
    // DebouncingOnClickListener ignores taps that come before the previous click has been handled,
    // so one burst of taps reaches onConnectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClicked();
      }
    });
    target.pgConnecting = Utils.findRequiredViewAsType(source, R.id.pg_connecting, "field 'pgConnecting'", ProgressBar.class);
    // tv_premium gets only a click handler, with no matching field.
    view = Utils.findRequiredView(source, R.id.tv_premium, "method 'onPremiumClicked'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionFragment target = this.target;
    // A second unbind throws; target is nulled right away so that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBetterConnection = null;
    target.llTryPremium = null;
    target.sSpeedConnection = null;
    target.btnConnect = null;
    target.pgConnecting = null;

    // Detaching the listeners drops the anonymous click classes, which capture target, so the
    // views no longer keep the fragment reachable.
    view7f080025.setOnClickListener(null);
    view7f080025 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}

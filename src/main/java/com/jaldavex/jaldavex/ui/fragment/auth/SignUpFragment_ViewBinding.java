/*
 * Connects SignUpFragment to its inflated layout. The constructor looks up each bound view by id,
 * stores it in the fragment's fields, and attaches click listeners that call onSignUpClicked and
 * onLoginClicked. unbind reverses all of that, so one instance serves one bind and unbind cycle.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.jaldavex.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * view7f080027 and view7f0800dd hold the clickable views so that unbind can still detach their
   * listeners after it has cleared the fragment's fields.
   */
  private View view7f080027;

  private View view7f0800dd;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.cbAcceptTerms = Utils.findRequiredViewAsType(source, R.id.cb_accept_terms, "field 'cbAcceptTerms'", CheckBox.class);
    target.tvAcceptTerms = Utils.findRequiredViewAsType(source, R.id.tv_accept_terms, "field 'tvAcceptTerms'", TextView.class);
    // btn_sign_up is needed both as a field and as a click target, so it is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onSignUpClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    view7f080027 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onSignUpClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
    // tv_login has only a click handler and no field, so only the listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClicked'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is nulled first so that this check
    // holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etName = null;
    target.cbAcceptTerms = null;
    target.tvAcceptTerms = null;
    target.btnSignUp = null;

    // Removing the listeners stops the anonymous click classes, which capture target, from keeping
    // the fragment reachable through these views.
    view7f080027.setOnClickListener(null);
    view7f080027 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}

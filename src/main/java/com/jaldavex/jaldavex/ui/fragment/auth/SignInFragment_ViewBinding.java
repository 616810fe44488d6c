/*
 * Fills etEmail and btnSignIn from the layout and attaches debouncing click listeners that call
 * onSignInClicked and onSignUpClicked. The two clicked views are kept in fields so unbind can
 * remove their listeners and clear the fragment's view fields.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.jaldavex.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View view2131230758;

  private View view2131230944;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // Throws if et_email is missing or is not an EditText, so a layout mismatch fails at bind time
    // rather than later.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // btn_sign_in is looked up once and that one view serves both the btnSignIn field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onSignInClicked'");
    // castView checks the view is a Button and reports the field name if it is not.
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onSignUpClicked'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null.
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of etEmail or btnSignIn in the fragment sees null.
    target.etEmail = null;
    target.btnSignIn = null;

    // Removing both listeners drops their references to the fragment.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}

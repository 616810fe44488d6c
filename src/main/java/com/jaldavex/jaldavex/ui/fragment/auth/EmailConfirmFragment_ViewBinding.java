/*
 * Connects the btn_another_email view to onAnotherEmailClicked through a debouncing click
 * listener. It keeps that view in a field so unbind can detach the listener, and unbind may
 * succeed only once.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.jaldavex.R;

public class EmailConfirmFragment_ViewBinding implements Unbinder {
  private EmailConfirmFragment target;

  private View view2131230756;

  @UiThread
  public EmailConfirmFragment_ViewBinding(final EmailConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_another_email, "method 'onAnotherEmailClicked'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnotherEmailClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
  }
}

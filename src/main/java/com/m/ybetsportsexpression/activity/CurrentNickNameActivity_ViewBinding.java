/*
 * Connects CurrentNickNameActivity's four annotated fields to views in its layout and routes
 * clicks on back_btn_bg and Confirm_Button to eventClick. unbind undoes all of it and may run only
 * once. Every lookup is required, so a layout missing any of these ids throws during construction.
 */
package com.m.ybetsportsexpression.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;

public class CurrentNickNameActivity_ViewBinding implements Unbinder {
  private CurrentNickNameActivity target;

  /**
   * Kept so unbind can detach the listener after the target's own fields are nulled; the paired
   * field below does the same for the other clickable view.
   */
  private View view2131230766;

  private View view2131230722;

  @UiThread
  public CurrentNickNameActivity_ViewBinding(CurrentNickNameActivity target) {
    // Searches the window's decor view, so this constructor must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentNickNameActivity_ViewBinding(final CurrentNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "field 'back_btn_bg' and method 'eventClick'");
    target.back_btn_bg = Utils.castView(view, R.id.back_btn_bg, "field 'back_btn_bg'", TextView.class);
    view2131230766 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls eventClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Confirm_Button, "field 'Confirm_Button' and method 'eventClick'");
    target.Confirm_Button = Utils.castView(view, R.id.Confirm_Button, "field 'Confirm_Button'", TextView.class);
    view2131230722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    target.nickname_editText = Utils.findRequiredViewAsType(source, R.id.nickname_editText, "field 'nickname_editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentNickNameActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access to them throws a
    // NullPointerException.
    target.back_btn_bg = null;
    target.shop_title = null;
    target.Confirm_Button = null;
    target.nickname_editText = null;

    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230722.setOnClickListener(null);
    view2131230722 = null;
  }
}

/*
 * ButterKnife.bind in BaseActivity.onCreate creates this binding with the activity's decor view as
 * root, and BaseActivity.onDestroy calls unbind(). Only the back and confirm views are kept in
 * fields here, because only they have listeners that must be removed later.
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

/**
 * Binds RegisterActivity's views and sends their clicks to EventClick. unbind() may run only once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View backBtnBgView;
  private View confirmButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so every bound id must be in the layout set by
    // setLayout().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "field 'back_btn_bg' and method 'EventClick'");
    target.back_btn_bg = Utils.castView(view, R.id.back_btn_bg, "field 'back_btn_bg'", TextView.class);
    backBtnBgView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so a fast double tap on confirm saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    target.UserName = Utils.findRequiredViewAsType(source, R.id.UserName, "field 'UserName'", EditText.class);
    target.UserPwd = Utils.findRequiredViewAsType(source, R.id.UserPwd, "field 'UserPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Confirm_Button, "field 'Confirm_Button' and method 'EventClick'");
    target.Confirm_Button = Utils.castView(view, R.id.Confirm_Button, "field 'Confirm_Button'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first call sets target to null, so a second unbind() fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn_bg = null;
    target.shop_title = null;
    target.UserName = null;
    target.UserPwd = null;
    target.Confirm_Button = null;

    backBtnBgView.setOnClickListener(null);
    backBtnBgView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}

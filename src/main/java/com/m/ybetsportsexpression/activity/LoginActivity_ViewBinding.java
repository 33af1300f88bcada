/*
 * Binds LoginActivity's two text fields and sends taps on the login and register buttons to its
 * click method, which switches on the view id. The constructor needs all four views to be present
 * in the layout. unbind nulls the fields, removes both listeners and throws if it is called a
 * second time.
 */
package com.m.ybetsportsexpression.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The button views are held here so that unbind can clear their listeners, which capture the
   * activity.
   */
  private View view2131230873;

  private View view2131230939;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.UserName = Utils.findRequiredViewAsType(source, R.id.UserName, "field 'UserName'", EditText.class);
    target.UserPwd = Utils.findRequiredViewAsType(source, R.id.UserPwd, "field 'UserPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'click'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'click'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UserName = null;
    target.UserPwd = null;

    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
  }
}

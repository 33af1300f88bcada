/*
 * Connects FeedBackActivity's four annotated fields to views in its layout, and sends clicks on
 * Confirm_Button and back_btn_bg to EventClick. unbind clears the fields and listeners and must
 * run only once. Each view is required, so a missing id throws while this object is built.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener; the paired field below does the
   * same for the other clickable view.
   */
  private View view2131230722;

  private View view2131230766;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks in the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Confirm_Button, "field 'Confirm_Button' and method 'EventClick'");
    target.Confirm_Button = Utils.castView(view, R.id.Confirm_Button, "field 'Confirm_Button'", TextView.class);
    view2131230722 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "field 'back_btn_bg' and method 'EventClick'");
    target.back_btn_bg = Utils.castView(view, R.id.back_btn_bg, "field 'back_btn_bg'", TextView.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    target.ContentEditText = Utils.findRequiredViewAsType(source, R.id.ContentEditText, "field 'ContentEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of the views in the activity throws a
    // NullPointerException.
    target.Confirm_Button = null;
    target.back_btn_bg = null;
    target.shop_title = null;
    target.ContentEditText = null;

    view2131230722.setOnClickListener(null);
    view2131230722 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}

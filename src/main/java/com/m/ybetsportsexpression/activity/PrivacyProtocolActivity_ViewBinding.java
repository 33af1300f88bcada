/*
 * Fills PrivacyProtocolActivity's back button, title and WebView fields from the layout, and sends
 * back-button clicks to its EventClick. unbind clears the fields and detaches the listener, and it
 * throws if run a second time.
 */
package com.m.ybetsportsexpression.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;

public class PrivacyProtocolActivity_ViewBinding implements Unbinder {
  private PrivacyProtocolActivity target;

  private View backBtnBgView;

  @UiThread
  public PrivacyProtocolActivity_ViewBinding(PrivacyProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyProtocolActivity_ViewBinding(final PrivacyProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "field 'back_btn_bg' and method 'EventClick'");
    target.back_btn_bg = Utils.castView(view, R.id.back_btn_bg, "field 'back_btn_bg'", TextView.class);
    // Kept so that unbind can still remove the click listener after the activity's field has been
    // cleared.
    backBtnBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_title, "field 'shop_title'");
    target.shop_title = Utils.castView(view, R.id.shop_title, "field 'shop_title'", TextView.class);
    // The layout id op_content differs from the field name detail_content, so renaming either one
    // means updating this lookup; castView checks that the view is a WebView.
    view = Utils.findRequiredView(source, R.id.op_content, "field 'detail_content'");
    target.detail_content = Utils.castView(view, R.id.op_content, "field 'detail_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn_bg = null;
    target.shop_title = null;
    target.detail_content = null;

    backBtnBgView.setOnClickListener(null);
    backBtnBgView = null;
  }
}

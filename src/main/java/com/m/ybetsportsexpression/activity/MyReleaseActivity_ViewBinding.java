/*
 * Binds MyReleaseActivity's title, refresh layout, list, back button and empty-state view, and
 * sends back-button clicks to eventClick; unbind clears those fields and the click listener. Only
 * the back button keeps a view reference here, because it is the only view given a listener. Views
 * are looked up under the window decor view unless another root is passed in, and a missing or
 * wrongly typed view throws during construction.
 */
package com.m.ybetsportsexpression.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View backBtnBgView;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_title, "field 'shop_title'");
    target.shop_title = Utils.castView(view, R.id.shop_title, "field 'shop_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // RefreshLayout is an interface, so castView checks that the view with this id implements it.
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "field 'back_btn_bg' and method 'eventClick'");
    target.back_btn_bg = Utils.castView(view, R.id.back_btn_bg, "field 'back_btn_bg'", TextView.class);
    backBtnBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = Utils.castView(view, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.back_btn_bg = null;
    target.no_data = null;

    backBtnBgView.setOnClickListener(null);
    backBtnBgView = null;
  }
}

/*
 * QuanZIFragment gets its title, refresh layout and list from the given root by id; nothing is
 * clickable here, so no views are kept besides the target. The caller supplies the root view, as
 * only the two-argument constructor exists.
 */
package com.m.ybetsportsexpression.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds QuanZIFragment's views under the fragment's root view. unbind() clears them and may
 * run only once.
 */
public class QuanZIFragment_ViewBinding implements Unbinder {
  private QuanZIFragment target;

  @UiThread
  public QuanZIFragment_ViewBinding(QuanZIFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_title, "field 'shop_title'");
    target.shop_title = Utils.castView(view, R.id.shop_title, "field 'shop_title'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RefreshLayout.
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanZIFragment target = this.target;
    // After the first unbind() target is null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

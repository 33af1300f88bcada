/*
 * Fills PopularFragment's list and refresh layout fields from the root view, list first; with no
 * click bindings, unbind() only nulls them. The caller must pass the fragment's root, as there is
 * no one-argument constructor.
 */
package com.m.ybetsportsexpression.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds PopularFragment's views under the fragment's root view. unbind() clears them and may
 * run only once.
 */
public class PopularFragment_ViewBinding implements Unbinder {
  private PopularFragment target;

  @UiThread
  public PopularFragment_ViewBinding(PopularFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // The found view must implement RefreshLayout or castView throws.
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularFragment target = this.target;
    // A stored null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Attaches a click listener to back_btn_bg that calls MyWorksActivity.EventClick, and fills the
 * title and list fields; unbind reverses both. back_btn_bg is looked up only for its click, so no
 * activity field receives it, and the view is kept here so that unbind can detach the listener.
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

public class MyWorksActivity_ViewBinding implements Unbinder {
  private MyWorksActivity target;

  private View backBtnBgView;

  @UiThread
  public MyWorksActivity_ViewBinding(MyWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorksActivity_ViewBinding(final MyWorksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_title, "field 'shop_title'");
    target.shop_title = Utils.castView(view, R.id.shop_title, "field 'shop_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method, because the activity has no field for this view; the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "method 'EventClick'");
    backBtnBgView = view;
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
    MyWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_title = null;
    target.recyclerView = null;

    backBtnBgView.setOnClickListener(null);
    backBtnBgView = null;
  }
}

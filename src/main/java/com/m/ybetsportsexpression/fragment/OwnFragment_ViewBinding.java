/*
 * Sets OwnFragment's avatar and name fields from the root view and gives six views a debouncing
 * listener that calls EventClick, which switches on the id. Works, release, feedback and privacy
 * have no field on the fragment and are kept only here, so unbind() can still clear their
 * listeners.
 */
package com.m.ybetsportsexpression.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;

/**
 * Binds OwnFragment's views and sends their clicks to EventClick. unbind() may run only once.
 */
public class OwnFragment_ViewBinding implements Unbinder {
  private OwnFragment target;

  private View ownHeadView;
  private View ownNameView;
  private View myWorksView;
  private View myReleaseView;
  private View myFeedbackView;
  private View myPrivacyView;

  /**
   * No one-argument constructor exists, so the fragment's root view must be passed as source.
   */
  @UiThread
  public OwnFragment_ViewBinding(final OwnFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.own_head, "field 'own_head' and method 'EventClick'");
    target.own_head = Utils.castView(view, R.id.own_head, "field 'own_head'", ImageView.class);
    ownHeadView = view;
    // Each listener reaches the fragment through the final target parameter it captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    // The name view is bound the same way as the avatar: field, stored view, then listener.
    view = Utils.findRequiredView(source, R.id.own_name, "field 'own_name' and method 'EventClick'");
    target.own_name = Utils.castView(view, R.id.own_name, "field 'own_name'", TextView.class);
    ownNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    // The error text names only the method, since this id is bound to no field.
    view = Utils.findRequiredView(source, R.id.my_works, "method 'EventClick'");
    myWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_release, "method 'EventClick'");
    myReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback, "method 'EventClick'");
    myFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_privacy, "method 'EventClick'");
    myPrivacyView = view;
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
    OwnFragment target = this.target;
    // The local copy is taken and the field nulled first, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the avatar and name are fragment fields; the other four views are dropped below.
    target.own_head = null;
    target.own_name = null;

    // Each listener is removed before its reference is dropped, so none of the six views keeps a
    // path back to the fragment.
    ownHeadView.setOnClickListener(null);
    ownHeadView = null;
    ownNameView.setOnClickListener(null);
    ownNameView = null;
    myWorksView.setOnClickListener(null);
    myWorksView = null;
    myReleaseView.setOnClickListener(null);
    myReleaseView = null;
    myFeedbackView.setOnClickListener(null);
    myFeedbackView = null;
    myPrivacyView.setOnClickListener(null);
    myPrivacyView = null;
  }
}

/*
 * Binds HomeActivity's fields to views in its layout and sends taps on five row layouts to the
 * activity's click method. The constructor looks each view up by id under a root view, casts it,
 * stores it in the activity, and keeps the five clickable views in its own fields. Later, unbind
 * nulls the activity fields and removes those listeners. Binding must run on the UI thread after
 * the layout is set, and unbind may run only once.
 */
package com.m.ybetsportsexpression.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each clickable view is also kept here so that unbind can still detach its listener after the
   * activity's own fields have been nulled.
   */
  private View view2131230847;

  private View view2131230863;

  private View view2131230932;

  private View view2131230887;

  private View view2131230895;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without the row fails here at bind time instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.home_linear, "field 'home_linear' and method 'click'");
    target.home_linear = Utils.castView(view, R.id.home_linear, "field 'home_linear'", LinearLayout.class);
    view2131230847 = view;
    // All five rows share one handler, and the activity tells them apart by the view passed in.
    // The debouncing listener drops further taps on any debounced view until the main thread has
    // run its posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieshao_linear, "field 'jieshao_linear' and method 'click'");
    target.jieshao_linear = Utils.castView(view, R.id.jieshao_linear, "field 'jieshao_linear'", LinearLayout.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanzi_linear, "field 'quanzi_linear' and method 'click'");
    target.quanzi_linear = Utils.castView(view, R.id.quanzi_linear, "field 'quanzi_linear'", LinearLayout.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_linear, "field 'message_linear' and method 'click'");
    target.message_linear = Utils.castView(view, R.id.message_linear, "field 'message_linear'", LinearLayout.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mmy_linear, "field 'mmy_linear' and method 'click'");
    target.mmy_linear = Utils.castView(view, R.id.mmy_linear, "field 'mmy_linear'", LinearLayout.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Images and labels get no listeners. findRequiredViewAsType also fails if a view exists but
    // is not the requested class.
    target.home_image = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'home_image'", ImageView.class);
    target.jiaoyi_image = Utils.findRequiredViewAsType(source, R.id.jiaoyi_image, "field 'jiaoyi_image'", ImageView.class);
    target.quanzi_image = Utils.findRequiredViewAsType(source, R.id.quanzi_image, "field 'quanzi_image'", ImageView.class);
    target.message_image = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'message_image'", ImageView.class);
    target.mmy_image = Utils.findRequiredViewAsType(source, R.id.mmy_image, "field 'mmy_image'", ImageView.class);
    target.home_text = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'home_text'", TextView.class);
    target.jiaoyi_text = Utils.findRequiredViewAsType(source, R.id.jiaoyi_text, "field 'jiaoyi_text'", TextView.class);
    target.quanzi_text = Utils.findRequiredViewAsType(source, R.id.quanzi_text, "field 'quanzi_text'", TextView.class);
    target.message_text = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'message_text'", TextView.class);
    target.mmy_text = Utils.findRequiredViewAsType(source, R.id.mmy_text, "field 'mmy_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied and cleared first, so a second unbind call hits the exception instead of
    // repeating the cleanup.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that belong to the unbound
    // layout.
    target.home_linear = null;
    target.jieshao_linear = null;
    target.quanzi_linear = null;
    target.message_linear = null;
    target.mmy_linear = null;
    target.home_image = null;
    target.jiaoyi_image = null;
    target.quanzi_image = null;
    target.message_image = null;
    target.mmy_image = null;
    target.home_text = null;
    target.jiaoyi_text = null;
    target.quanzi_text = null;
    target.message_text = null;
    target.mmy_text = null;

    // The listeners must be removed because each anonymous listener captures the activity, which
    // would otherwise stay reachable through its view.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}

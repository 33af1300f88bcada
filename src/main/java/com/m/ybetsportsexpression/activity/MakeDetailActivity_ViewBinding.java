/*
 * Connects the detail screen's layout views to fields of MakeDetailActivity, and routes clicks on
 * three buttons and text edits in make_edit back into the activity; unbind undoes all of it. The
 * one-argument constructor searches the activity's whole window decor view, while the two-argument
 * one accepts any root that holds these ids. Views that carry a listener are also kept in private
 * fields, because unbind needs them after it has set the activity's own fields to null. An
 * instance can be unbound only once.
 */
package com.m.ybetsportsexpression.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m.ybetsportsexpression.R;

public class MakeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also the sign that the bindings are live: a second unbind finds it null
   * and throws.
   */
  private MakeDetailActivity target;

  private View backBtnBgView;
  private View makeEditView;
  /**
   * Held so that unbind can remove the same watcher instance it added; a newly built watcher would
   * leave this one attached.
   */
  private TextWatcher makeEditWatcher;
  private View rightConfirmBtnView;
  private View uploadingConfirmBtnView;

  @UiThread
  public MakeDetailActivity_ViewBinding(MakeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeDetailActivity_ViewBinding(final MakeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the declared type, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.shop_title, "field 'shop_title'");
    target.shop_title = Utils.castView(view, R.id.shop_title, "field 'shop_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn_bg, "field 'back_btn_bg' and method 'EventClick'");
    target.back_btn_bg = Utils.castView(view, R.id.back_btn_bg, "field 'back_btn_bg'", TextView.class);
    backBtnBgView = view;
    // All three button listeners lead into the single EventClick method, which must tell the
    // buttons apart by the view it receives; the debouncing listener drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_edit, "field 'make_edit' and method 'afterTextChanged'");
    target.make_edit = Utils.castView(view, R.id.make_edit, "field 'make_edit'", EditText.class);
    makeEditView = view;
    // Only afterTextChanged is forwarded and the other two callbacks stay empty, so the activity
    // sees each edit only after it has been applied.
    makeEditWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(makeEditWatcher);
    view = Utils.findRequiredView(source, R.id.make_title, "field 'make_title'");
    target.make_title = Utils.castView(view, R.id.make_title, "field 'make_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_confirm_btn, "field 'right_confirm_btn' and method 'EventClick'");
    target.right_confirm_btn = Utils.castView(view, R.id.right_confirm_btn, "field 'right_confirm_btn'", ImageView.class);
    rightConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_image_cons, "field 'make_image_cons'");
    target.make_image_cons = Utils.castView(view, R.id.make_image_cons, "field 'make_image_cons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_im, "field 'image_im'");
    target.image_im = Utils.castView(view, R.id.image_im, "field 'image_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.uploading_confirm_btn, "field 'uploading_confirm_btn' and method 'EventClick'");
    target.uploading_confirm_btn = Utils.castView(view, R.id.uploading_confirm_btn, "field 'uploading_confirm_btn'", ImageView.class);
    uploadingConfirmBtnView = view;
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
    MakeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_title = null;
    target.back_btn_bg = null;
    target.make_edit = null;
    target.make_title = null;
    target.right_confirm_btn = null;
    target.make_image_cons = null;
    target.image_im = null;
    target.uploading_confirm_btn = null;

    backBtnBgView.setOnClickListener(null);
    backBtnBgView = null;
    ((TextView) makeEditView).removeTextChangedListener(makeEditWatcher);
    makeEditWatcher = null;
    makeEditView = null;
    rightConfirmBtnView.setOnClickListener(null);
    rightConfirmBtnView = null;
    uploadingConfirmBtnView.setOnClickListener(null);
    uploadingConfirmBtnView = null;
  }
}

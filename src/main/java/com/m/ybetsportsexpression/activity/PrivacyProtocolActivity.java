/*
 * Screen that shows a fixed privacy text: BaseActivity binds the views, initView sets the header,
 * initData loads the HTML string resource into the WebView, and the back button closes the screen.
 */
package com.m.ybetsportsexpression.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m.ybetsportsexpression.R;
import com.telveno.mylibrary.base.BaseActivity;

/**
 * Shows the app's privacy policy, shipped as a string resource.
 */
public class PrivacyProtocolActivity extends BaseActivity {
    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.op_content)
    WebView detail_content;

    @Override
    public int setLayout() {
        return R.layout.activity_privacy_protocol;
    }

    @Override
    public void initView() {
        shop_title.setText("隐私协议");
    }

    @Override
    public void initData() {
        // With a null base URL the string is loaded as HTML in UTF-8, and relative links inside it
        // have nothing to resolve against.
        detail_content.loadDataWithBaseURL(null, getString(R.string.privacy_policy), "text/html", "utf-8", null);
    }

    @OnClick({R.id.back_btn_bg})
    public void EventClick(View view) {
        finish();
    }
}

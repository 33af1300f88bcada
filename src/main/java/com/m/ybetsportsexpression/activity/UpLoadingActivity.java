/*
 * Upload screen: initView shows the picture whose path came in the "image_url" extra; confirm
 * shows a progress dialog and enqueues a fixed GET with OkHttp. Any HTTP response closes the
 * dialog and shows the submitted message, while a network failure only closes the dialog.
 */
package com.m.ybetsportsexpression.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.telveno.mylibrary.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the picture saved by MakeDetailActivity ("image_url") and submits it.
 */
public class UpLoadingActivity extends BaseActivity {
    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.image_im)
    ImageView image_im;
    @BindView(R.id.Confirm_Button)
    TextView Confirm_Button;

    @Override
    public int setLayout() {
        return R.layout.activity_uploading;
    }

    @Override
    public void initView() {
        shop_title.setText("上传表情");
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into(image_im);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_btn_bg, R.id.Confirm_Button})
    public void EventClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_bg:
                finish();
                break;
            case R.id.Confirm_Button:
                netWork();
                break;
        }
    }

    private void netWork() {
        showProgressBar("提交中...");
        // A new client is built on every tap, so repeated taps start separate calls, each with its
        // own dialog updates.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://apis.juhe.cn/goodbook/catalog?key=YOUR_JUHE_API_KEY&dtype=json")
                .get()
                .build();
        // enqueue returns at once; both callbacks run on OkHttp worker threads, so dialog changes
        // go through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressBar();
            }

            // Every HTTP status, error codes included, lands here; only transport errors reach
            // onFailure.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideProgressBar();
                // The body is never read, so closing the response releases its connection.
                response.close();
                // Showing a dialog needs the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PublicSingleDialog.showMessage(UpLoadingActivity.this, "表情已提交，审核通过后将发布到表情圈！");
                    }
                });
            }
        });
    }
}

/*
 * Screen where the user types a new nickname. Confirm with empty text opens a prompt dialog;
 * otherwise a GET request is enqueued, and once any reply arrives the typed text goes back to the
 * caller under the extra "nickName" with result code 8, and the screen closes. The back view
 * closes it with no result set. Views and clicks are wired through
 * CurrentNickNameActivity_ViewBinding.
 */
package com.m.ybetsportsexpression.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.telveno.mylibrary.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CurrentNickNameActivity extends BaseActivity {

    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.Confirm_Button)
    TextView Confirm_Button;
    @BindView(R.id.nickname_editText)
    EditText nickname_editText;

    @Override
    public int setLayout() {
        return R.layout.activity_current_nickname;
    }

    @Override
    public void initView() {
        shop_title.setText("修改昵称");
    }

    @Override
    public void initData() {

    }

    /**
     * Both bound views land here and are told apart by id. Only an empty string is rejected: text
     * of one space passes the check and goes on to netWork.
     */
    @OnClick({R.id.Confirm_Button,R.id.back_btn_bg})
    public void eventClick(View view){
        switch (view.getId()){
            case R.id.Confirm_Button:
                if(nickname_editText.getText().toString().isEmpty()){
                    ConfirmCacheDialog("请输入要修改的昵称");
                }else{
                    netWork();
                }
                break;
            case R.id.back_btn_bg:
                finish();
                break;
        }
    }

    /**
     * Builds a new OkHttpClient on every call and enqueues the request, so the UI thread never
     * blocks. onFailure is empty, so a network error leaves the screen open with no result and no
     * message.
     */
    private void netWork() {
        OkHttpClient client = new OkHttpClient();
        Request request = new
                Request.Builder()
                .url("http://apis.juhe.cn/goodbook/catalog?" +
                        "key=YOUR_JUHE_API_KEY&dtype=json")
                .get()
                .build();//创建/Request
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so closing the response at once releases its connection;
                // only the arrival of a reply matters here, not its content.
                response.close();
                // OkHttp calls back on a worker thread, so reading the field and finishing are
                // moved to the UI thread, unless the user has left the screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        Intent i = new Intent();
                        // The text is read when this runnable runs, not when Confirm was tapped,
                        // so edits made while the request was in flight are what gets returned.
                        i.putExtra("nickName",nickname_editText.getText().toString());
                        // Callers must check for result code 8, not RESULT_OK, in onActivityResult
                        // to pick up the new nickname.
                        setResult(8, i);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 确认对话框
     */
    private void ConfirmCacheDialog(String content){
        // Both buttons only dismiss the dialog, so it is purely a message and changes no state.
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(CurrentNickNameActivity.this);
        builder.setMessage(content);
        builder.Confirm("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.Cancel("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}

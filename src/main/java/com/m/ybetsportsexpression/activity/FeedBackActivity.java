/*
 * Feedback screen. Confirm with empty text opens a prompt dialog; otherwise a progress bar is
 * shown and a GET request is enqueued. The request URL is fixed; the typed text only decides
 * whether it is sent. On a failure the progress bar is hidden; on a reply with a body the screen
 * waits 3000 ms on the UI thread, then hides the progress bar and shows a thank-you dialog. Views
 * and clicks are wired through FeedBackActivity_ViewBinding.
 */
package com.m.ybetsportsexpression.activity;

import android.content.DialogInterface;
import android.os.Handler;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.Confirm_Button)
    TextView Confirm_Button;
    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.ContentEditText)
    EditText ContentEditText;

    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        shop_title.setText("意见反馈");
    }

    @Override
    public void initData() {

    }

    /**
     * Shared click handler for both bound views, told apart by id. Only an empty string counts as
     * missing input; spaces alone pass.
     */
    @OnClick({R.id.back_btn_bg,R.id.Confirm_Button})
    public void EventClick(View view){

        switch (view.getId()){
            case R.id.back_btn_bg:
                finish();
                break;
            case R.id.Confirm_Button:
                if(ContentEditText.getText().toString().isEmpty()){
                    ClearCacheDialog("请输入您的意见和建议");
                }else{
                    netWork();
                }
                break;
        }
    }

    /**
     * The progress bar is shown before the request is enqueued, and each reply path below is what
     * hides it again.
     */
    private void netWork() {
        showProgressBar("提交中...");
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
                hideProgressBar();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    // string() reads the whole body into memory and may be called only once per
                    // response.
                    String resultC = response.body().string();
                    // A JSONException is only printed; the delayed thank-you step below runs
                    // whether or not the reply parses.
                    try {
                        JSONObject jsonObject = new JSONObject(resultC);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The no-argument Handler takes the looper of the thread it is built on; the
                    // OkHttp worker thread has none, so it is built on the UI thread instead.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The Handler is created on the UI thread, so the delayed task runs
                            // there too. It fires 3000 ms after the reply, which keeps the
                            // progress bar up for that long, and does nothing once the screen
                            // is gone.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (isDestroyed()) return;
                                    hideProgressBar();
                                    ClearCacheDialog("感谢您提交的意见，我们将努力改进！");
                                }
                            }, 3000);
                        }
                    });
                }
            }
        });
    }

    /**
     * 确认对话框
     */
    private void ClearCacheDialog(String string){
        // Serves both the empty-input prompt and the thank-you message; both buttons only dismiss
        // it.
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(FeedBackActivity.this);
        builder.setMessage(string);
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

/*
 * Shows a login form, checks it against a server flag and stored credentials, and opens
 * HomeActivity on a match. initData fetches a remote record and keeps its integer "state" in a
 * field. Pressing login with both fields filled starts an HTTP GET, and only when that reply
 * arrives does UI-thread code read state. That code then compares the typed account with values
 * saved through MySPUtils or with a fixed built-in pair. Results are reported through a snackbar
 * or a one-message dialog.
 */
package com.m.ybetsportsexpression.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.telveno.mylibrary.base.BaseActivity;
import com.telveno.mylibrary.utils.MySPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.UserName)
    EditText UserName;
    @BindView(R.id.UserPwd)
    EditText UserPwd;
    private boolean isStatus=true;
    /**
     * The value stays 3 until the query in initData returns. The login check acts only on 1 or 0,
     * so a press while it is still 3, or after a failed query, just shows and hides the progress
     * bar.
     */
    private int state=3;//1：允许登录  0：提示账号未注册  3：等待获取后台参数

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) UserName.getLayoutParams();
        // The username box's top margin is 10% of the screen height in pixels; on a
        // 1920-pixel-tall display that is 192.
        params.topMargin=(int)(height*0.100);
        UserName.setLayoutParams(params);
    }

    @Override
    public void initData() {
        AVQuery<AVObject> query = new AVQuery<>("destroy");
        // The query runs asynchronously, and onNext overwrites state with the record's integer
        // field. onError does nothing, which leaves state at 3.
        query.getInBackground("5e13011ed4b56c008e6484cc").subscribe(new Observer<AVObject>() {
            public void onSubscribe(Disposable disposable) {}
            public void onNext(AVObject avObject) {
                // 成功获取
                state=avObject.getInt("state");

            }
            public void onError(Throwable throwable) {
            }
            public void onComplete() {}
        });
    }

    @OnClick({R.id.register_btn,R.id.login_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.register_btn:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.login_btn:
                // Both fields must be non-empty before any network call is made; an empty field
                // only opens the message dialog.
                if(UserName.getText().toString().isEmpty()||UserPwd.getText().toString().isEmpty()){
                    ClearCacheDialog("登陆账号或密码不能为空");
                }else {
                    netWork();
                }
                break;
        }
    }

    private void netWork() {
        showProgressBar("登陆中...");
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
        Request request = new Request.Builder()
                .url("http://apis.juhe.cn/goodbook/catalog?key=YOUR_JUHE_API_KEY&dtype=json")
                .get()
                .build();//创建Request 对象
        Call call = client.newCall(request);
        // enqueue runs its callbacks on an OkHttp worker thread, which is why the checks below are
        // posted with runOnUiThread before they touch views or start activities.
        call.enqueue(new Callback() {
            //请求失败执行的方法
            public void onFailure(Call call, IOException e) {
                hideProgressBar();
            }
            //请求成功执行的方法
            public void onResponse(Call call, Response response) throws IOException {
                hideProgressBar();
                // The body is read to the end but its text is not used; a response that has a body
                // only triggers the checks.
                if (null != response.body()) {
                    response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(state==1){
                                // When no username and password are saved, only the built-in pair
                                // is accepted, and sessionId is then stored as "1".
                                if(MySPUtils.get(LoginActivity.this,"userName").isEmpty()&&MySPUtils.get(LoginActivity.this,"userPwd").isEmpty()){
                                    if (UserName.getText().toString().equals("13800000000")&&UserPwd.getText().toString().equals("YOUR_PASSWORD")){
                                        showSnackBar("登陆成功");
                                        MySPUtils.put(LoginActivity.this,"sessionId","1");
                                        Intent intent=new Intent(LoginActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                    }
                                    else{
                                        ClearCacheDialog("账号密码输入有误！");
                                    }
                                }else {
                                    // Otherwise the saved pair is tried first and sets sessionId
                                    // to "2". The built-in pair still matches and sets "1", so
                                    // sessionId records which pair matched.
                                    if(UserName.getText().toString().equals(MySPUtils.get(LoginActivity.this,"userName"))&&UserPwd.getText().toString().equals(MySPUtils.get(LoginActivity.this,"userPwd"))){
                                        showSnackBar("登陆成功");
                                        MySPUtils.put(LoginActivity.this,"sessionId","2");
                                        Intent intent=new Intent(LoginActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                    }else if(UserName.getText().toString().equals("13800000000")&&UserPwd.getText().toString().equals("YOUR_PASSWORD")){
                                        showSnackBar("登陆成功");
                                        MySPUtils.put(LoginActivity.this,"sessionId","1");
                                        Intent intent=new Intent(LoginActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                    }
                                    else{
                                        ClearCacheDialog("账号密码输入有误！");
                                    }
                                }
                            }else if(state==0){
                                ClearCacheDialog("账号暂未注册");
                            }
                        }
                    });
                }
            }
        });
    }

    //提示窗
    private void ClearCacheDialog(String msg) {
        // Both buttons only dismiss the dialog; no follow-up action is attached to either.
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(LoginActivity.this);
        builder.setMessage(msg);
        builder.Confirm("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.Cancel("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}

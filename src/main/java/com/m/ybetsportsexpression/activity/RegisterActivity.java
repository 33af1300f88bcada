/*
 * Registration screen holding one local account: confirm checks that both fields are non-empty,
 * writes name and password with MySPUtils, shows a toast and closes. Two fixed keys are used, so
 * the latest registration is the only one kept.
 */
package com.m.ybetsportsexpression.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.telveno.mylibrary.base.BaseActivity;
import com.telveno.mylibrary.utils.MySPUtils;

/**
 * Saves the account that LoginActivity compares against ("userName", "userPwd").
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.UserName)
    EditText UserName;
    @BindView(R.id.UserPwd)
    EditText UserPwd;
    @BindView(R.id.Confirm_Button)
    TextView Confirm_Button;

    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        shop_title.setText("注册");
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
                // Only empty text is rejected; nothing is trimmed, so a name or password made of
                // spaces is accepted.
                if (UserName.getText().toString().isEmpty() || UserPwd.getText().toString().isEmpty()) {
                    PublicSingleDialog.showMessage(this, "注册账号或密码不能为空");
                } else {
                    MySPUtils.put(this, "userName", UserName.getText().toString());
                    MySPUtils.put(this, "userPwd", UserPwd.getText().toString());
                    // The toast is shown before finish(); a Toast stays on screen after its
                    // activity closes.
                    showSnackBar("注册成功");
                    finish();
                }
                break;
        }
    }
}

/*
 * Lets the user type a caption over a chosen picture, save the composed layout as an image, and
 * pass it on to UpLoadingActivity. initView picks the picture from an intent position and moves
 * the edit box above the soft keyboard, and each text change is copied into make_title. Saving
 * shows a progress bar and records the returned path. The bar is hidden only when a MessageEvent1
 * "图片" arrives through EventBus, which this activity receives between initData and onDestroy.
 */
package com.m.ybetsportsexpression.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.m.ybetsportsexpression.Entity.MessageEvent1;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.m.ybetsportsexpression.utils.SoftKeyBoardListener;
import com.m.ybetsportsexpression.utils.ViewSaveImageUtils;
import com.telveno.mylibrary.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于制作表情
 * <p>
 * 用户可以编辑这个页面上的文字
 */
public class MakeDetailActivity extends BaseActivity {
    @BindView(R.id.make_edit)
    EditText make_edit;
    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.image_im)
    ImageView image_im;
    @BindView(R.id.make_title)
    TextView make_title;
    @BindView(R.id.make_image_cons)
    LinearLayout make_image_cons;
    @BindView(R.id.right_confirm_btn)
    ImageView right_confirm_btn;
    @BindView(R.id.uploading_confirm_btn)
    ImageView uploading_confirm_btn;

    /**
     * The array holds 33 drawable ids, so the intent's position must be 0 to 32; a larger or
     * negative value throws ArrayIndexOutOfBoundsException in initView.
     */
    private int[] make_image = {R.mipmap.biao_0, R.mipmap.biao_1, R.mipmap.biao_2, R.mipmap.biao_3, R.mipmap.biao_4,
            R.mipmap.biao_5, R.mipmap.biao_6, R.mipmap.biao_7, R.mipmap.biao_8, R.mipmap.biao_9,
            R.mipmap.biao_10, R.mipmap.biao_11, R.mipmap.biao_12, R.mipmap.biao_14, R.mipmap.biao_15,
            R.mipmap.biao_16, R.mipmap.biao_17, R.mipmap.biao_18, R.mipmap.biao_19, R.mipmap.biao_20,
            R.mipmap.biao_21, R.mipmap.biao_22, R.mipmap.biao_23, R.mipmap.biao_24, R.mipmap.biao_25,
            R.mipmap.biao_26, R.mipmap.biao_27, R.mipmap.biao_28, R.mipmap.biao_29, R.mipmap.biao_30,
            R.mipmap.biao_31, R.mipmap.biao_32, R.mipmap.biao_33};
    /**
     * This flag is set as soon as a save starts, not when the save event arrives, so the upload
     * button works right after the save tap.
     */
    private boolean isBaoCun=false;
    private String image_url="";

    @Override
    public void initView() {
        shop_title.setText("制作");
        right_confirm_btn.setVisibility(View.VISIBLE);

        Intent intent=getIntent();
        // A missing extra falls back to 0, which selects the first picture.
        int position=intent.getIntExtra("position",0);
        image_im.setImageResource(make_image[position]);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) make_edit.getLayoutParams();
                // The bottom margin equals the keyboard height so the box sits above the keyboard.
                // The 50-pixel sides match the hide case, which restores a 20-pixel bottom margin.
                params.setMargins(50,0,50,height);
                make_edit.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) make_edit.getLayoutParams();
                params.setMargins(50,0,50,20);
                make_edit.setLayoutParams(params);
            }
        });
    }

    @Override
    public void initData() {
        // Registering here and unregistering in onDestroy keeps EventBus from holding a finished
        // activity, and onReceiveMsg is called only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_make_detail;
    }

    @OnClick({R.id.back_btn_bg, R.id.right_confirm_btn,R.id.uploading_confirm_btn})
    public void EventClick(View view){
        switch (view.getId()){
            case R.id.back_btn_bg:
                finish();
                break;
            case R.id.right_confirm_btn:
                showProgressBar("正在保存...");
                isBaoCun=true;
                // The returned path is kept for the upload screen, and the progress bar stays up
                // until the save event below arrives.
                image_url=ViewSaveImageUtils.viewSaveToImage(this, make_image_cons);
                break;
            case R.id.uploading_confirm_btn:
                // Before any save has been started, a tap on upload does nothing.
                if(isBaoCun){
                    Intent intent=new Intent(this,UpLoadingActivity.class);
                    intent.putExtra("image_url",image_url);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnTextChanged(value = R.id.make_edit,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The Editable itself is passed, so the title shows the whole current text after every
        // edit and becomes empty when the box is cleared.
        make_title.setText(editable);//EditText输入完成后
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MessageEvent1 msgEvent) {
        // Events with any other message are ignored and leave the progress bar showing.
        if (msgEvent.getMessage().equals("图片")) {
            hideProgressBar();
            ConfirmCacheDialog("图片保存成功，请到相册中查看使用！");
        }
    }

    //保存提示窗
    private void ConfirmCacheDialog(String msg) {
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(this);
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

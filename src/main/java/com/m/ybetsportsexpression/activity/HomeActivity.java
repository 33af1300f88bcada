/*
 * Main screen with five bottom tabs. A tap on a tab container calls setSelected with an index from
 * 0 to 4. In one transaction, setSelected hides every fragment created so far, resets all tab
 * icons and text to their plain look, creates the chosen fragment on its first visit, highlights
 * that tab and shows it. Fragments are hidden rather than replaced, so each keeps its state
 * between tab switches. On start, initView also asks for storage, camera and overlay permissions,
 * repeating the request while only some are granted.
 */
package com.m.ybetsportsexpression.activity;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.fragment.MakeFragment;
import com.m.ybetsportsexpression.fragment.MessageFragment;
import com.m.ybetsportsexpression.fragment.OwnFragment;
import com.m.ybetsportsexpression.fragment.PopularFragment;
import com.m.ybetsportsexpression.fragment.QuanZIFragment;
import com.telveno.mylibrary.base.BaseFragmentActivity;

import java.util.List;

public class HomeActivity extends BaseFragmentActivity {

    @BindView(R.id.home_linear)
    LinearLayout home_linear;

    @BindView(R.id.home_text)
    TextView home_text;
    @BindView(R.id.home_image)
    ImageView home_image;

    @BindView(R.id.jiaoyi_text)
    TextView jiaoyi_text;
    @BindView(R.id.jiaoyi_image)
    ImageView jiaoyi_image;

    @BindView(R.id.quanzi_text)
    TextView quanzi_text;
    @BindView(R.id.quanzi_image)
    ImageView quanzi_image;

    @BindView(R.id.message_text)
    TextView message_text;
    @BindView(R.id.message_image)
    ImageView message_image;

    @BindView(R.id.mmy_text)
    TextView mmy_text;

    @BindView(R.id.mmy_image)
    ImageView mmy_image;

    @BindView(R.id.jieshao_linear)
    LinearLayout jieshao_linear;

    @BindView(R.id.quanzi_linear)
    LinearLayout quanzi_linear;

    @BindView(R.id.message_linear)
    LinearLayout message_linear;

    @BindView(R.id.mmy_linear)
    LinearLayout mmy_linear;


    /**
     * Holds the transaction being built; setSelected replaces it with a new one on every call, and
     * it is spent once committed.
     */
    private FragmentTransaction ftr;
    /**
     * Each fragment field stays null until its tab is first opened; the null check in setSelected
     * decides between adding a new fragment and showing the existing one.
     */
    private Fragment popular_fragment;
    private Fragment make_fragment;
    private Fragment quanzi_fragment;
    private Fragment message_fragment;
    private Fragment own_fragment;

    /**
     * Requested as one batch, so hasPermission reports whether the whole set was granted.
     */
    private String[] MyPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.SYSTEM_ALERT_WINDOW};


    @Override
    public int setLayout() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        requestPermission(HomeActivity.this);
        // Opens tab 0 on start, so PopularFragment is the first screen shown.
        setSelected(0);
    }

    /**
     * While only part of the set is granted, isAll is false and the method calls itself, asking
     * again for the whole set. The loop ends only when all are granted or the denied path is
     * taken.
     */
    private void requestPermission(Activity activity) {
        XXPermissions.with(activity)
                .constantRequest()
                .permission(MyPermission)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (!isAll) {
                            requestPermission(activity);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true the user is sent to the app's permission settings;
                        // otherwise a short toast reports the failure.
                        if(quick) {
                            XXPermissions.gotoPermissionSettings(HomeActivity.this);
                        }else{
                            Toast.makeText(HomeActivity.this, "权限获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * Maps each tab container to its index; for example, a tap on message_linear calls
     * setSelected(3), which shows MessageFragment.
     */
    @OnClick({R.id.home_linear,R.id.jieshao_linear,R.id.quanzi_linear,R.id.message_linear,R.id.mmy_linear})
    public void click(View view){
        switch (view.getId()){
            case R.id.home_linear:
                setSelected(0);
                break;
            case R.id.jieshao_linear:
                setSelected(1);
                break;
            case R.id.quanzi_linear:
                setSelected(2);
                break;
            case R.id.message_linear:
                setSelected(3);
                break;
            case R.id.mmy_linear:
                setSelected(4);
                break;
        }
    }

    /**
     * Example: the first tap on quanzi_linear calls setSelected(2). Whatever fragments exist are
     * hidden, all five tabs are greyed, a new QuanZIFragment is added to lay_frame, its icon and
     * text are switched to the selected look, it is shown, and the transaction is committed. Any
     * index outside 0 to 4 only hides and greys everything.
     */
    private void setSelected(int index) {
        ftr = getSupportFragmentManager().beginTransaction();
        // A fragment created in this call is still null at this point, so it is not hidden before
        // it is added and shown.
        hideTransaction(ftr);
        // Resetting before the switch means only the chosen tab keeps the selected icon and
        // colour.
        resetImg();
        switch (index) {
            case 0:
                // The add runs only once per fragment, because adding an already added fragment to
                // a FragmentManager throws an IllegalStateException.
                if (popular_fragment == null) {
                    popular_fragment = new PopularFragment();
                    ftr.add(R.id.lay_frame, popular_fragment);
                }
                home_image.setImageResource(R.mipmap.popular_select);
                home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                ftr.show(popular_fragment);
                break;
            case 1:
                if (make_fragment == null) {
                    make_fragment = new MakeFragment();
                    ftr.add(R.id.lay_frame, make_fragment);
                }
                jiaoyi_image.setImageResource(R.mipmap.make_select);
                jiaoyi_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                ftr.show(make_fragment);
                break;
            case 2:
                if (quanzi_fragment == null) {
                    quanzi_fragment = new QuanZIFragment();
                    ftr.add(R.id.lay_frame, quanzi_fragment);
                }
                quanzi_image.setImageResource(R.mipmap.quanzi_select);
                quanzi_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                ftr.show(quanzi_fragment);
                break;
            case 3:
                if (message_fragment == null) {
                    message_fragment = new MessageFragment();
                    ftr.add(R.id.lay_frame, message_fragment);
                }
                message_image.setImageResource(R.mipmap.mesage_select);
                message_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                ftr.show(message_fragment);
                break;
            case 4:
                if (own_fragment == null) {
                    own_fragment = new OwnFragment();
                    ftr.add(R.id.lay_frame, own_fragment);
                }
                mmy_image.setImageResource(R.mipmap.own_select);
                mmy_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                ftr.show(own_fragment);
                break;
        }

        // Hides, the optional add and the show are applied together, so the previous tab never
        // disappears without the new one appearing.
        ftr.commit();
    }

    /**
     * Puts each of the five tabs back to its plain icon and the grey text colour.
     */
    private void resetImg() {
        //未选中状态的图片
        home_image.setImageResource(R.mipmap.popular);
        jiaoyi_image.setImageResource(R.mipmap.make);
        quanzi_image.setImageResource(R.mipmap.quanzi);
        message_image.setImageResource(R.mipmap.message);
        mmy_image.setImageResource(R.mipmap.own);

        //未选中状态的字体颜色
        home_text.setTextColor(getResources().getColor(R.color.color_8a8a8a));
        jiaoyi_text.setTextColor(getResources().getColor(R.color.color_8a8a8a));
        quanzi_text.setTextColor(getResources().getColor(R.color.color_8a8a8a));
        message_text.setTextColor(getResources().getColor(R.color.color_8a8a8a));
        mmy_text.setTextColor(getResources().getColor(R.color.color_8a8a8a));
    }

    /**
     * Skips tabs never opened, since their fragment is still null and was never added.
     */
    private void hideTransaction(FragmentTransaction transaction) {
        if (popular_fragment != null) {
            transaction.hide(popular_fragment);
        }
        if (make_fragment != null) {
            transaction.hide(make_fragment);
        }
        if (quanzi_fragment != null) {
            transaction.hide(quanzi_fragment);
        }
        if (message_fragment != null) {
            transaction.hide(message_fragment);
        }
        if (own_fragment != null) {
            transaction.hide(own_fragment);
        }
    }


}

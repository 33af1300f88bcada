/*
 * Mine tab showing the avatar and nickname stored with MySPUtils. initView restores each only when
 * its stored value is non-empty; tapping the avatar or name starts the system picker or
 * CurrentNickNameActivity for a result, and onActivityResult stores what comes back and shows it
 * at once. The other four entries just open their screens.
 */
package com.m.ybetsportsexpression.fragment;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.activity.CurrentNickNameActivity;
import com.m.ybetsportsexpression.activity.FeedBackActivity;
import com.m.ybetsportsexpression.activity.MyReleaseActivity;
import com.m.ybetsportsexpression.activity.MyWorksActivity;
import com.m.ybetsportsexpression.activity.PrivacyProtocolActivity;
import com.telveno.mylibrary.base.BaseFragment;
import com.telveno.mylibrary.utils.MySPUtils;

/**
 * The "mine" tab: the avatar ("image_url") and nickname ("name_url") that the other screens show,
 * and the entries to the user's own screens.
 */
public class OwnFragment extends BaseFragment {
    /**
     * Request codes that let onActivityResult tell the two results apart; they need only differ
     * from each other.
     */
    private static final int PICK_IMAGE = 1;
    private static final int NICK_NAME = 2;

    @BindView(R.id.own_head)
    ImageView own_head;
    @BindView(R.id.own_name)
    TextView own_name;

    @Override
    protected int setLayout() {
        return R.layout.fragment_own;
    }

    @Override
    protected void initView() {
        // isEmpty is called on the result directly, so MySPUtils.get must return a non-null string
        // for a key never stored.
        if (!MySPUtils.get(getActivity(), "image_url").isEmpty()) {
            Glide.with(this).load(MySPUtils.get(getActivity(), "image_url")).into(own_head);
        }
        if (!MySPUtils.get(getActivity(), "name_url").isEmpty()) {
            own_name.setText(MySPUtils.get(getActivity(), "name_url"));
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.own_head, R.id.own_name, R.id.my_works, R.id.my_release, R.id.my_feedback, R.id.my_privacy})
    public void EventClick(View view) {
        switch (view.getId()) {
            case R.id.own_head:
                // ACTION_PICK over the external images collection lets the user choose one gallery
                // picture and returns its content URI.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.own_name:
                startActivityForResult(new Intent(getActivity(), CurrentNickNameActivity.class), NICK_NAME);
                break;
            case R.id.my_works:
                startActivity(new Intent(getActivity(), MyWorksActivity.class));
                break;
            case R.id.my_release:
                startActivity(new Intent(getActivity(), MyReleaseActivity.class));
                break;
            case R.id.my_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.my_privacy:
                startActivity(new Intent(getActivity(), PrivacyProtocolActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves the stored avatar as it was.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The URI is saved as text so initView can hand it to Glide on the next launch.
            MySPUtils.put(getActivity(), "image_url", data.getData().toString());
            Glide.with(this).load(data.getData()).into(own_head);
        } else if (requestCode == NICK_NAME && resultCode == 8) {
            // data is not checked on this branch, so a result coded 8 must carry an Intent with a
            // "nickName" extra.
            MySPUtils.put(getActivity(), "name_url", data.getStringExtra("nickName"));
            own_name.setText(data.getStringExtra("nickName"));
        }
    }
}

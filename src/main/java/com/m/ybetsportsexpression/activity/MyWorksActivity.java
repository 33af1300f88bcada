/*
 * Lists the files found in an image folder under external storage in a two-column grid, with Glide
 * loading each entry from the string returned for it. initView reads the folder and fills
 * listType, and initData builds the adapter over that same list. Item clicks and long presses are
 * handled with no action.
 */
package com.m.ybetsportsexpression.activity;

import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.m.ybetsportsexpression.Entity.MakeEntity;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.utils.ViewSaveImageUtils;
import com.telveno.mylibrary.base.BaseActivity;
import com.telveno.mylibrary.utils.SystemContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyWorksActivity extends BaseActivity {
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter reads this list directly; loadingData appends to it, and nothing here clears it.
     */
    private ArrayList<MakeEntity> listType = new ArrayList<>();
    private CommonAdapter<MakeEntity> mAdapter;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    List<String> stringList;
    @Override
    public int setLayout() {
        return R.layout.activity_myworks;
    }

    @Override
    public void initView() {
        shop_title.setText("我的作品");
        // The folder path is external storage, then /Android/, then the package name from
        // SystemContent, then /image/. Each name returned becomes one grid cell.
        stringList=ViewSaveImageUtils.getFilesAllName(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/" + SystemContent.getPkName(MyWorksActivity.this)
                + "/image/");
        loadingData();
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void loadingData() {
        // stringList must be non-null here; an empty list leaves the grid empty.
        for (int i = 0; i < stringList.size(); i++) {
            MakeEntity entity = new MakeEntity();
            entity.setImg_id(stringList.get(i));
            listType.add(entity);
        }
    }

    @OnClick({R.id.back_btn_bg})
    public void EventClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_bg:
                finish();
                break;
            default:
                break;
        }
    }


    private void initRecyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CommonAdapter<MakeEntity>(this, R.layout.item_template, listType) {
            @Override
            protected void convert(final ViewHolder holder, MakeEntity makeEntity, int position) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int mScreenWidth = dm.widthPixels;
                ConstraintLayout gifParent = holder.getView(R.id.gif_parent);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) gifParent.getLayoutParams();
                // Each cell's height is half the screen width less 24 px; for a 1080 px wide
                // screen that is 540 - 24 = 516 px.
                lp.height=mScreenWidth/2 -24;
                gifParent.setLayoutParams(lp);
                ImageView imageView=holder.getView(R.id.gif_image);
                // img_id holds the string from the folder listing, which is passed to Glide as the
                // load source.
                Glide.with(MyWorksActivity.this).load(makeEntity.getImg_id()).into(imageView);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        recyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

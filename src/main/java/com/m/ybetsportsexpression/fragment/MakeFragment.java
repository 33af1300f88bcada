/*
 * Shows a two-column grid of bundled images with usage counts, filled from local arrays twenty
 * items at a time. A pull to refresh or a load-more only sends a GET request through OkHttp. The
 * body is ignored, and when any response arrives loadingData appends the next slice of the arrays
 * to listType. listType is shared by reference with mAdapter, which is wrapped in
 * mHeaderAndFooterWrapper, so each change is followed by a notify on the wrapper. initData must
 * set up the listeners and adapter before autoRefresh, since onRefresh uses the wrapper.
 */
package com.m.ybetsportsexpression.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m.ybetsportsexpression.Entity.PopularEntity;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.activity.MakeDetailActivity;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telveno.mylibrary.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MakeFragment extends BaseFragment {

    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Reads listType directly, so rows appear once items are added and the wrapper is notified.
     */
    private CommonAdapter<PopularEntity> mAdapter;
    /**
     * This wrapper, not mAdapter, is set on the RecyclerView. No header or footer is added, so its
     * positions match listType.
     */
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private ArrayList<PopularEntity> listType = new ArrayList<>();
    /**
     * Image drawables in display order. An item's position in the grid is its index here, because
     * listType is rebuilt from index 0 after each refresh.
     */
    private int[] make_image=new int[]{
            R.mipmap.biao_0,
            R.mipmap.biao_1,
            R.mipmap.biao_2,
            R.mipmap.biao_3,
            R.mipmap.biao_4,
            R.mipmap.biao_5,
            R.mipmap.biao_6,
            R.mipmap.biao_7,
            R.mipmap.biao_8,
            R.mipmap.biao_9,
            R.mipmap.biao_10,
            R.mipmap.biao_11,
            R.mipmap.biao_12,
            R.mipmap.biao_14,
            R.mipmap.biao_15,
            R.mipmap.biao_16,
            R.mipmap.biao_17,
            R.mipmap.biao_18,
            R.mipmap.biao_19,
            R.mipmap.biao_20,
            R.mipmap.biao_21,
            R.mipmap.biao_22,
            R.mipmap.biao_23,
            R.mipmap.biao_24,
            R.mipmap.biao_25,
            R.mipmap.biao_26,
            R.mipmap.biao_27,
            R.mipmap.biao_28,
            R.mipmap.biao_29,
            R.mipmap.biao_30,
            R.mipmap.biao_31,
            R.mipmap.biao_32,
            R.mipmap.biao_33
    };
    /**
     * Usage counts shown under each image, matched by index to make_image. Both arrays hold 33
     * entries and must stay the same length, or loadingData reads past the end of this one.
     */
    private int[] gif_collect = new int[]{14,74,14, 27,64, 81, 70, 21, 51, 10, 63, 52, 78, 41,51,36,21,41,36,56,62,65,23,47,21,54,58,74,65,82,41,65,23};
    /**
     * One-based page count. page*20 is the exclusive end index of the slice loadingData adds,
     * capped at the array length.
     */
    private int page = 1;
    @Override
    protected void initView() {
        shop_title.setText("制作");
    }

    @Override
    protected void initData() {
        // The listener and adapter must exist before autoRefresh starts a refresh that clears
        // listType and notifies the wrapper.
        initRefresh();
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    /**
     * Start index of the next slice: 0 for the first page, raised by 20 on each later load, and
     * reset by refresh.
     */
    int count_s=0;
    private void loadingData() {

        // Prints both array lengths to standard output, where a mismatch would show.
        System.out.println("数据："+make_image.length+"------"+gif_collect.length);

        // Example: page 1 gives count 20 and count_s stays 0, adding indices 0 to 19. Page 2 gives
        // count 40 and count_s 20, and count is capped to 33, adding indices 20 to 32.
        int count=page*20;
        if (count>20){
            count_s+=20;
        }
        // Capping keeps the loop from reading past the end of make_image on the last page.
        if (count>=make_image.length){
            count=make_image.length;
        }
        // Appends only; the list is emptied solely by onRefresh, so items from earlier pages stay.
        for (int i=count_s;i<count;i++){
            PopularEntity popularEntity=new PopularEntity();
            popularEntity.setImg_id(make_image[i]);
            popularEntity.setCollect_count(gif_collect[i]);
            listType.add(popularEntity);
        }
    }

    private void initRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts over from the first page. The list is cleared here and the
                // adapter told at once, so no row is left for an item that is gone.
                page = 1;
                count_s=0;
                listType.clear();
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                netWork();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
               // The page is raised before the request. onResponse reads the new value, and a
               // failed request does not lower it again.
               page++;
                netWork();
            }
        });
    }

    private void initRecyclerView() {

        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonAdapter<PopularEntity>(getActivity(), R.layout.item_make, listType) {
            @Override
            protected void convert(ViewHolder holder, PopularEntity popularEntity, final int position) {

                // The screen width is read again on every bind to size the image.
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels; // 获取屏幕分辩率宽度

                ImageView imageView = holder.getView(R.id.gif_image);
                // The cast requires the image's parent in item_make to be a ConstraintLayout; any
                // other parent throws ClassCastException here.
                ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams(); //取控件当前的布局参数
                // Example: a 1080-pixel-wide screen gives 1080/2-48 = 492 pixels of height.
                linearParams.height = screenWidth/2-48;// 控件的高设成半个屏宽减48
                imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

                holder.setImageResource(R.id.gif_image, popularEntity.getImg_id());
                // Shows the count from gif_collect, which loadingData set from the same index as
                // the image.
                holder.setText(R.id.popular_collect,"使用量："+popularEntity.getCollect_count());
                holder.setImageResource(R.id.gif_image, popularEntity.getImg_id());

              // Only this button opens the detail screen. position is final so the inner listener
              // can send it as the position extra.
              holder.setOnClickListener(R.id.collect_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MakeDetailActivity.class);
                        intent.putExtra("position",position);
                        startActivity(intent);
                    }
                });
            }
        };
        // A tap on the rest of the item does nothing, and returning false leaves long presses
        // unhandled.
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

    /**
     * Asks with the given message. Confirming dismisses the dialog and then shows a progress bar
     * with a saving text; cancelling only dismisses.
     */
    private void ClearCacheDialog(String title, int clear_cache_size) {

        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.Confirm("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgressBar("正在保存...");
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

    /**
     * Both buttons only dismiss, so the dialog just shows the message.
     */
    private void ConfirmCacheDialog(String title) {

        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(getActivity());
        builder.setMessage(title);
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

    @Override
    protected int setLayout() {
        return R.layout.fragment_make;
    }


    /**
     * Creates a new OkHttpClient on each call and queues the request asynchronously. Whether a
     * response arrives, not its content, decides when the next slice is loaded.
     */
    private void netWork() {
        //1.创建OKHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //2.创建Request
        Request request = new Request.Builder()
                .url("http://apis.juhe.cn/goodbook/catalog?key=YOUR_API_KEY&dtype=json")
                .get()
                .build();
        //3.创建Call,并加入请求队列，异步请求(执行网络请求)
        Call call = mOkHttpClient.newCall(request);
        // The items come from the local arrays, not from the response body. A response of any kind
        // starts loadingData, while a failure only stops the refresh and load-more indicators.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the views are changed on the main
                // thread, and only while the fragment still has them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so the response is closed at once to free its
                // connection.
                response.close();
                // Adapter and refresh layout changes run on the main thread, because OkHttp calls
                // onResponse on a worker thread, and only if the user has not left the screen.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Runs after the indicators are stopped and before the notify, so the
                        // wrapper sees the added items.
                        loadingData();
                        // With 33 images, page 1 gives 33<=20, which is false, and page 2 gives
                        // 33<=40, which is true, so load-more is disabled after the second page.
                        if (make_image.length<=page*20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                });
            }
        });
    }

}

/*
 * Shows a refreshable list of the user's published posts, built locally from parallel arrays in
 * this class. Refresh and load-more each send a GET request with OkHttp; the response body is not
 * read, and its arrival is only the signal to rebuild rows on the UI thread through loadingData.
 * Values stored with MySPUtils shape the result: a stored delete flag or a particular sessionId
 * swaps the list for the no-data view, and a stored image or name replaces each row's avatar or
 * title. Deleting a row through the confirmation dialog sets that delete flag.
 */
package com.m.ybetsportsexpression.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.m.ybetsportsexpression.Entity.QuanZIReleaseEntity;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telveno.mylibrary.base.BaseActivity;
import com.telveno.mylibrary.utils.MySPUtils;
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

/**
 * 我的图贴-发布
 */

public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn_bg)
    TextView back_btn_bg;
    @BindView(R.id.no_data)
    TextView no_data;
    private CommonAdapter<QuanZIReleaseEntity> mAdapter;
    /**
     * These are the rows shown by the adapter. Refresh clears the list and loadingData appends to
     * it, so the adapter must keep seeing this same list instance.
     */
    private ArrayList<QuanZIReleaseEntity> listType = new ArrayList<>();
    /**
     * Parallel arrays: index i of each one gives one row. quanzi_name sets the row count, so every
     * other array must be at least as long as it.
     */
    private String quanzi_name[] = {"我家偶像是群奇葩"};
    private int[] head_int = {R.mipmap.head_4};
    private String[] quanzi_content = {"这个表情是我快乐的源泉分给大家", "喜欢我的表情就拿去吧"};
    private String[] quanzi_time = {"2019年12月17日 19:40"};
    private int[] quanzi_zhi = {R.mipmap.zhi_4};
    private int[] quanzi_down = {34};
    /**
     * page is set to 1 on refresh and raised on each load-more, then compared against
     * quanzi_name.length to decide whether more data remains. count_s is the first array index
     * that loadingData copies from.
     */
    private int page = 0;
    int count_s = 0;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    @Override
    public int setLayout() {
        return R.layout.activity_my_release;
    }

    @Override
    public void initView() {
        shop_title.setText("我的发布");
    }

    @Override
    public void initData() {
        quanzi_name = new String[]{"我家偶像是群奇葩"};
        head_int = new int[]{R.mipmap.head_4};
        initRefresh();
        initRecyclerView();
        // autoRefresh fires the refresh listener, which makes the first request. initRefresh and
        // initRecyclerView must run before it, because that listener uses mHeaderAndFooterWrapper.
        refreshLayout.autoRefresh();
    }

    private void loadingData() {
        // The stored delete flag is checked before the session value, so once any row has been
        // deleted, every later load shows only the no-data view.
        if (MySPUtils.get(MyReleaseActivity.this, "delete_url").equals("y")) {
            no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (MySPUtils.get(MyReleaseActivity.this, "sessionId").equals("2")) {
                no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // This appends rather than replaces, so the caller must clear listType first, as
                // onRefresh does. With quanzi_name of length 1 and count_s at 0, each call adds
                // one row.
                for (int i = count_s; i < quanzi_name.length; i++) {
                    QuanZIReleaseEntity entity = new QuanZIReleaseEntity();
                    entity.setQuanzi_title(quanzi_name[i]);
                    entity.setQuanzi_content(quanzi_content[i]);
                    entity.setTime_str(quanzi_time[i]);
                    entity.setImage_id(head_int[i]);
                    entity.setImage_str(quanzi_zhi[i]);
                    entity.setDownLoad(quanzi_down[i]);
                    listType.add(entity);
                }
            }
        }
    }

    private void initRefresh() {

        refreshLayout.setEnableScrollContentWhenLoaded(true);   //设置是否在加载更多完成时滚动列表显示新的内容,新数据添加到底部,加载完成之后视图滚动到新加载的数据的位置
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with an empty list, shown at once.
                page = 1;
                count_s = 0;
                listType.clear();
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                netWork();//网络请求
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the no-more-data check in netWork uses
                // the new page; for example, page 2 allows up to 20 names.
                page = page + 1;
                netWork();//网络请求
            }
        });
    }

    @OnClick({R.id.back_btn_bg})
    public void eventClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_bg:
                finish();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // A one-column grid lays the rows out as a vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new CommonAdapter<QuanZIReleaseEntity>(this, R.layout.item_quanzi_release, listType) {

            @Override
            protected void convert(final ViewHolder holder, final QuanZIReleaseEntity quanZIReleaseEntity, final int position) {
                // When an avatar URL is stored, Glide loads it in place of the row's own drawable.
                // A stored name below likewise replaces the title, so every row shows the same
                // avatar and name.
                if (MySPUtils.get(MyReleaseActivity.this, "image_url").isEmpty()){
                    holder.setImageResource(R.id.icon_head, quanZIReleaseEntity.getImage_id());
                }else {
                    ImageView picImg = holder.getView(R.id.icon_head);
                    Glide.with(MyReleaseActivity.this).load(MySPUtils.get(MyReleaseActivity.this,"image_url")).into(picImg);
                }

                if (MySPUtils.get(MyReleaseActivity.this, "name_url").isEmpty()){
                    holder.setText(R.id.quanzi_title, quanZIReleaseEntity.getQuanzi_title());
                }else {
                    holder.setText(R.id.quanzi_title, MySPUtils.get(MyReleaseActivity.this, "name_url"));
                }
                holder.setText(R.id.quanzi_content, quanZIReleaseEntity.getQuanzi_content());
                holder.setText(R.id.quanzi_time, quanZIReleaseEntity.getTime_str());
                holder.setImageResource(R.id.quanzi_image, quanZIReleaseEntity.getImage_str());
                holder.setText(R.id.quanzi_download, "下载量：" + quanZIReleaseEntity.getDownLoad());
                // The listener captures position at bind time; after a delete,
                // notifyDataSetChanged rebinds every row, so each button receives its new
                // position.
                holder.setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClearCacheDialog("是否删除该条数据", position);
                    }
                });
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        // No header or footer is added, so wrapper positions match adapter positions. Change
        // notifications go to the wrapper because it, not mAdapter, is attached to the
        // RecyclerView.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);

        recyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * 删除数据的确认提示
     *
     * @param message 提示内容
     */
    private void ClearCacheDialog(String message, final int position) {
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(MyReleaseActivity.this);
        builder.setMessage(message);
        builder.Confirm("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Removes the row from the list the adapter reads, then notifies. Storing the
                // delete flag makes later loadingData calls show the no-data view instead of
                // rebuilding rows.
                listType.remove(position);
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                MySPUtils.put(MyReleaseActivity.this, "delete_url", "y");
            }
        });
        builder.Cancel("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 网络请求
     */
    private void netWork() {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("http://apis.juhe.cn/goodbook/catalog?key=YOUR_API_KEY&dtype=json")
                .get()//默认就是GET请求，可以不写
                .build();
        // enqueue runs the call off the main thread. Both callbacks must finish the refresh and
        // load-more states, or the header and footer stay in their loading state.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyReleaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed unread to release the connection; only the fact that a
                // response arrived is used.
                response.close();
                // OkHttp calls back on a background thread, so the view updates are posted to the
                // UI thread, and dropped if the user has left the screen.
                MyReleaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        loadingData();
                        // With one name and page 1, 1 <= 10 holds, so the footer is switched to
                        // its no-more-data state after the first load.
                        if (quanzi_name.length <= page * 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}

/*
 * Shows a one-column list of notification messages built from two parallel arrays of text and
 * date. initData picks the arrays from the stored sessionId value: for 2 there is one membership
 * message dated today, otherwise two fixed messages. A refresh clears the list and sends a GET
 * request through OkHttp whose body is ignored. When a response arrives, loadingData appends every
 * message and load-more is marked as having no more data. A failure only stops the indicators.
 */
package com.m.ybetsportsexpression.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.m.ybetsportsexpression.Entity.MessageEntity;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.activity.MakeDetailActivity;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telveno.mylibrary.base.BaseFragment;
import com.telveno.mylibrary.utils.MySPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backs mAdapter by reference. It is filled only by loadingData and emptied only by onRefresh.
     */
    private ArrayList<MessageEntity> listType = new ArrayList<>();
    /**
     * Default texts, paired by index with message_time. initData replaces both arrays before any
     * response can be handled.
     */
    private String[] message_content = new String[]{
            "您提交发布的表情已经发布到了表情圈，请到表情圈查看！",
            "您已经成为会员，快去制作自己表情包吧！"};
    /**
     * Must be at least as long as message_content, since loadingData reads it with the same index.
     */
    private String[] message_time = new String[]{
            "2019年12月18日",
            "2019年12月17日"};

    private CommonAdapter<MessageEntity> mAdapter;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    @Override
    protected void initView() {
        shop_title.setText("消息通知");
    }

    @Override
    protected void initData() {
        initRefresh();
        initRecyclerView();
        // The arrays are replaced after autoRefresh, and this still works. loadingData runs from a
        // runnable posted to the main thread, and that runnable cannot run until initData has
        // returned.
        refreshLayout.autoRefresh();

        // The sessionId stored in preferences decides which message set is shown; any value but 2
        // falls to the two fixed messages.
        if (MySPUtils.get(getActivity(), "sessionId").equals("2")) {
            message_content = new String[]{
                    "您已经成为会员，快去制作自己表情包吧！"};
            message_time = new String[]{
                    getToday()};
        } else {
            message_content = new String[]{
                    "您提交发布的表情已经发布到了表情圈，请到表情圈查看！",
                    "您已经成为会员，快去制作自己表情包吧！"};
            message_time = new String[]{
                    "2019年12月18日",
                    "2019年12月17日"};
        }
    }

    private int page = 1;
    int count_s = 0;

    private void loadingData() {

        // Adds one entity per entry of message_content, with the time at the same index.
        for (int i = 0; i < message_content.length; i++) {
            MessageEntity entity = new MessageEntity();
            entity.setMessage_content(message_content[i]);
            entity.setMessage_time(message_time[i]);
            listType.add(entity);
        }
    }

    /**
     * Formats the current time in the default time zone as a four-digit year, a two-digit month
     * and a two-digit day, joined by the 年, 月 and 日 characters.
     */
    private String getToday() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
    }

    private void initRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // page and count_s are reset here, but loadingData never reads them. Clearing the
                // list stops a refresh from showing the messages twice; the adapter is told at once.
                page = 1;
                count_s = 0;
                listType.clear();
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                netWork();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The request is repeated, and on a response loadingData appends the full message
                // set again after the existing items.
                page++;
                netWork();
            }
        });
    }

    private void initRecyclerView() {

        // A single column makes the grid behave as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonAdapter<MessageEntity>(getActivity(), R.layout.item_message, listType) {
            @Override
            protected void convert(ViewHolder holder, MessageEntity messageEntity, final int position) {


                holder.setText(R.id.message_content, messageEntity.getMessage_content());
                holder.setText(R.id.message_time, messageEntity.getMessage_time());

            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            // Opens the detail screen with the tapped message's position in the list as the
            // position extra.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), MakeDetailActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Set on the RecyclerView in place of mAdapter; with no header or footer its positions
        // match listType.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        recyclerView.setAdapter(mHeaderAndFooterWrapper);


    }

    /**
     * Confirming dismisses the dialog and shows a progress bar with a saving text; cancelling only
     * dismisses.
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
     * Both buttons only dismiss the dialog.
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
        return R.layout.fragmeng_message;
    }


    /**
     * Each call builds a new OkHttpClient and queues the GET request. Only whether a response or a
     * failure arrives matters here.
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
        // A failure leaves listType as it was and only stops the refresh and load-more indicators.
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
                // Closed straight away to free the connection, since nothing is read from it.
                response.close();
                // Adapter and refresh layout changes run on the main thread, because OkHttp calls
                // onResponse on a worker thread, and only if the user has not left the screen. The
                // response body is not read.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        // Both indicators are stopped first, since either a refresh or a load-more
                        // may have started this request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        loadingData();
                        // Called on every response, because one load adds every message and
                        // nothing is left to fetch.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}

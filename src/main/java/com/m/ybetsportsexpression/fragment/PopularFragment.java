/*
 * Shows a two-column grid of bundled sports GIF stickers under a header image carousel, with
 * pull-to-refresh and load-more that page through local resources. Each refresh or load-more sends
 * an HTTP GET, and only when that request succeeds is the next slice of the local arrays appended
 * to the shared list. The fields page and count_s decide which slice loadingData builds, so the
 * refresh listener resets both and the load-more listener advances page before the request.
 * Tapping an item's collect button asks for confirmation and starts saving its GIF to the DCIM
 * folder. An EventBus message then hides the progress bar and reports success.
 */
package com.m.ybetsportsexpression.fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import com.m.ybetsportsexpression.Entity.MessageEvent1;
import com.m.ybetsportsexpression.Entity.PopularEntity;
import com.m.ybetsportsexpression.R;
import com.m.ybetsportsexpression.dialog.PublicSingleDialog;
import com.m.ybetsportsexpression.utils.GlideImageLoader;
import com.m.ybetsportsexpression.utils.utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telveno.mylibrary.base.BaseFragment;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * The list, the two paging counters and path_image are shared between the UI callbacks and the
 * network callbacks, which post back to the main thread before touching them.
 */
public class PopularFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * The adapter is built over this same list object, so items are added or cleared in place here
     * and shown only after notifyDataSetChanged on the wrapper.
     */
    private ArrayList<PopularEntity> listType = new ArrayList<>();
    private CommonAdapter<PopularEntity> mAdapter;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private View headerView;
    /**
     * gif_image, gif_title and gif_collect are parallel arrays read at the same index by
     * loadingData, so all three must keep the same length, currently 21.
     */
    private int[] gif_image = {R.mipmap.shu_0, R.mipmap.shu_1, R.mipmap.shu_2, R.mipmap.shu_3, R.mipmap.shu_4, R.mipmap.shu_5,
            R.mipmap.shu_6, R.mipmap.shu_7, R.mipmap.shu_8, R.mipmap.shu_9, R.mipmap.shu_10, R.mipmap.shu_11,
            R.mipmap.shu_12, R.mipmap.shu_13, R.mipmap.shu_14, R.mipmap.shu_15, R.mipmap.shu_16, R.mipmap.shu_17,
            R.mipmap.shu_18, R.mipmap.shu_19, R.mipmap.shu_20};

    private String[] gif_title = {"终于开出一张黄牌", "这球拍质量好", "超级足球", "双杠失误", "不禁一扣", "球场街舞",
            "球场地雷", "拳击歌曲", "你太牛了", "太假了", "一枪一个", "出乎意料", "奥运自行车",
            "你太重了", "全长我最帅", "体操高手", "跳动的足球", "兄弟你睡醒了没", "姚明给你的罚单", "展示中国风采", "中国最棒"};

    private int[] images = {R.mipmap.banner_1, R.mipmap.banner_2, R.mipmap.banner_3, R.mipmap.banner_4, R.mipmap.banner_5};
    private int[] gif_collect = {152, 326, 54, 210, 231, 41, 30, 25, 41, 10, 63, 52, 78, 41, 51, 36, 21, 41, 36, 56, 62};

    /**
     * Rebuilt on each save confirmation from the tapped position.
     */
    private String path_image = "";
    private Banner banner;
    /**
     * page starts at 1, and count_s is the first array index of the slice loadingData will append
     * next.
     */
    private int page = 1;
    int count_s = 0;

    @Override
    protected int setLayout() {
        return R.layout.fragment_popular;
    }

    @Override
    protected void initView() {
        // Starts a load-more without a user gesture; the work it triggers is whatever onLoadMore
        // listener the layout holds at that moment.
        refreshLayout.autoLoadMore();
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy; without it onReceiveMsg would
        // never run.
        EventBus.getDefault().register(this);
        loadingData();
        initRefresh();
        initRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MessageEvent1 event) {
        // Matches the message text exactly; any other MessageEvent1 is ignored.
        if (event.getMessage().equals("隐藏")) {
            hideProgressBar();
            ConfirmCacheDialog("图片保存成功，请到相册中查看使用！");
        }
    }

    /**
     * Trace with 21 images: page 1 gives end 20 and count_s 0, so indices 0 to 19 are added. Page
     * 2 gives end 40, then count_s 20, and end is capped to 21, so only index 20 is added. Page 3
     * moves count_s to 40, and the loop adds nothing.
     */
    private void loadingData() {
        // each page holds 20 items, capped at the number of available images
        int end = page * 20;
        // count_s moves forward by 20 only past the first page, and only a refresh resets it to 0.
        if (end > 20) {
            count_s = count_s + 20;
        }
        if (end >= gif_image.length) {
            end = gif_image.length;
        }
        for (int i = count_s; i < end; i++) {
            PopularEntity popularEntity = new PopularEntity();
            popularEntity.setImg_id(gif_image[i]);
            popularEntity.setTitle(gif_title[i]);
            popularEntity.setCollect_count(gif_collect[i]);
            listType.add(popularEntity);
        }
    }

    /**
     * Relies on mHeaderAndFooterWrapper already existing, so it must run after the wrapper is
     * created in initRecyclerView.
     */
    private void setHeaderView() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < images.length; ++i) {
            list.add(images[i]);
        }
        headerView = View.inflate(getContext(), R.layout.bannerview, null);
        banner = headerView.findViewById(R.id.my_banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.start();
        mHeaderAndFooterWrapper.addHeaderView(headerView);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    private void initRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters are reset because loadingData takes the start from count_s and the
                // end from page. The list is cleared here, with the adapter told at once, and only
                // refilled when the request succeeds.
                page = 1;
                count_s=0;
                listType.clear();
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                netWork();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page must go up before the request so that loadingData, run on success, builds
                // the next slice.
                page++;
                netWork();
            }
        });
    }

    private void initRecyclerView() {
        // Two columns, which is why convert sizes each image from half the screen width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // convert runs for each bound item. It reads the screen width again on each bind, sets the
        // image height, and fills the image, title and collect count.
        mAdapter = new CommonAdapter<PopularEntity>(getActivity(), R.layout.item_popular, listType) {
            @Override
            protected void convert(ViewHolder holder, PopularEntity popularEntity, int position) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int mWidth = displayMetrics.widthPixels;
                GifImageView gifImageView = holder.getView(R.id.gif_image);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gifImageView.getLayoutParams();
                // The grid has two columns, so each image is about half the screen width minus 48
                // px. For example, 1080 px gives a height of 492 px.
                layoutParams.height = mWidth / 2 - 48;
                gifImageView.setLayoutParams(layoutParams);
                holder.setImageResource(R.id.gif_image, popularEntity.getImg_id());
                holder.setText(R.id.popular_collect, "收藏量：" + popularEntity.getCollect_count());
                holder.setText(R.id.gif_title, popularEntity.getTitle());
                // The position captured here is used later as an index into listType and in the
                // saved file name.
                holder.setOnClickListener(R.id.collect_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClearCacheDialog("您是否想将表情保存到相册？", position);
                    }
                });
            }
        };

        // A plain tap does nothing, and returning false from the long-click callback leaves the
        // long press unhandled.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // The wrapper becomes the RecyclerView's adapter, so every data-change notice in this
        // class goes to the wrapper rather than to mAdapter.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        recyclerView.setAdapter(mHeaderAndFooterWrapper);
        setHeaderView();
    }

    /**
     * On confirm, this shows a progress bar that only onReceiveMsg hides, then hands the resource
     * id and target path to utils.saveGif.
     */
    private void ClearCacheDialog(String content, final int position) {
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.Confirm("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        showProgressBar("正在保存...");
                        // The file name comes from the position, so saving the same item twice
                        // targets the same path, for example expression_3.gif inside the DCIM
                        // folder.
                        path_image = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                .getAbsolutePath() + "/expression_" + position + ".gif";
                        utils.saveGif(listType.get(position).getImg_id(), getActivity(), path_image);
                    }
                });
        builder.Cancel("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Both buttons only dismiss the dialog; it serves as a notice after a save.
     */
    private void ConfirmCacheDialog(String content) {
        PublicSingleDialog.Builder builder = new PublicSingleDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.Confirm("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.Cancel("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    /**
     * The request result decides only whether the list grows; the appended items always come from
     * the local arrays.
     */
    private void netWork() {
        String path = "http://apis.juhe.cn/goodbook/catalog?key=YOUR_API_KEY&dtype=json";
        // A new client is created on every refresh and every load-more.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(path).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                /**失败回调**/
                // Posted to the UI thread like onResponse, and skipped once the user has left the
                // screen. The list stays as it was.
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
                /**成功回调**/
                response.close();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback can arrive after the view is gone, so it returns before
                        // touching refreshLayout or the list.
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        //更新UI
                        loadingData();
                        // With 21 images, page 1 gives 21 <= 20, which is false, so more can load.
                        // Page 2 gives 21 <= 40, which is true, so load-more is turned off until
                        // the next refresh.
                        if (gif_image.length <= page * 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than when the view is destroyed, so messages can still
        // arrive while the fragment lives without a view.
        EventBus.getDefault().unregister(this);
    }
}

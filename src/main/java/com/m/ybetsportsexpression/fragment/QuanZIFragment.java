/*
 * Shows a single-column feed of posts built from fixed arrays that line up by index, paged ten
 * rows at a time through a pull-to-refresh layout. initData sets up the refresh and load-more
 * listeners, builds the adapter over listType, then starts a refresh. Each refresh or load-more
 * sends an HTTP GET, and when a response arrives, loadingData appends the next slice of the arrays
 * on the main thread. The shared page and count_s fields decide which slice is added, so they must
 * change in step with one loadingData call per page. Long-pressing a post's picture asks whether
 * to save it, then writes it as a JPEG and adds it to the media store.
 */
package com.m.ybetsportsexpression.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.m.ybetsportsexpression.Entity.QuanZIEntity;
import com.m.ybetsportsexpression.R;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QuanZIFragment extends  BaseFragment{

    @BindView(R.id.shop_title)
    TextView shop_title;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonAdapter<QuanZIEntity> mAdapter;
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * Backs mAdapter directly, so rows are added or cleared here and the wrapper is notified
     * afterwards; it is only changed on the main thread.
     */
    private ArrayList<QuanZIEntity> listType=new ArrayList<QuanZIEntity>();

    /**
     * Entries at the same index across quanzi_name, head_int, quanzi_content, quanzi_time and
     * quanzi_zhi form one post, since loadingData reads all five with the same i, and the length
     * of quanzi_name caps how many posts are read.
     */
    private String[] quanzi_name={"眼眸里那一缕悲伤","习惯了、狂欢后的孤单",
            "七日约·黑色玫瑰","我家偶像是群奇葩","二十四桥夜月明","我能过的更好",
            "想念像毒药般侵蚀着涐的心","骄傲的女人 ╮","故人以北爱荒凉","初夏゛繁华扑朔满地记忆",
            "ㄗòＳe失忆","逆光之处是暖阳","亡心少年","迷茫散盡","唇齿间的依偎"};

    private int[] head_int={R.mipmap.head_1,R.mipmap.head_2,R.mipmap.head_3,R.mipmap.head_4,R.mipmap.head_5,
            R.mipmap.head_6,R.mipmap.head_7,R.mipmap.head_8,R.mipmap.head_9,R.mipmap.head_10,
            R.mipmap.head_11,R.mipmap.head_12,R.mipmap.head_13,R.mipmap.head_14,R.mipmap.head_15};

    private String[] quanzi_content={"深夜放毒，表情真的不错","今天的足球真的让人伤心呀，又输了",
            "我最爱的球星又进球了，庆祝一下","这个表情是我快乐的源泉分给大家","喜欢我的表情就拿去吧",
            "今天天气不错，挺风和日丽的，一起看球啦","下雪了，如果我们不打伞一直走，是不是就可以一路到白头","生活给了我一包火锅底料，我想把它过成持续沸腾的火锅","总有一个人出现让你觉得人生值得。","我好久没有以小步紧跑去迎接一个人的快乐了。","别懂事太早，别涉世太深，别爱得太满，别睡得太晚，别吃得太饱，别对人太好，别信的太多。","失望的多了就渐渐找不回来当时炽热的感觉了。",
            "足球是黑白的精灵，黑色代表铁面无私，打倒假哨黑哨，还足球比赛一个公平的环境;白色代表激情四射，过人传球射门，燃烧梦想让青春在赛场飞扬。","天津女足10球狂胜 场外加油声温暖“草原玫瑰”","海南大运女足曾引广泛关注 欲努力表现回报支持","大运奥斯卡：玫瑰绽放最佳剧情 男足获最佳主演"};

    private String[] quanzi_time={"2019年12月17日 22:35","2019年12月17日 21:24","2019年12月17日 20:05","2019年12月17日 19:40","2019年12月17日 15:35",
            "2019年12月17日 11:36","2019年12月17日 10:42","2019年12月16日 23:12","2019年12月16日 23:01","2019年12月16日 22:10",
            "2019年12月16日 21:56","2019年12月16日 21:21","2019年12月16日 21:10","2019年12月16日 20:12","2019年12月16日 20:03",};

    private int[] quanzi_zhi={R.mipmap.zhi_1,R.mipmap.zhi_2,R.mipmap.zhi_3,R.mipmap.zhi_4,R.mipmap.zhi_5,
            R.mipmap.zhi_6,R.mipmap.zhi_7,R.mipmap.zhi_8,R.mipmap.zhi_9,R.mipmap.zhi_10,R.mipmap.zhi_11,R.mipmap.zhi_12,
            R.mipmap.zhi_13,R.mipmap.zhi_14,R.mipmap.zhi_15};

    /**
     * Pages requested so far: 0 before the first refresh, set to 1 by each refresh and raised by
     * one on each load-more, before the response comes back.
     */
    private int page=0;

    @Override
    protected int setLayout() {
        return R.layout.fragment_quanzi;
    }

    @Override
    protected void initView() {
        shop_title.setText("表情圈");
    }

    @Override
    protected void initData() {

        initRefresh();
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    /**
     * 分页
     */

    int count_s=0;

    /**
     * Appends rows from index count_s up to page*10, capped at the array length. count_s only
     * moves forward here, by ten on each call after the first page, so the code expects exactly
     * one call per page after a refresh resets it.
     */
    private void loadingData(){

        int count=page*10;

        // Example: page 1 gives count 10 and count_s stays 0, adding posts 0 to 9; page 2 gives
        // count 20, so count_s becomes 10.
        if (count>10){
            count_s=count_s+10;
        }

        // With 15 names, page 2's count of 20 is cut to 15, so the loop then adds posts 10 to 14.
        if (count>=quanzi_name.length){
            count=quanzi_name.length;
        }

        for (int i=count_s;i<count;i++){
            QuanZIEntity quanZIEntity=new QuanZIEntity();
            quanZIEntity.setQuanzi_title(quanzi_name[i]);
            quanZIEntity.setQuanzi_content(quanzi_content[i]);
            quanZIEntity.setTime_str(quanzi_time[i]);
            quanZIEntity.setImage_id(head_int[i]);
            quanZIEntity.setImage_str(quanzi_zhi[i]);
            listType.add(quanZIEntity);
        }
    }

    private void initRefresh(){

        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // page goes back to 1 and the list is cleared before the request, with the adapter
                // told at once. The rows come back only when the response arrives.
                page=1;
                // Restarts loadingData from index 0 so the refreshed list begins again with the
                // first post.
                count_s=0;
                listType.clear();
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                netWork();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; loadingData reads it only once
                // the response arrives.
                page=page+1;
                netWork();
            }
        });
    }

    private void initRecyclerView(){

        // One span makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),1);
        recyclerView.setLayoutManager(manager);

        mAdapter = new CommonAdapter<QuanZIEntity>(getActivity(), R.layout.item_quanzi, listType) {
            @Override
            protected void convert(ViewHolder holder, QuanZIEntity quanZIEntity, final int position) {


                // The third row may show a stored picture URL and name in place of its bundled
                // avatar and title; each stored value that is empty falls back to the entity's
                // own.
                if (position==2){
                    if(MySPUtils.get(getActivity(),"image_url").isEmpty()){
                        holder.setImageResource(R.id.icon_head, quanZIEntity.getImage_id());
                    }else{
                        ImageView  imageView=holder.getView(R.id.icon_head);
                        Glide.with(getActivity()).load(MySPUtils.get(getActivity(),"image_url")).into(imageView);
                    }
                    if(MySPUtils.get(getActivity(),"name_url").isEmpty()){
                        holder.setText(R.id.quanzi_title,quanZIEntity.getQuanzi_title());
                    }else{
                        holder.setText(R.id.quanzi_title,MySPUtils.get(getActivity(),"name_url"));
                    }
                }else {
                    holder.setImageResource(R.id.icon_head, quanZIEntity.getImage_id());
                    holder.setText(R.id.quanzi_title,quanZIEntity.getQuanzi_title());
                }

                holder.setText(R.id.quanzi_content,quanZIEntity.getQuanzi_content());
                holder.setText(R.id.quanzi_time,quanZIEntity.getTime_str());
                holder.setImageResource(R.id.quanzi_image, quanZIEntity.getImage_str());
                ImageView imageView=holder.getView(R.id.quanzi_image);

                // The position captured here is later used to look up the post in listType when
                // the save is confirmed.
                holder.setOnLongClickListener(R.id.quanzi_image, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        ClearCacheDialog("是否将表情保存到相册?",position,imageView);

                        return false;
                    }
                });

            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        // The wrapper is what the RecyclerView holds, so every notifyDataSetChanged in this class
        // goes through it rather than mAdapter.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        recyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * 询问是否将表情保存到相册
     * @param message
     */

    private void ClearCacheDialog(String message,int position,ImageView imageView){

        // Confirming dismisses the dialog, shows progress and saves the bundled image of the post
        // at position; cancelling only dismisses.
        final PublicSingleDialog.Builder builder=new PublicSingleDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.Confirm("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                showProgressBar("正在保存...");
                // Saves the resource id stored as image_str, decoded afresh, not the pixels
                // currently shown in the view.
                saveImage(listType.get(position).getImage_str());
            }
        });
        builder.Cancel("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Shows the save result; both buttons only dismiss the dialog.
     */
    private void ConfirmCacheDialog(String message){

        final PublicSingleDialog.Builder builder=new PublicSingleDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.Confirm("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.Cancel("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }

    private void saveImage(int icon_id){

        // Decodes the bundled image resource into a bitmap so it can be written out as a file.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), icon_id);
        saveImageToGallery(getContext(), bmp);
    }

    public  void saveImageToGallery(Context context, Bitmap bmp) {
        // Files go into a fixed folder under external storage, created with mkdir if absent, and
        // each save is named by the current time in milliseconds.
        String storePath  = Environment.getExternalStorageDirectory() + File.separator + "Boohee";

        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Any failure in writing the file or in the media-store insert clears saved, which picks
        // the message shown at the end.
        boolean saved = true;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, trading file size for no extra loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saved = false;
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        try {
            // Adds the written file to the system media store, using fileName as its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saved = false;
        }
        // Runs whether or not the save worked, so the progress shown before saving is hidden
        // before the result dialog appears.
        hideProgressBar();
        // The scan broadcast asks the system to index the new file so gallery apps can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ConfirmCacheDialog(saved ? "表情已经保存到了相册！" : "表情保存失败！");
    }

    /**
     * Sends a GET whose body is never read; only whether a response arrives, not its content,
     * decides whether loadingData adds rows.
     */
    private void netWork(){

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("http://apis.juhe.cn/goodbook/catalog?key=YOUR_API_KEY&dtype=json")
                .get()
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Only a successful response adds rows. On failure nothing is added, so after a
                // refresh the list stays empty. The views are changed on the main thread, and only
                // while the fragment still has them.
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
            public void onResponse(Call call, final Response response) throws IOException {
                // Closing at once frees the connection, since nothing is read from the body.
                response.close();
                // OkHttp runs this callback on a background thread, but the list, adapter and
                // refresh layout must be changed on the main thread, while the fragment has them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        loadingData();
                        // Example: on page 1, 15 <= 10 is false, so more pages can load; on page
                        // 2, 15 <= 20 holds and the footer shows there is no more data.
                        if (quanzi_name.length<=page*10){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}

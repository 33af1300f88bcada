// Stand-in for the Banner view of com.youth.banner, written from the app's calls.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images one after another in a single ImageView, each drawn by the ImageLoader.
 * After start() it advances every DELAY_MS while attached to a window.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_MS = 3000;

    private final ImageView mImageView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mCurrent;
    private boolean mStarted;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (mImages.isEmpty()) return;
            mCurrent = (mCurrent + 1) % mImages.size();
            show();
            mHandler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each image is shown in turn in this single ImageView, so this stub has no swipe paging
        // or indicator, unlike the library's Banner, which pages its images in a ViewPager.
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    /** Shows the first image and starts cycling (while attached). */
    public Banner start() {
        mStarted = true;
        mCurrent = 0;
        show();
        schedule();
        return this;
    }

    private void show() {
        if (mImageLoader != null && !mImages.isEmpty()) {
            mImageLoader.displayImage(getContext(), mImages.get(mCurrent), mImageView);
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mAdvance);
        if (mStarted && isAttachedToWindow() && mImages.size() > 1) mHandler.postDelayed(mAdvance, DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }
}

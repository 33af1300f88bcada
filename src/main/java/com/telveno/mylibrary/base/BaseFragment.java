/*
 * Keeps the ButterKnife binding made in onCreateView in one field so onDestroyView can release it.
 * Layout, binding, initView and initData always run in that order on each view creation, and
 * progress calls go to the host activity.
 */
package com.telveno.mylibrary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates setLayout(), binds its views with ButterKnife, then calls
 * initView() and initData(). The progress dialog is the activity's.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binding comes before initView and initData, so both can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    public void showProgressBar(String message) {
        ((BaseActivity) getActivity()).showProgressBar(message);
    }

    public void hideProgressBar() {
        ((BaseActivity) getActivity()).hideProgressBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

package com.welmenex.androidapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页 Tab 页面的 Fragment 基类
 * 子类给出页面内容 View(createContentView / getLayoutView / onCreateContentView 之一)，
 * 内容 View 只创建一次，随后调用 initView、initData、setupContent
 */
public abstract class BaseIconFragment extends BaseFm {
    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createContentView();
            if (rootView == null) {
                rootView = getLayoutView();
            }
            if (rootView == null) {
                rootView = onCreateContentView();
            }
            initView();
            initData();
            setupContent();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public View createContentView() {
        return null;
    }

    public View getLayoutView() {
        return null;
    }

    public View onCreateContentView() {
        return null;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setupContent() {
    }

    public void attachPresenter(Object presenter) {
    }
}

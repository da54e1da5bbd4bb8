package com.welmenex.androidapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 普通 Fragment 基类: 按 getLayoutId 加载布局到 mView，随后调用 initView、onInit
 */
public abstract class NomalFm extends BaseFm {
    protected View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        initView();
        onInit();
        return mView;
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void onInit() {
    }

    public <V extends View> V findViewById(int id) {
        return mView.findViewById(id);
    }
}

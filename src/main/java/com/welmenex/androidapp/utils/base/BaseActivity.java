/*
 * Abstract activity base that declares initData and initView hooks for subclasses; its onCreate
 * only forwards to BaseFmActivity.
 */
package com.welmenex.androidapp.utils.base;

import android.os.Bundle;

import com.welmenex.androidapp.base.BaseFmActivity;

/**
 * 描述: Activity基类
 */
public abstract class BaseActivity extends BaseFmActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void initData();


    protected abstract void initView();
}

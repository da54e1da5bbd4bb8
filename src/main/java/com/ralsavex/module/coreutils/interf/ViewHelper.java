package com.ralsavex.module.coreutils.interf;

import android.graphics.Point;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 视图相关操作
 */
public interface ViewHelper {


    /**
     * 让EditText添加新的限制输入，调用前获取之前的Filter数组，使用这个返回对EditText进行添加过滤设置
     *
     * @param et       TextView
     * @param inputFilter 输入过滤
     * @return 返回老的InputFilter集合
     */
    InputFilter[] appendInputFilter(@NonNull TextView et, InputFilter inputFilter);

    /**
     * 让EditText去掉新的限制输入，调用前获取之前的Filter数组，使用这个返回集合对EditText进行设置
     *
     * @param et   TextView
     * @param type 输出过滤类型
     */
    InputFilter[] removeInputFilter(@NonNull TextView et, InputFilter type);

    /**
     * The view is declared non-null, so the point is always taken from a real view.
     */
    Point getCenterPoint(@NonNull View view);

    /**
     * x and y are plain ints, so the caller must give them in the same frame the view's bounds
     * use.
     */
    boolean containsPoint(View view, int x, int y);
}

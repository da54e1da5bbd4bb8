/*
 * Inflates a dialog header layout into this FrameLayout through data binding. The title comes from
 * the first DialogHeaderView styleable attribute or from setTitle, and the owner supplies the
 * close icon's click listener.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.ViewDialogHeaderBinding;

public final class DialogHeaderView extends FrameLayout {
    private final ViewDialogHeaderBinding binding;

    public DialogHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public DialogHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, the bound layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_header, this, true);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DialogHeaderView);
        // Index 0 is the first attribute declared in the styleable. A missing value reads as null,
        // which leaves the title empty, and the array is recycled once read.
        setTitle(array.getString(0));
        array.recycle();
    }

    public void setOnCloseListener(final OnClickListener closeListener) {
        binding.imgClose.setOnClickListener(closeListener);
    }

    public void setTitle(final String title) {
        binding.tvTitle.setText(title);
    }
}

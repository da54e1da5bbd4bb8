/*
 * A FragmentTabHost that ignores any Exception thrown while the parent attaches to the window;
 * both constructors simply pass their arguments to the superclass.
 */
package com.welmenex.androidapp.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

public class TabHostFragment extends FragmentTabHost {

    public TabHostFragment(Context context) {
        super(context);

    }

    public TabHostFragment(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onAttachedToWindow() {
        // Exceptions thrown by FragmentTabHost while attaching are ignored
        try {
            super.onAttachedToWindow();
        } catch (Exception e) {
        }
    }
}

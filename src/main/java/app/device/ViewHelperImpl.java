/*
 * Adjusts a TextView's input filter chain and tests view positions using window coordinates from
 * getLocationInWindow.
 */
package app.device;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralsavex.module.coreutils.interf.ViewHelper;

/**
 * View帮助类
 */
final class ViewHelperImpl implements ViewHelper {

    @Override
    public InputFilter[] appendInputFilter(@NonNull TextView textView, InputFilter filter) {
        // A null filter leaves the view untouched and returns its current filter array.
        if (filter == null) {
            return textView.getFilters();
        }
        InputFilter[] filters = textView.getFilters();
        int oldLen = filters.length;
        // Allocates one extra slot, so existing filters keep indexes 0 to oldLen-1 and the new
        // filter goes last; for example, two filters become three, with the new one at index 2.
        InputFilter[] newfilters = new InputFilter[oldLen + 1];
        int lastIndex = oldLen;
        newfilters[lastIndex] = filter;
        System.arraycopy(filters, 0, newfilters, 0, lastIndex);
        textView.setFilters(newfilters);
        return newfilters;
    }

    @Override
    public Point getCenterPoint(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Returns the view's top-left corner in window coordinates, with no offset by width or
        // height.
        return new Point(location[0], location[1]);
    }

    @Override
    public boolean containsPoint(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // x and y must also be window coordinates; Rect.contains includes the left and top edges
        // but excludes the right and bottom, so a 100x50 view at (10,20) contains (10,20) but not
        // (110,30).
        Rect targetRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return targetRect.contains(x, y);
    }

    @Override
    public InputFilter[] removeInputFilter(@NonNull TextView textView, InputFilter filter) {
        if (filter == null) {
            return textView.getFilters();
        }
        InputFilter[] filters = textView.getFilters();
        int oldLen = filters.length;
        // Builds an array one longer, with the given filter at index 0 and the existing filters
        // shifted up by one; setFilters installs it, and the same array is returned.
        InputFilter[] newfilters = new InputFilter[oldLen + 1];
        // 新的 filter 放在最前面
        newfilters[0] = filter;
        System.arraycopy(filters, 0, newfilters, 1, oldLen);
        textView.setFilters(newfilters);
        return newfilters;
    }
}

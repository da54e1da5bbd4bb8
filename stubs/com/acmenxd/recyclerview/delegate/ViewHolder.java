// Stand-in for acmenxd RecyclerView's delegate.ViewHolder: a holder that caches child views by id
// (getView; e and f are the obfuscated names some callers use).
package com.acmenxd.recyclerview.delegate;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T e(int viewId) {
        return getView(viewId);
    }

    public <T extends View> T f(int viewId) {
        return getView(viewId);
    }
}

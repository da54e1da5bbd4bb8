// Stand-in for acmenxd RecyclerView's SimpleAdapter: one row layout over a list. Callers fill a row
// by overriding its bind method, which they name a, k or r (obfuscated names of the same method);
// each default hands on to the next. k() with no arguments is getData.
package com.acmenxd.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.acmenxd.recyclerview.delegate.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final int layoutId;
    private List<T> data;

    public SimpleAdapter(@LayoutRes int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    /** The same list as getData (the obfuscated name one caller uses). */
    public List<T> k() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        a(holder, data.get(position), position);
    }

    public void a(@NonNull ViewHolder holder, @NonNull T item, int position) {
        k(holder, item, position);
    }

    public void k(@NonNull ViewHolder holder, @NonNull T item, int position) {
        r(holder, item, position);
    }

    public void r(@NonNull ViewHolder holder, @NonNull T item, int position) {
    }
}

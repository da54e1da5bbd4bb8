/*
 * Holds a state code in e, one of the constants a to d (values 1 to 4, starting at a), and a flag
 * f. a(holder) turns the state into three calls to holder.t, one for each view id from f(), d()
 * and c(). It passes true only for the id that matches the state. Subclasses supply the layout
 * from b() and the three ids. c() may return 0, in which case its call is skipped and h() returns
 * true whatever f holds.
 */
package com.chad.library.adapter.base.b;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class a_2 {

    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
    public static final int d = 4;

    private int e = a;
    private boolean f = false;

    @LayoutRes
    public abstract int b();

    @IdRes
    protected abstract int f();

    @IdRes
    protected abstract int d();

    @IdRes
    protected abstract int c();

    public final boolean h() {
        // A zero id from c() takes priority over the flag, so the flag only matters when that view
        // exists.
        if (c() == 0)
            return true;
        return f;
    }

    public void a(BaseViewHolder holder) {
        // State b passes true for the f() id, state c for the d() id, and state d for the c() id.
        // State a passes false to all three. Any other value makes no call at all.
        switch (this.e) {
            case a:
                m(holder, false);
                l(holder, false);
                k(holder, false);
                break;
            case b:
                m(holder, true);
                l(holder, false);
                k(holder, false);
                break;
            case c:
                m(holder, false);
                l(holder, true);
                k(holder, false);
                break;
            case d:
                m(holder, false);
                l(holder, false);
                k(holder, true);
                break;
            default:
                break;
        }
    }

    private void m(BaseViewHolder holder, boolean add) {
        holder.t(f(), add);
    }

    private void l(BaseViewHolder holder, boolean add) {
        holder.t(d(), add);
    }

    private void k(BaseViewHolder holder, boolean add) {
        int viewId = c();
        //id 为 0 时跳过
        if (viewId != 0)
            holder.t(viewId, add);
    }

    public int e() {
        return e;
    }

    @Deprecated
    public boolean g() {
        return f;
    }

    public final void i(boolean f) {
        this.f = f;
    }

    /**
     * Accepts any int without a range check; a value outside 1 to 4 makes a() do nothing.
     */
    public void j(int e) {
        this.e = e;
    }
}

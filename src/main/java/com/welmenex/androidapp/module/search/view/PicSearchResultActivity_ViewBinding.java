/*
 * Binds the picture-search views of the activity by id after the base class binding, and clears
 * them again in unbind. Every view here is required, so a layout missing one fails binding with an
 * error that names the field.
 */
package com.welmenex.androidapp.module.search.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FakeStatusBarView;
import com.google.android.material.appbar.AppBarLayout;

public class PicSearchResultActivity_ViewBinding extends SearchResultActivityB_ViewBinding {
    private PicSearchResultActivity target;

    @UiThread
    public PicSearchResultActivity_ViewBinding(PicSearchResultActivity target) {
        // Without an explicit source, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicSearchResultActivity_ViewBinding(PicSearchResultActivity target, View source) {
        // The base binding runs first and fills the inherited fields before these.
        super(target, source);
        this.target = target;
        // findRequiredView throws when the id is absent; the quoted text names the field in that
        // error.
        target.vPicSearchImg = Utils.findRequiredView(source, R.id.vPicSearchImg, "field 'vPicSearchImg'");
        target.ivPicSearchHollow = Utils.findRequiredViewAsType(source, R.id.ivPicSearchHollow, "field 'ivPicSearchHollow'",
                PicSearchHollowView.class);
        target.vBlank = Utils.findRequiredView(source, R.id.vBlank, "field 'vBlank'");
        target.vSnapTopSpace = Utils.findRequiredView(source, R.id.vSnapTopSpace, "field 'vSnapTopSpace'");
        target.vThumbLayout = Utils.findRequiredView(source, R.id.vThumbLayout, "field 'vThumbLayout'");
        target.ceilingBackLayout = Utils.findRequiredViewAsType(source, R.id.ceilingBackLayout, "field 'ceilingBackLayout'",
                RelativeLayout.class);
        target.picSearchHeaderView = Utils.findRequiredViewAsType(source, R.id.pictureSearchHeaderView, "field 'picSearchHeaderView'",
                PicSearchHeaderView.class);
        target.fakeStatusBarView = Utils.findRequiredViewAsType(source, R.id.fakeStatusBar, "field 'fakeStatusBarView'",
                FakeStatusBarView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.vPicSearchProgress, "field 'mProgressView'",
                PicSearchProgressView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_search, "field 'appBarLayout'", AppBarLayout.class);
        target.vSearchCondition = Utils.findRequiredView(source, R.id.rg_search_condition, "field 'vSearchCondition'");
    }

    @Override
    public void unbind() {
        PicSearchResultActivity target = this.target;
        // A second unbind fails with this exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches repeated calls.
        this.target = null;
        target.vPicSearchImg = null;
        target.ivPicSearchHollow = null;
        target.vBlank = null;
        target.vSnapTopSpace = null;
        target.vThumbLayout = null;
        target.ceilingBackLayout = null;
        target.picSearchHeaderView = null;
        target.fakeStatusBarView = null;
        target.mProgressView = null;
        target.appBarLayout = null;
        target.vSearchCondition = null;
        // Base fields are released last, the reverse of the constructor's order.
        super.unbind();
    }
}

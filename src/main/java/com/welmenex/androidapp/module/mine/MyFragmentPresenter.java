/*
 * Connects the mine-page view to CommonDialogModel. The constructor registers itself with the view
 * through setPresenter, so constructing it is enough to wire the two together. loadData forwards
 * the data of each successful result to view.showCommonDialog.
 */
package com.welmenex.androidapp.module.mine;

import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.retrofit.callback.HttpResultV2;

public class MyFragmentPresenter implements MyFragmentContract.Presenter {
    private MyFragmentContract.View2 view;
    private CommonDialogModel model;

    public MyFragmentPresenter(MyFragmentContract.View2 fragmentView) {
        view = fragmentView;
        model = new CommonDialogModel();
        fragmentView.setPresenter(this);
    }



    @Override
    public void loadData() {
        model.loadCommonDialog(new CommonDialogModel.DataCallback() {
            @Override
            public void onResult(HttpResultV2<CommonDialogBean> result) {
                // getData() may be null; showCommonDialog returns early on null.
                view.showCommonDialog(result.getData());
            }
        });
    }


}

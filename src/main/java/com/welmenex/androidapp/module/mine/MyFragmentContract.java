/*
 * Pairs the mine-page view, which receives the popup payload, with the presenter that loads it.
 */
package com.welmenex.androidapp.module.mine;

import com.welmenex.androidapp.base.BaseView;
import com.welmenex.androidapp.bean.CommonDialogBean;

public class MyFragmentContract {

    interface View2 extends BaseView<Presenter> {

        void showCommonDialog(final CommonDialogBean commonDialogBean);
    }

    interface Presenter {
        void loadData();
    }

}

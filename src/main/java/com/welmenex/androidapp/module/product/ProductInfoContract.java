/*
 * Declares the view and presenter interfaces of the product detail screen. Presenter methods start
 * requests (order creation, cart count, float layer, task tips and task reporting), and View2
 * methods receive the results or failure messages. ProductInfoPresenter implements Presenter and
 * registers itself on the view through setPresenter.
 */
package com.welmenex.androidapp.module.product;

import com.welmenex.androidapp.base.BaseView;
import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.ProductinfoOrderIdBean;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;

public class ProductInfoContract {

    /**
     * Success callbacks receive the whole response wrapper, not only its bean, except the cart
     * count, which receives the bean directly. Failure callbacks receive only a message string.
     */
    interface View2 extends BaseView<Presenter> {
        void getNewOrderSuccess(HttpResult<ProductinfoOrderIdBean> data);
        void getNewOrderFailed(String msg);
        void setShareData(HttpResult<JsShareBean> jsShareBean);
        void addCartFromList(HttpResult data);
        void getCartCountSuccess(ProductinfoCartCountBean data);
        void showSugestionMore(HttpResultV2<ProductInfoSugesstionBean> data);

        void showNewFLoat(HttpResultV2<NewFloatBean> data);

        void onNewFloatFailed(String msg);

        void showNewTaskTip(HttpResultV2<NewTaskTipBean> data);

        /**
         * ProductInfoPresenter passes its pp_no request argument as type, so implementers receive
         * the value that was sent with the request.
         */
        void completeNewTaskTip(HttpResultV2<CompleteNewTaskBean> data, String type);
    }

    interface Presenter {
        /**
         * The six strings are forwarded unchanged to the order request; ProductInfoPresenter names
         * the last one sid.
         */
        void createNewOrder(String productId, String voucher_id, String voucher_type, String voucher_group_id,
                            String defaultPay, String pvc_code);

        void refreshCartCount();

        void loadNewFloat(String page, String user_id, String product_id, String type);

        void loadNewTaskTip(String page, String brandStyleNo, String type);

        void loadCompleteNewTask(String page, String brandStyleNo, String type);

        void reportTask(String page, String brandStyleNo, String type);
    }
}

/*
 * Connects View2 to ProductInfoRepository. Each presenter method forwards its arguments to one
 * repository request and routes the callback either to a view method or to a short toast. The
 * constructor registers the presenter on the view, so the view must be ready to accept it when the
 * presenter is built. The cart count instead goes through SharedSingletonModel with a
 * CartCountCallback that is given this presenter.
 */
package com.welmenex.androidapp.module.product;

import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;

/**
 * 商品详情页表示器
 */
public class ProductInfoPresenter implements ProductInfoContract.Presenter{

    /**
     * Both fields are set once in the constructor and used by every request.
     */
    ProductInfoContract.View2 view;
    ProductInfoRepository repository;

    public ProductInfoPresenter(ProductInfoContract.View2 view) {
        this.view = view;
        repository = new ProductInfoRepository();
        view.setPresenter(this);
    }

    @Override
    public void reportTask(String action, String pp_no, String triggerPage) {
        // Fire-and-forget: the repository gives no callback, so neither the view nor the caller
        // learns the outcome.
        repository.reportTaskAction(action, pp_no, triggerPage);
    }

    @Override
    public void loadNewTaskTip(String action, String pp_no, String triggerPage) {
        // Server-reported failures appear only as a toast. A network failure reaches neither
        // method, because the repository's onFiled for this request is empty.
        repository.requestNewTaskTip(action, pp_no, triggerPage, new ProductInfoRepository.ResultCallbackV2(){
            @Override
            public void onSuccess(HttpResultV2 result) {
                view.showNewTaskTip(result);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    public void loadCompleteNewTask(String action, String pp_no, String triggerPage) {
        repository.requestCompleteNewTask(action, pp_no, triggerPage, new ProductInfoRepository.ResultCallbackV2(){
            @Override
            public void onSuccess(HttpResultV2 result) {
                // The view receives pp_no as its type argument, which lets it relate the result to
                // the task it asked about.
                view.completeNewTaskTip(result, pp_no);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    public void loadNewFloat(String action, String pp_no, String triggerPage, String page_id) {
        repository.requestNewFloat(action, pp_no, triggerPage, page_id, new ProductInfoRepository.ResultCallbackV2(){
            @Override
            public void onSuccess(HttpResultV2 result) {
                view.showNewFLoat(result);
            }

            @Override
            public void onError(String msg) {
                // Unlike the task-tip requests, float-layer failures, including network ones, are
                // passed to the view rather than shown as a toast.
                view.onNewFloatFailed(msg);
            }
        });
    }

    @Override
    public void createNewOrder(String productID, String voucher_id, String voucher_type, String voucher_group_id,
                               String defaultPay, String sid) {
        // If productID is null or empty the repository returns before sending anything, and
        // neither getNewOrderSuccess nor getNewOrderFailed is called.
        repository.requestNewOrder(productID, voucher_id, voucher_type, voucher_group_id,
                defaultPay, sid,
                new ProductInfoRepository.OrderResultCallback() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        view.getNewOrderSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        view.getNewOrderFailed(msg);
                    }
                });
    }

    @Override
    public void refreshCartCount() {
        // A null count leaves the view unchanged.
        SharedSingletonModel.refreshCartNum("2", new CartCountCallback(this));
    }

    /**
     * Package-private, so it can be reached from same-package classes such as CartCountCallback.
     */
    void onCartCountLoaded(ProductinfoCartCountBean data) {
        if (data != null) {
            view.getCartCountSuccess(data);
        }
    }

}

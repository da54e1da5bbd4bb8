/*
 * Presenter for product actions on the search screen: each request method forwards to its own
 * SearchModel and, on success, hands the raw HTTP result to the NewTaskView. Failures are handled
 * call by call. The two task calls show a toast, receivePopBanner reports the failure to the view,
 * search failures go to onSearchListFailed, and brand info, float, want-sell and pop-banner errors
 * are dropped. A cancelable loading dialog bound to the view's activity is used only for search
 * requests that ask for it, and onDestroy releases the model and dismisses the dialog.
 */
package com.welmenex.androidapp.search.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.module.product.ProductInfoRepository;
import com.welmenex.androidapp.search.contract.SearchContract.Views.ActivityProvider;
import com.welmenex.androidapp.search.contract.SearchContract.Views.NewTaskView;
import com.welmenex.androidapp.search.contract.SearchContract.Views.SearchPresenter;
import com.welmenex.androidapp.search.contract.SearchContract.Views.TrackingView;
import com.welmenex.androidapp.search.model.SearchModel;
import com.welmenex.androidapp.search.filter.SearchFilterHelper;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.base.BaseActivity;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.exception.NetException;

public class ProductActionPresenterImpl implements TrackingView, ActivityProvider {
    private final NewTaskView productActionView;
    private final SearchPresenter searchRepository;
    private final DialogHelper loadingDialog;

    public ProductActionPresenterImpl(NewTaskView view) {
        productActionView = view;
        searchRepository = new SearchModel();
        // The view must already be assigned here, because getInstance, used to build the dialog,
        // reads the activity from that view.
        loadingDialog = DialogHelper.newInstance(getInstance());
        loadingDialog.setCancelable(true);
    }

    @Override
    public void reportNewTask(String type, String subType, String productId) {
        searchRepository.reportEvent(type, subType, productId);
    }

    @Override
    public void requestNewTaskTip(String type, String subType, String productId) {
        // On success the task tip result goes to the view; an error only shows its message as a
        // short toast.
        searchRepository.loadNewTaskTip(type, subType, productId, new ProductInfoRepository.ResultCallbackV2() {
            @Override
            public void onSuccess(HttpResultV2 resultV2) {
                productActionView.showNewTaskTip(resultV2);
            }

            @Override
            public void onError(String tips) {
                ToastUtils.showShortToast(tips);
            }
        });
    }

    @Override
    public void completeNewTask(String type, String vouchType, String productId) {
        searchRepository.completeNewTask(type, vouchType, productId, new ProductInfoRepository.ResultCallbackV2() {
            @Override
            public void onError(String tips) {
                ToastUtils.showShortToast(tips);
            }

            @Override
            public void onSuccess(HttpResultV2 resultV2) {
                // The vouchType passed in is handed back to the view together with the result.
                productActionView.completeNewTaskTip(resultV2, vouchType);
            }
        });
    }

    @Override
    public void requestBrandInfo(String id, String typePath, int keywordFrom) {
        searchRepository.loadBrandInfo(id, typePath, keywordFrom, new SearchModel.ResultCallback() {


            @Override
            public void onSuccess(HttpResult bean) {
                productActionView.showBrandInfo(bean);
            }

            // Errors are ignored, so the view receives no callback when brand info fails.
            @Override
            public void onError(NetException netException) {

            }
        });
    }

    @Override
    public void requestNewFloat(String page, String productId, String voucherId, String voucherType) {
        searchRepository.loadNewFloat(page, productId, voucherId, voucherType, new SearchModel.ResultV2Callback() {
            @Override
            public void onSuccess(HttpResultV2 resultV2) {
                productActionView.showNewFLoat(resultV2);
            }

            @Override
            public void onError(String tips) {

            }
        });
    }

    @Override
    public void receivePopBanner(String key, String subMissionID) {
        // Both key and subMissionID must be non-empty; otherwise no request is made and the view
        // gets neither callback.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(subMissionID)){
            searchRepository.loadReceiveResult(key, subMissionID, new SearchModel.ResultV2Callback() {
                @Override
                public void onSuccess(HttpResultV2 resultV2) {
                    productActionView.showReceiveReslut(resultV2);
                }

                @Override
                public void onError(String tips) {
                    productActionView.showReceiveReslutFailed(tips);
                }
            });
        }

    }

    @Override
    public void requestSearchList(ArrayMap<String, String> map, SearchFilterHelper searParamUtil, String trackId, boolean needLoading, String reportJson) {
        // The dialog is shown only when needLoading is set, and both callbacks dismiss it under
        // the same condition. A request without loading therefore never shows or dismisses the
        // dialog.
        if (needLoading){
            loadingDialog.showDialogWithText("");
        }
        searchRepository.searchProducts(map, searParamUtil, trackId, reportJson, new SearchModel.ResultCallback<SearchResultBean>() {
            @Override
            public void onSuccess(HttpResult<SearchResultBean> resultBean) {
                if (needLoading){
                    loadingDialog.dismissDialog();
                }
                productActionView.onSearchListData(resultBean);
            }

            @Override
            public void onError(NetException netException) {
                if (needLoading){
                    loadingDialog.dismissDialog();
                }
                productActionView.onSearchListFailed(netException);
            }
        });
    }

    @Override
    public BaseActivity getInstance() {
        return productActionView.getInstance();
    }





    @Override
    public void requestWantSell(String brandId, String firstLevelCatIds) {
        searchRepository.loadWantSell(brandId, firstLevelCatIds, new SearchModel.ResultV2Callback<WantSellBean>() {
            @Override
            public void onSuccess(HttpResultV2<WantSellBean> resultV2) {
                productActionView.showWantBuy(resultV2);
            }

            @Override
            public void onError(String tips) {

            }
        });
    }

    @Override
    public void requestPopBanner(String key) {
        // An empty key skips the request entirely, so no banner callback reaches the view.
        if (TextUtils.isEmpty(key)) return;
        searchRepository.loadPopBanner(key, new SearchModel.ResultV2Callback() {
            @Override
            public void onSuccess(HttpResultV2 resultV2) {
                productActionView.showPopBanner(resultV2);
            }

            @Override
            public void onError(String tips) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The model is released first, then any visible loading dialog is dismissed.
        searchRepository.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }
}

/*
 * Presenter for the search words screen: each of its three requests shows the loading dialog, asks
 * the SearchModel for data and forwards the result to the SearchHistoryView. Every callback
 * dismisses the dialog, whether the call succeeds or fails. Only the search-word request also
 * tells the view about a network error. onDestroy releases the model and closes the dialog.
 */
package com.welmenex.androidapp.search.presenter;

import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.search.contract.SearchContract.Views.ActivityProvider;
import com.welmenex.androidapp.search.contract.SearchContract.Views.ProductView;
import com.welmenex.androidapp.search.contract.SearchContract.Views.SearchHistoryView;
import com.welmenex.androidapp.search.contract.SearchContract.Views.SearchPresenter;
import com.welmenex.androidapp.search.model.SearchModel;
import com.welmenex.androidapp.utils.base.BaseActivity;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.exception.NetException;

public class SearchWordsPresenterImpl implements ProductView, ActivityProvider {
    private final SearchHistoryView searchView;
    private final DialogHelper loadingDialog;
    private final SearchPresenter searchRepository;

    public SearchWordsPresenterImpl(SearchHistoryView view) {
        searchView = view;
        // searchView must be set before the dialog is created, because getInstance reads the
        // activity from it.
        loadingDialog = DialogHelper.newInstance(getInstance());
        searchRepository = new SearchModel();
        loadingDialog.setCancelable(true);
    }

    @Override
    public void showProduct(String keyword) {
        loadingDialog.showDialogWithText("");
        searchRepository.loadString(keyword, new SearchModel.ResultCallback() {
            @Override
            public void onSuccess(HttpResult bean) {
                // The keyword is passed back together with the result through the two-argument
                // onCearHistory; the history load below uses the one-argument form.
                searchView.onCearHistory(keyword, bean);
                loadingDialog.dismissDialog();
            }

            @Override
            public void onError(NetException netException) {
            // A failure only closes the dialog; the view is not told.
            loadingDialog.dismissDialog();
            }
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialogWithText("");
        searchRepository.loadHistory(new SearchModel.ResultCallback() {


            @Override
            public void onSuccess(HttpResult bean) {
                searchView.onCearHistory(bean);
                loadingDialog.dismissDialog();
            }

            @Override
            public void onError(NetException netException) {
                loadingDialog.dismissDialog();
            }
        });

    }

    @Override
    public void showCount(String bid, int keywordFrom) {
        loadingDialog.showDialogWithText("");
        searchRepository.loadSearchWord(bid, keywordFrom, new SearchModel.ResultCallback() {


            @Override
            public void onSuccess(HttpResult bean) {
                searchView.onSearchWords(bean);
                loadingDialog.dismissDialog();
            }

            @Override
            public void onError(NetException netException) {
            // Unlike the other two requests, a failure here also calls netError on the view after
            // closing the dialog.
            loadingDialog.dismissDialog();
                searchView.netError();
            }
        });
    }

    @Override
    public BaseActivity getInstance() {
        return searchView.getInstance();
    }

    @Override
    public void onDestroy() {
        searchRepository.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }
}

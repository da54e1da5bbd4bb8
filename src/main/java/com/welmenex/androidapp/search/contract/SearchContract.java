/*
 * Declares the interfaces that the search screens and their data layer share, all nested under
 * Views. SearchPresenter lists the requests the search model performs, and SearchModel implements
 * it in this code. Each of those requests reports back through SearchModel.ResultCallback,
 * SearchModel.ResultV2Callback or ProductInfoRepository.ResultCallbackV2. The view interfaces
 * receive the finished HttpResult or HttpResultV2 objects, or a throwable or message on failure,
 * and several of them expose getInstance so the host BaseActivity can be reached. Three of the
 * groups declare an onDestroy hook.
 */
package com.welmenex.androidapp.search.contract;

import android.util.ArrayMap;

import com.welmenex.androidapp.bean.BrandBean;
import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerTimeBean;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.search.model.SearchModel;
import com.welmenex.androidapp.search.filter.SearchFilterHelper;
import com.welmenex.androidapp.module.product.ProductInfoRepository;
import com.welmenex.androidapp.utils.base.BaseActivity;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;

public interface SearchContract {
    public interface Views {
        interface ActivityProvider {
            BaseActivity getInstance();
        }

        //曝光
        interface TrackingView {
            void requestBrandInfo(String subject, String datetime, int exposureCount);

            void requestNewTaskTip(String subject, String datetime, String productHexId);

            void requestNewFloat(String subject, String datetime, String productHexId, String duplicateId);

            void completeNewTask(String subject, String datetime, String productHexId);

            void reportNewTask(String subject, String datetime, String productHexId);

            void receivePopBanner(String productHexId, String datetime);

            void requestSearchList(ArrayMap<String, String> options, SearchFilterHelper searchFilterHelper, String moduleId, boolean isTerm, String reqId);

            void requestWantSell(String datetime, String track_id);

            void requestPopBanner(String datetime);

            void onDestroy();
        }

        interface SearchPresenter {
            void reportEvent(String type, String subType, String productId);

            void loadNewFloat(String page, String productId, String voucherId, String voucherType, final SearchModel.ResultV2Callback resultCallback);

            /**
             * In SearchModel this sends the term to the deleteSearch endpoint and reports only a
             * successful result; other outcomes produce no callback.
             */
            void loadString(String term, final SearchModel.ResultCallback resultCallback);

            /**
             * SearchModel forwards both network and server failures of this call to
             * callback.onError as a NetException.
             */
            void loadSearchWord(String bid, int keywordFrom, SearchModel.ResultCallback callback);

            void loadBrandInfo(String id, String typePath, int keywordFrom, final SearchModel.ResultCallback resultCallback);

            void loadReceiveResult(String key, String subMissionID, final SearchModel.ResultV2Callback resultCallback);

            /**
             * SearchModel turns requestMap, trackId and reportJson into a URL through
             * searParamUtil. It assigns filter unique keys to a successful result before calling
             * back.
             */
            void searchProducts(ArrayMap<String, String> requestMap, SearchFilterHelper searParamUtil, String trackId, String reportJson, final SearchModel.ResultCallback resultCallback);

            /**
             * SearchModel implements this with the same deleteSearch endpoint as loadString,
             * passing an empty term.
             */
            void loadHistory(final SearchModel.ResultCallback resultCallback);


            /**
             * 求购入口
             */
            void loadWantSell(String brandId, String firstLevelCatIds, final SearchModel.ResultV2Callback<WantSellBean> resultV2Callback);

            /**
             * Results arrive as a raw HttpResultV2 because the callback type here is not
             * parameterized.
             */
            void loadPopBanner(String key, final SearchModel.ResultV2Callback resultV2Callback);

            /**
             * Unlike the other loaders, this method and completeNewTask report through
             * ProductInfoRepository.ResultCallbackV2, so the caller must supply that interface.
             */
            void loadNewTaskTip(String type, String subType, String productId, ProductInfoRepository.ResultCallbackV2 resultV2Callback);

            void completeNewTask(String type, String subType, String productId, ProductInfoRepository.ResultCallbackV2 resultV2Callback);

            /**
             * SearchModel's implementation is empty, so calling it does not stop requests that are
             * already subscribed.
             */
            void onDestroy();
        }

        public interface ProductView {
            void showCount(String subject, int exposureCount);

            void showProduct(String allListRequestParams);

            void showLoading();

            void onDestroy();
        }

        /**
         * 搜索记录页ui接口
         */
        public interface SearchHistoryView {

            /**
             * Receives a raw HttpResult; the payload type is not fixed by this interface.
             */
            void onSearchWords(HttpResult result);

            void onCearHistory(final HttpResult result);

            /**
             * Overload of the method above that also receives a clearKey; implementers must
             * provide both versions.
             */
            void onCearHistory(String clearKey, final HttpResult result);

            /**
             * Signals a network failure without passing any detail.
             */
            void netError();

            BaseActivity getInstance();
        }

         /**
         * 搜索相关ui接口
         */
        public interface NewTaskView {

            /**
             * 搜索列表请求成功返回
             *
             * @param result
             */
            void onSearchListData(final HttpResult<SearchResultBean> result);

            /**
             * 请求失败
             *
             * @param throwable
             */
            void onSearchListFailed(final Throwable throwable);

            void netError();

            /**
             * 展示品牌信息
             *
             * @param brandBeanHttpResult
             */
            void showBrandInfo(HttpResult<BrandBean> brandBeanHttpResult);

            /**
             * 展示弹出框
             *
             * @param b
             */
            void showReceiveReslut(HttpResultV2<SearchResultPopBannerTimeBean> b);

            /**
             * 展示弹出框（失败）
             */
            void showReceiveReslutFailed(String msg);

            /**
             * 展示弹出框
             *
             * @param mPopBannerHttpResultV2
             */
            void showPopBanner(HttpResultV2<SearchResultPopBannerBean> mPopBannerHttpResultV2);

            /**
             * 求购弹出框
             *
             * @param mWantSellHttpResultV2
             */
            void showWantBuy(HttpResultV2<WantSellBean> mWantSellHttpResultV2);

            /**
             * Receives the new-task tip payload; the parameter name matches showPopBanner's, but
             * the type here is NewTaskTipBean.
             */
            void showNewTaskTip(HttpResultV2<NewTaskTipBean> mPopBannerHttpResultV2);

            ///新手任务完成
            public void completeNewTaskTip(HttpResultV2<CompleteNewTaskBean> mPopBannerHttpResultV2, String code);

            void showNewFLoat(HttpResultV2<NewFloatBean> newFloatBeanHttpResultV2);

            /**
             * Gives callers the BaseActivity behind this view.
             */
            BaseActivity getInstance();

        }
    }

}

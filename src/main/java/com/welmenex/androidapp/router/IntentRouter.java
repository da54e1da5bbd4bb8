package com.welmenex.androidapp.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.activity.ProductInfoPicActivity;
import com.welmenex.androidapp.bean.AlbumSelectRouterData;
import com.welmenex.androidapp.bean.CartRouterData;
import com.welmenex.androidapp.bean.EventSelectHomeTab;
import com.welmenex.androidapp.bean.IdentifyCaptureBean;
import com.welmenex.androidapp.bean.ImageCameraRouterData;
import com.welmenex.androidapp.bean.JsJumpSaData;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoPicRouterData;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.ProductMediaViewRouterData;
import com.welmenex.androidapp.bean.SearchResultFinishEvent;
import com.welmenex.androidapp.bean.SearchResultRouterData;
import com.welmenex.androidapp.bean.SellerRouterData;
import com.welmenex.androidapp.bean.TakePictureJsonBean;
import com.welmenex.androidapp.bean.VideoPlayRouterData;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bridge.bean.JsTakeSellerPhotoData;
import com.welmenex.androidapp.module.cart.CartActivity;
import com.welmenex.androidapp.module.common.ImageCameraActivity;
import com.welmenex.androidapp.module.common.VideoPlayActivity;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.view.PhoneBindActivity;
import com.welmenex.androidapp.module.login.view.PhoneLoginActivity;
import com.welmenex.androidapp.module.product.ProductInfoV4BActivity;
import com.welmenex.androidapp.module.product.ProductMediaViewActivity;
import com.welmenex.androidapp.module.product.infopic.ProductConditionLevelActivity;
import com.welmenex.androidapp.module.product.infopic.ProductSuitConditionLevelActivity;
import com.welmenex.androidapp.module.qa.QaDetailActivity;
import com.welmenex.androidapp.module.qa.QaSubmitSuccessActivity;
import com.welmenex.androidapp.module.search.activity.PicSearchCameraActivity;
import com.welmenex.androidapp.module.search.view.PicSearchResultActivity;
import com.welmenex.androidapp.module.search.view.SearchActivity;
import com.welmenex.androidapp.module.search.view.SearchResultActivityB;
import com.welmenex.androidapp.module.selector.AlbumSelectActivity;
import com.welmenex.androidapp.module.push.PushJump;
import com.welmenex.androidapp.module.seller.SellerActivity;
import com.welmenex.androidapp.module.seller.SellerDialogActivity;
import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.ActivityStack;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 组件间的界面跳转，以及跳转参数的存取
 */
public class IntentRouter {

    /**
     * The first three keys are written by both openPicSearchResult and openSearchResultB, each
     * from the SearchResultRouterData field of the same name; SEARCH_PIC_URL is written only by
     * openPicSearchResult.
     */
    public static final String RECOMMEND_CHANGE_KEYWORD = "recommendChangeKeyword";
    public static final String POSITIONAL_ORDER = "positional_order";
    public static final String SEARCH_WORD = "search_word";
    public static final String SEARCH_PIC_URL  = "search_pic_url";

    /**
     * Written by putFromLiveRoomId when openProductInfo copies
     * ProductInfoRouterData.getFromLiveRoomId, and read back by getFromLiveRoomId.
     */
    public static final String FROM_LIVE_ROOM_ID  = "from_live_room_id";

    public static final String SELLER_SID = "seller_sid";

    /**
     * URL carries the page address for NomalActivity and FadeInH5Activity; putUrl,
     * buildNormalIntent and the openWeb methods write it, and getUrl reads it.
     */
    public static final String URL = "url";
    public static final String IMG_URL = "imgUrl";

    /**
     * A boolean read by isH5EventClose, which defaults to false; among the open methods only
     * openWebUrlWithClose sets it.
     */
    public static final String H5_EVENT_CLOSE = "h5_event_close";
    /**
     * The content photo keys hold an int index and two strings, written by putContentPhotoIndex,
     * putContentProductId and putContentProductArea and by their aliases putIndex, putPosition,
     * putImageProductId and putImageType.
     */
    public static final String CONTENT_PHOTO_INDEX = "content_photo_index";
    public static final String CONTENT_PHOTO = "content_photo";
    public static final String CONTENT_PRODUCT_ID = "content_product_id";
    public static final String CONTENT_PRODUCT_AREA = "content_product_area";
    public static final String TITLE = "title";
    public static final String DOLLAR_TITLE = "$title";

    /**
     * openProductCondition stores the whole ProductFlawBean under this key, next to the tab
     * indexes, product id and track id.
     */
    public static final String PRODUCT_FLAW_BEAN = "product_flaw_bean";

    /**
     * Keys for the search page and the search result pages; SEARCH_KEYWORD is written only by
     * openSearchWithKeyword and read by getKeyword.
     */
    public static final String SEARCH_HINT = "search_hint";
    public static final String SEARCH_HINT_URL = "search_hint_url";
    public static final String SEARCH_BID = "search_bid";
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String SEARCH_URL = "search_url";
    public static final String APP_DEVICE_ACTIVITY_DATA = "appdeviceactivity_data";
    public static final String VIDEO_PREVIEW_PID = "videopreview_pid";
    /**
     * Holds an int; getInterfaceSource returns 0 when it is missing.
     */
    public static final String INTERFACE_SOURCE = "interfaceSource";
    /**
     * Private, so only putJmSubType and getJmSubType touch this key directly; the open methods
     * here write 1 for pages loaded from a URL and 2 from openNormalActivity.
     */
    private static final String JM_SUB_TYPE = "jm_sub_type";
    /**
     * The lowercase "productid" key is written by putProductId and openProductCondition and read
     * by getProductId.
     */
    private static final String PRODUCT_ID = "productid";
    public static final String VIEW_FROM = "viewfrom";
    public static final String VIEW_FROM_SNAKE = "view_from";
    public static final String VFM = "vfm";
    public static final String SID = "sid";

    /**
     * SOURCE_PATH is the most widely written key: the open methods, putSourcePath and the aliases
     * putSource and putPageUrl all store into it, and getSourcePath and getReferrer read it.
     */
    public static final String SOURCE_PATH = "sourcePath";
    public static final String SOURCE_SUB_PATH = "sourceSubPath";
    public static final String TRACK_ID = "track_id";

    public static final String SHARE_USER_ID = "shareUserID";

    public static final String PUSH_ID = "push_id";

    public static final String DESCRIBE = "describe";
    public static final String ID = "id";
    /** 商品类型 */
    public static final String TYPE = "type";
    /**
     * The single-letter key "s" is filled from ProductInfoRouterData.getProductS and read by
     * getSValue and getProductS.
     */
    public static final String S_KEY = "s";
    public static final String FROM_PAGE = "fromPage";
    public static final String  IMAGE_GUIDE = "imageGuide";
    public static final String  ANIMATION_TYPE = "animationType";
    public static final String SA_DATA = "saData";
    public static final String LIST_SORT = "list_sort";
    public static final String HAVE_TALK = "haveTalk";

    /** 是否为拍单下单  */
    public static final String SNAPSHOT_MODE = "snapshot_mode";
    /**
     * ORDER_ID uses the key "oid"; both order keys are written by openProductInfo from the
     * snapshot fields of ProductInfoRouterData.
     */
    public static final String ORDER_ID = "oid";
    public static final String ORDER_ITEM_ID = "order_item_id";

    /** 路由框架的数据传递 */
    public static final String ROUTER_DATA = "router_data";

    /** 关键词搜索来源 */
    public static final String KEYWORD_FROM = "keywordFrom";

    /**
     * A null intent gives an empty string, while an intent without the key gives null, because
     * getStringExtra returns null for a missing key; the string getters below follow the same rule
     * unless noted.
     */
    public static String getTitle(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(TITLE);
        } else {
            return "";
        }
    }

    /**
     * A null url is skipped, so an earlier URL extra is kept; the intent itself is not checked, so
     * a null intent with a non-null url throws NullPointerException.
     */
    public static void putUrl(Intent intent, String url) {
        if (url != null) {
            intent.putExtra(URL, url);
        }
    }

    /**
     * Same rule as getTitle: "" for a null intent, null when the key is absent.
     */
    public static String getTrackId(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(TRACK_ID);
        } else {
            return "";
        }
    }

    /**
     * Like putUrl, a null value is skipped and a null intent is not guarded.
     */
    public static void putImgUrl(Intent intent, String url) {
        if (url != null) {
            intent.putExtra(IMG_URL, url);
        }
    }

    public static String getVfm(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(VFM);
        } else {
            return "";
        }
    }

    /**
     * Stored as an int, so getInterfaceSource must read it with getIntExtra.
     */
    public static void putInterfaceSource(final Intent intent, final int source) {
        if (intent != null) {
            intent.putExtra(INTERFACE_SOURCE, source);
        }
    }

    /**
     * Reads VIEW_FROM only; nothing here reads VIEW_FROM_SNAKE.
     */
    public static String getViewFrom(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(VIEW_FROM);
        } else {
            return "";
        }
    }

    /**
     * The order id is written even when null, so getOrderId then returns null rather than "".
     */
    public static void putSnapshotOrderId(final Intent intent, final String orderId) {
        if (intent != null) {
            intent.putExtra(ORDER_ID, orderId);
        }
    }

    /**
     * requestCode is a primitive int, so the album page is always started for result through
     * startIntent; a null activity or data opens nothing.
     */
    public static void openAlbumSelect(final Activity act,
                                       final AlbumSelectRouterData data,
                                       final int requestCode) {
        if(act == null || data == null) {
            return;
        }
        Intent intent = new Intent(act, AlbumSelectActivity.class);
        // The router data travels whole and is read back with getRouterData.
        intent.putExtra(ROUTER_DATA, data);
        startIntent(act, intent, requestCode);
    }

    /**
     * Written even when null, in the same way as putSnapshotOrderId.
     */
    public static void putSnapshotOrderItemId(final Intent intent, final String orderItemId) {
        if (intent != null) {
            intent.putExtra(ORDER_ITEM_ID, orderItemId);
        }
    }

    /** 打开购物车首页 */
    public static void openCart(final Context ctx, final CartRouterData data, final Integer requestCode) {
        // data is not checked; putRouterData then stores a null extra and getRouterData on the
        // cart side returns null.
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, CartActivity.class);
        putRouterData(intent,  data);
        startIntent(ctx, intent, requestCode);
    }

    /**
     * A null type is still written, unlike the string helpers that skip nulls.
     */
    public static void putAnimationType(final Intent intent, final String type) {
        if (intent != null) {
            intent.putExtra(ANIMATION_TYPE, type);
        }
    }

    /**
     * The url goes under SOURCE_PATH, not URL, and the sub type is 2, whereas the URL-loading
     * openers use 1; no request code is passed.
     */
    public static void openNormalActivity( final Context ctx, final String url) {
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, NomalActivity.class);
        putSourcePath(intent, url);
        putJmSubType(intent, 2);
        startIntent(ctx, intent, null);
    }

    /**
     * Null values are skipped; the intent is not null-checked.
     */
    public static void putImageGuide(Intent intent, String value) {
        if (value != null) {
            intent.putExtra(IMAGE_GUIDE, value);
        }
    }

    /** 打开淡入淡出H5 */
    public static void openFadeInH5(Activity activity, String url) {
        // The url must be non-empty. FLAG_ACTIVITY_NEW_TASK is added although the context is an
        // Activity, and startIntent then calls activity.startActivity because the request code is
        // null.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, FadeInH5Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putUrl(intent, url);
        startIntent(activity, intent, null);
    }

    /**
     * Null ids are skipped, so getProductId then returns null for the missing key.
     */
    public static void putProductId(Intent intent, String id) {
        if (id != null) {
            intent.putExtra(PRODUCT_ID, id);
        }
    }

    /**
     * buildNormalIntent returns null for a null context or an empty url, and startIntent returns
     * early on a null intent, so such input opens nothing.
     */
    public static void openHttpUrl(final Context ctx, final String httpUrl, final Integer requestCode) {
        Intent intent = buildNormalIntent(ctx, httpUrl);
        startIntent(ctx, intent, requestCode);
    }

    /**
     * The value is written even when null; getListSort turns both a null intent and a missing
     * value into "".
     */
    public static void putListSort(final Intent intent, final String listSort) {
        if (intent != null) {
            intent.putExtra(LIST_SORT, listSort);
        }
    }

    /**
     * Launching through the Fragment sends the result to that fragment's onActivityResult rather
     * than to the host activity; a detached fragment, which has no context, opens nothing.
     */
    public static void openHttpUrlFromFragment(final Fragment fm, final String httpUrl, @Nullable final Integer requestCode) {
        if (fm == null || fm.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(httpUrl)) {
            return;
        }
        Intent intent = buildNormalIntent(fm.getContext(), httpUrl);
        if(requestCode == null) {
            fm.startActivity(intent);
        } else {
            fm.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Null values are skipped; the intent is not null-checked.
     */
    public static void putSValue(Intent intent, String value) {
        if (value != null) {
            intent.putExtra(S_KEY, value);
        }
    }

    /**
     * The activity stack is unwound to home before the event is posted, so the tab is chosen on
     * the home screen rather than on the page that called this.
     */
    public static void selectHomeTab(final int index) {
        ActivityStack.INSTANCE.backToHome();
        EventBusUtils.postSafely(new EventSelectHomeTab(index));
    }

    /**
     * The sa data is stored as Serializable even when null; getSaData returns null for anything
     * that is not a JsJumpSaData.
     */
    public static void putSaData(final Intent intent, final JsJumpSaData saData) {
        if (intent != null) {
            intent.putExtra(SA_DATA, saData);
        }
    }

    /**
     * With a null requestCode startIntent does a plain start; otherwise the page is opened for
     * result.
     */
    public static void openIdentifyCamera(final Activity act, final IdentifyCaptureBean bean, final Integer requestCode) {
        if (act == null) {
            return;
        }
        // 鉴别拍照与卖家、回收拍照共用拍照页 TakePictrueActivity
        Intent intent = new Intent(act, TakePictrueActivity.class);
        // The bean is passed as a JSON string, not as a Serializable, under the key that
        // TakePictrueActivity declares.
        intent.putExtra(TakePictrueActivity.TAKEPICTRUE_JSON_DATA, JsonUtils.toJson(bean));
        startIntent(act, intent, requestCode);
    }

    /**
     * The product type goes under TYPE and is read back by getType or getProductType.
     */
    public static void putProductType(Intent intent, String productType) {
        if (productType != null) {
            intent.putExtra(TYPE, productType);
        }
    }

    /**
     * 打开图片相机
     *
     * @param act 必须Activity
     */
    public static void openImageCamera(final Activity act, final ImageCameraRouterData data, final Integer requestCode) {
        // Both the activity and the data are required.
        if (act == null || data == null) {
            return;
        }
        // The opening activity's hashCode is written into the caller's data object before it is
        // put in the intent, so the value travels with the launch.
        data.setSourcePageHashCode(act.hashCode());
        Intent intent = new Intent(act, ImageCameraActivity.class);
        // The literal "router_data" equals ROUTER_DATA, so getRouterData on the camera side finds
        // it.
        intent.putExtra("router_data", data);
        startIntent(act, intent, requestCode);
    }

    /**
     * A null intent is ignored; a null routerData is stored as a null extra.
     */
    public static void putRouterData(final Intent intent, final Serializable routerData) {
        if (intent != null) {
            intent.putExtra(ROUTER_DATA, routerData);
        }
    }

    /**
     * The web host is prefixed with no scheme check, so url is treated as a path: "/help" becomes
     * webHost + "/help". The page is opened for result with request code 0.
     */
    public static void openWebUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url) || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NomalActivity.class);
        putJmSubType(intent, 1);
        putUrl(intent, AppEnvManager.getInstance().getWebHost() + url);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Null ids are skipped; the intent is not null-checked.
     */
    public static void putSid(Intent intent, String id) {
        if (id != null) {
            intent.putExtra(SID, id);
        }
    }

    public static void openAllUrl(Activity activity, String allUrl) {
        if (TextUtils.isEmpty(allUrl) || activity == null) {
            return;
        }
        if(!allUrl.startsWith("http")){
            allUrl = AppEnvManager.getInstance().getWebHost() + allUrl;
        }
        Intent intent = new Intent(activity, NomalActivity.class);
        putJmSubType(intent, 1);
        putUrl(intent, allUrl);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Stored as a boolean that isSnapshotMode reads with a default of false.
     */
    public static void putSnapshotMode(final Intent intent, final boolean mode) {
        if (intent != null) {
            intent.putExtra(SNAPSHOT_MODE, mode);
        }
    }

    /**
     * Uses the same http prefix rule as openAllUrl, and also sets H5_EVENT_CLOSE from close so the
     * page can read it with isH5EventClose.
     */
    public static void openWebUrlWithClose(Activity activity, String allUrl, boolean close) {
        if (TextUtils.isEmpty(allUrl)) {
            return;
        }
        if(!allUrl.startsWith("http")){
            allUrl = AppEnvManager.getInstance().getWebHost() + allUrl;
        }
        Intent intent = new Intent(activity, NomalActivity.class);
        putJmSubType(intent, 1);
        putH5EventClose(intent, close);
        putUrl(intent, allUrl);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Null paths are skipped, so an earlier SOURCE_PATH is kept.
     */
    public static void putSourcePath(Intent intent, String sourcePath) {
        if (sourcePath != null) {
            intent.putExtra(SOURCE_PATH, sourcePath);
        }
    }

    /**
     * Starts through the plain context with no new-task flag; Android rejects that from a
     * non-Activity context, which is why openUrl sends only Activity contexts here and all others
     * to openWebUrlInNewTask.
     */
    public static void openWebUrlInContext(Context context, String allUrl) {
        if (TextUtils.isEmpty(allUrl)) {
            return;
        }
        if(!allUrl.startsWith("http")){
            allUrl = AppEnvManager.getInstance().getWebHost() + allUrl;
        }
        Intent intent = new Intent(context, NomalActivity.class);
        putJmSubType(intent, 1);
        putUrl(intent, allUrl);
        context.startActivity(intent);
    }

    /**
     * Null values are skipped; the intent is not null-checked.
     */
    public static void putSourceSubPath(Intent intent, String sourcePath) {
        if (sourcePath != null) {
            intent.putExtra(SOURCE_SUB_PATH, sourcePath);
        }
    }

    /** 在新任务栈中打开网页 */
    public static void openWebUrlInNewTask(Context context, String allUrl) {
        // Same http prefix rule as openAllUrl; FLAG_ACTIVITY_NEW_TASK lets this start from an
        // Application or Service context.
        if (TextUtils.isEmpty(allUrl)) {
            return;
        }
        if(!allUrl.startsWith("http")){
            allUrl = AppEnvManager.getInstance().getWebHost() + allUrl;
        }
        Intent intent = new Intent(context, NomalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putJmSubType(intent, 1);
        putUrl(intent, allUrl);
        context.startActivity(intent);
    }

    /**
     * The intent is not null-checked; the aliases putPageType, putClassType and putFragmentType
     * all write this same key, so the last call wins.
     */
    public static void putJmSubType(Intent intent, int jmSubType) {
        intent.putExtra(JM_SUB_TYPE, jmSubType);
    }

    /**
     * 搜索页，传域名地址
     * @param activity     Activity
     * @param searchUrl    搜索地址
     * @param searchHint   默认提示词
     * @param sourcePath   上个页面埋点路径
     * @param searchHintUrl  增强版默认提示词跳转路径
     * @param fromSearchResult 是否从搜索结果页跳转过来的
     */
    public static void openSearch(Activity activity, String searchUrl, String searchHint, String sourcePath,
                                    String searchHintUrl, boolean fromSearchResult) {
        // Delegates with fromH5SecKill set to false.
        openSearchActivity(activity, searchUrl, searchHint, sourcePath, searchHintUrl, fromSearchResult, false);
    }

    public static void putTitle(Intent intent, String title) {
        if (intent != null) {
            intent.putExtra(TITLE, title);
        }
    }

    /**
     * 搜索页，传域名地址
     * @param activity     Activity
     * @param searchUrl    搜索地址
     * @param searchHint   默认提示词
     * @param sourcePath   上个页面埋点路径
     * @param searchHintUrl  增强版默认提示词跳转路径
     * @param fromSearchResult 是否从搜索结果页跳转过来的
     * @param fromH5SecKill  否是从h5秒杀页跳转过来
     */
    public static void openSearchActivity(Activity activity, String searchUrl, String searchHint, String sourcePath,
                                    String searchHintUrl, boolean fromSearchResult, boolean fromH5SecKill) {
        // Only searchUrl is checked; every other extra is written even when null.
        if (TextUtils.isEmpty(searchUrl)) {
            return;
        }
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(SOURCE_PATH, sourcePath);
        // 默认提示词
        intent.putExtra(SEARCH_HINT, searchHint);
        // 默认提示词地址
        intent.putExtra(SEARCH_HINT_URL, searchHintUrl);
        intent.putExtra(SEARCH_URL, searchUrl);
        // These two flags use literal keys rather than constants.
        intent.putExtra("from_h5_sec_kill", fromH5SecKill);
        intent.putExtra("from_search_result", fromSearchResult);
        // The search page is always opened for result with request code 0.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Null ids are skipped, so an earlier TRACK_ID is kept.
     */
    public static void putTrackId(Intent intent, String id) {
        if (id != null) {
            intent.putExtra(TRACK_ID, id);
        }
    }

    /** 打开手机号绑定页面 */
    public static void openPhoneBind(final Context ctx, final LoginRouterData data, final Integer requestCode) {
        // The login router data is passed whole under ROUTER_DATA.
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, PhoneBindActivity.class);
        putRouterData(intent, data);
        startIntent(ctx, intent, requestCode);
    }

    /**
     * Null values are skipped; getVfm then returns null for the missing key.
     */
    public static void putVfm(Intent intent, String vfm) {
        if (vfm != null) {
            intent.putExtra(VFM, vfm);
        }
    }

    /** 打开登录页面 */
    public static void openPhoneLogin(final Context ctx, final LoginRouterData data, final Integer requestCode) {
        // Same pattern as openPhoneBind, with PhoneLoginActivity as the target.
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, PhoneLoginActivity.class);
        putRouterData(intent, data);
        startIntent(ctx, intent, requestCode);
    }

    /**
     * Writes VIEW_FROM, the key getViewFrom reads.
     */
    public static void putViewFrom(Intent intent, String viewFrom) {
        if (viewFrom != null) {
            intent.putExtra(VIEW_FROM, viewFrom);
        }
    }

    /** 打开拍照搜索 */
    public static void openPicSearch(final Activity act, final PicSearchRouterData data) {
        // Both arguments are required before anything else runs.
        if (act == null || data == null) {
            return;
        }
        // The launch is deferred to the Host.runWithActivity callback; the lambda returns
        // kotlin.Unit.INSTANCE because the callback is a Kotlin function type that returns Unit.
        Host.getInstance().runWithActivity(act, () -> {
            Intent intent = new Intent(act, PicSearchCameraActivity.class);
            intent.putExtra(ROUTER_DATA, data);
            startIntent(act, intent, null);
            return kotlin.Unit.INSTANCE;
        });

    }

    /**
     * The launch mode comes from two inputs. With an Activity and a null code it does a plain
     * start; with an Activity and code 100 it calls startActivityForResult(intent, 100); with an
     * Application context and code 100 it adds the new-task flag and does a plain start, and the
     * code is dropped because only an Activity can receive results.
     */
    public static void startIntent(final Context ctx, final Intent intent, final Integer requestCode) {
        if (ctx == null || intent == null) {
            return;
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity)ctx;
            if (requestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    /**
     * 打开图片搜索结果页 new
     */
    public static void openPicSearchResult(final Context context, final SearchResultRouterData data) {
        // The SearchResultRouterData fields are copied one by one under separate keys, and the
        // page is started with context.startActivity directly, so there is no request code.
        if (context == null || data == null) {
            return;
        }
        Intent intent = new Intent(context, PicSearchResultActivity.class);
        // The literal keys "serach_bang_pids" and "search" must match what the result page reads.
        intent.putExtra("serach_bang_pids", data.pids);
        intent.putExtra(SEARCH_HINT, data.hint);
        intent.putExtra("search", data.keyword);
        intent.putExtra(TRACK_ID, data.trackId);
        intent.putExtra(KEYWORD_FROM, data.keywordFrom);
        intent.putExtra(SEARCH_URL, data.searchUrl);
        intent.putExtra(SOURCE_PATH, data.sourcePath);
        intent.putExtra(SOURCE_SUB_PATH, data.sourceSubPath);
        intent.putExtra(RECOMMEND_CHANGE_KEYWORD, data.recommendChangeKeyword);
        intent.putExtra(POSITIONAL_ORDER, data.positional_order);
        intent.putExtra(SEARCH_WORD, data.search_word);
        intent.putExtra(SEARCH_PIC_URL, data.search_pic_url);
        context.startActivity(intent);
    }

    public static void openProductCondition(final Context ctx,
                                            final ProductFlawBean flawBean,
                                            final int tabPosition,
                                            final int subTabPosition,
                                            final String productId,
                                            final String trackId,
                                            final Integer requestCode) {
        // Both the context and the flaw bean are required.
        if (ctx == null || flawBean == null) {
            return;
        }
        // The target is chosen by flawBean.isSuitDefects(): true opens
        // ProductSuitConditionLevelActivity, false opens ProductConditionLevelActivity; both get
        // the same extras.
        Intent intent = new Intent(ctx, flawBean.isSuitDefects() ?
                ProductSuitConditionLevelActivity.class: ProductConditionLevelActivity.class);
        intent.putExtra(PRODUCT_FLAW_BEAN, flawBean);
        intent.putExtra("int_tab_index", tabPosition);
        intent.putExtra("int_sub_tab_index", subTabPosition);
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(TRACK_ID, trackId);
        // A result is requested only when requestCode is non-null and ctx is an Activity; every
        // other case is a plain start.
        if (requestCode != null && ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
    }

    /**
     * 打开商品详情页
     * @param ctx 上下文
     * @param data 路由参数
     */
    public static void openProductInfo(final Context ctx, final ProductInfoRouterData data, final Integer requestCode) {
        // Instead of passing the router data whole, each ProductInfoRouterData field is flattened
        // into its own extra.
        if(ctx == null || data == null) {
            return;
        }
        Intent intent = new Intent(ctx, ProductInfoV4BActivity.class);
        // The string helpers from putProductId through putImageGuide skip nulls, so missing fields
        // leave their keys absent. putListSort, putAnimationType, putSaData, putSnapshotOrderId,
        // putSnapshotOrderItemId and putFromLiveRoomId write nulls as well.
        putProductId(intent, data.getProductId());
        putVfm(intent, data.getVfm());
        putSid(intent, data.getSid());
        putViewFrom(intent, data.getViewFrom());
        putSourcePath(intent, data.getSourcePath());
        putSourceSubPath(intent, data.getSourceSubPath());
        putProductType(intent, data.getProductType());
        putSValue(intent, data.getProductS());
        putTrackId(intent, data.getTrackId());
        // The banner tag is stored under the IMAGE_GUIDE key.
        putImageGuide(intent, data.getBannerTag());
        putListSort(intent, data.getListSort());
        putAnimationType(intent, data.getAnimationStyle());
        putSaData(intent, data.getSaData());
        putSnapshotMode(intent, data.isSnapshotMode());
        putSnapshotOrderId(intent, data.getSnapshotOrderId());
        putSnapshotOrderItemId(intent, data.getSnapshotOrderItemId());
        putFromLiveRoomId(intent, data.getFromLiveRoomId());
        putInterfaceSource(intent, data.getInterfaceSource());
        startIntent(ctx, intent, requestCode);
    }

    /**
     * Uses the application context, so no Activity is needed. The toasts are posted to a
     * main-looper Handler, so this can be called from a background thread.
     */
    public static void downloadUpdatePackage(String url) {
        Context context = AppContextHolder.getApplication();
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            openSystemBrowser(url);
            handler.post(() -> Toast.makeText(context, "正在前往系统浏览器下载更新包", Toast.LENGTH_LONG).show());
        } catch(Throwable re) {
            handler.post(() -> Toast.makeText(context, "下载更新包失败", Toast.LENGTH_LONG).show());
        }
    }

    /**
     * data is not checked and may be stored as a null ROUTER_DATA extra.
     */
    public static void openProductInfoPic(final Context ctx, final ProductInfoPicRouterData data,
                                          final Integer reqCode) {
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, ProductInfoPicActivity.class);
        intent.putExtra(ROUTER_DATA, data);
        startIntent(ctx, intent, reqCode);
    }

    /** 界面向右滑出的转场动画 */
    public static void overridePendingSlideOut(Activity activity) {
        if (activity != null) {
            // An enter animation of 0 means the incoming screen does not animate. Android applies
            // overridePendingTransition only right after startActivity or finish.
            activity.overridePendingTransition(0, R.anim.base_slide_right_out);
        }
    }

    /**
     * 打开商品媒体展示界面
     * @param ctx Context
     * @param data 商品媒体展示界面路由参数
     * @param requestCode 请求码，为空时不等待结果
     */
    public static void openProductMediaView(final Context ctx,
                                            final ProductMediaViewRouterData data,
                                            final Integer requestCode) {
        // Both the context and the data are required.
        if(ctx == null || data == null) {
            return;
        }
        Intent intent = new Intent(ctx, ProductMediaViewActivity.class);
        putRouterData(intent, data);
        startIntent(ctx, intent, requestCode);
    }

    public static void overridePendingSlideIn(Activity activity) {
        if (activity != null) {
            // Pairs a left slide-in for the new screen with a right slide-out for the old one;
            // call it right after the launch.
            activity.overridePendingTransition(R.anim.hbl_live_slide_left_in, R.anim.slide_right_out);
        }
    }

    /** 打开QA详情页面 */
    public static void openQaDetail(final Context context, String QAID, String sourcePath, String sourceSubPath, String trackId) {
        // The QA id is required and travels under the literal key "QA_ID".
        if (context == null || TextUtils.isEmpty(QAID)) {
            return;
        }
        final Intent intent = new Intent(context, QaDetailActivity.class);
        intent.putExtra("QA_ID", QAID);
        putSourcePath(intent, sourcePath);
        putSourceSubPath(intent, sourceSubPath);
        putTrackId(intent, trackId);
        startIntent(context, intent, null);
    }

    /** 打开QA成功回调页面 */
    public static void openQaSubmitSuccess(final Context context, String QAID, String sourcePath,
                                           String sourceSubPath, String trackId, boolean isClose) {
        // Same checks and keys as openQaDetail, plus the "close_self" flag from isClose.
        if (context == null || TextUtils.isEmpty(QAID)) {
            return;
        }
        final Intent intent = new Intent(context, QaSubmitSuccessActivity.class);
        intent.putExtra("QA_ID", QAID);
        intent.putExtra("close_self", isClose);
        putSourcePath(intent, sourcePath);
        putSourceSubPath(intent, sourceSubPath);
        putTrackId(intent, trackId);
        startIntent(context, intent, null);
    }

    /**
     * An absent key and a null intent both give 0.
     */
    public static int getContentPhotoIndex(Intent intent) {
        if (intent != null) {
            return intent.getIntExtra(CONTENT_PHOTO_INDEX, 0);
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getTitle: "" for a null intent, null when the key is absent.
     */
    public static String getContentProductArea(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(CONTENT_PRODUCT_AREA);
        } else {
            return "";
        }
    }

    /** 打开回收界面 */
    public static void openRecycleCamera(final Activity act, final TakePictureJsonBean bean, final Integer requestCode) {
        // Builds the same JSON extra as openIdentifyCamera but calls the activity directly rather
        // than going through startIntent.
        if (act == null || bean == null) {
            return;
        }
        Intent intent = new Intent(act, TakePictrueActivity.class);
        intent.putExtra(TakePictrueActivity.TAKEPICTRUE_JSON_DATA, JsonUtils.toJson(bean));
        if (requestCode == null) {
            act.startActivity(intent);
        } else {
            act.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same rule as getTitle.
     */
    public static String getContentProductId(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(CONTENT_PRODUCT_ID);
        } else {
            return "";
        }
    }

    /**
     * 打开搜索，跳转之前需要搜索关键词
     * @param activity     Activity
     * @param searchUrl    搜索地址
     * @param keyword      之前关键词
     * @param searchHint   默认提示词
     * @param sourcePath   上个页面埋点路径
     * @param fromSearchResult 是否从搜索结果页跳转过来的
     * @param fromH5SecKill  否是从h5秒杀页跳转过来
     */
    public static void openSearchWithKeyword(Activity activity, String searchUrl, String keyword, String searchHint,
                                            String sourcePath, boolean fromSearchResult, boolean fromH5SecKill) {
        // Only searchUrl is checked.
        if (TextUtils.isEmpty(searchUrl)) {
            return;
        }
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(SOURCE_PATH, sourcePath);
        // Unlike openSearchActivity, the previous keyword is passed under SEARCH_KEYWORD and no
        // SEARCH_HINT_URL is set.
        intent.putExtra(SEARCH_KEYWORD, keyword);
        // 默认提示词
        intent.putExtra(SEARCH_HINT, searchHint);
        intent.putExtra(SEARCH_URL, searchUrl);
        intent.putExtra("from_h5_sec_kill", fromH5SecKill);
        intent.putExtra("from_search_result", fromSearchResult);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Returns "" for a null intent and null when the key is missing.
     */
    public static String getFromLiveRoomId(final Intent intent) {
        if(intent != null){
            return intent.getStringExtra(FROM_LIVE_ROOM_ID);
        }
        return "";
    }

    /** 打开SearchResultActivityB界面 */
    public static void openSearchResultB(final Context ctx, final SearchResultRouterData data,
                                         final boolean isFinishSearchResultActivityA,
                                         final Integer requestCode) {
        if (ctx == null || data == null) {
            return;
        }

        // Carries the same fields as openPicSearchResult except sourceSubPath and search_pic_url,
        // and it can be opened for result.
        Intent intent = new Intent(ctx, SearchResultActivityB.class);
        intent.putExtra("serach_bang_pids", data.pids);
        intent.putExtra(SEARCH_HINT, data.hint);
        intent.putExtra("search", data.keyword);
        intent.putExtra(TRACK_ID, data.trackId);
        intent.putExtra(KEYWORD_FROM, data.keywordFrom);
        intent.putExtra(SEARCH_URL, data.searchUrl);
        intent.putExtra(SOURCE_PATH, data.sourcePath);
        intent.putExtra(RECOMMEND_CHANGE_KEYWORD, data.recommendChangeKeyword);
        intent.putExtra(POSITIONAL_ORDER, data.positional_order);
        intent.putExtra(SEARCH_WORD, data.search_word);
        startIntent(ctx, intent, requestCode);

        // The finish event is posted only after the new page has been started.
        if(isFinishSearchResultActivityA){
            EventBusUtils.postSafely(new SearchResultFinishEvent());
        }
    }

    /**
     * Both a null intent and a missing key give false.
     */
    public static boolean isH5EventClose(Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra(H5_EVENT_CLOSE, false);
        } else {
            return false;
        }
    }

    /** 打开卖家界面 */
    public static void openSellerDialog(final Activity act,
                                        final SellerRouterData routerData,
                                        final Integer requestCode) {
        // A null activity opens nothing.
        if (act == null) {
            return;
        }

        // When logged out, a default login is started and the method returns, so routerData is
        // dropped and nothing here reopens the seller page after login.
        if (!UserSession.isLoggedIn()) {
            LoginManager.startLogin(new LoginRouterData.Builder(
                    LoginType.DEFAULT, LoginScene.DEFAULT).build(), act, null);
            return;
        }

        Intent intent = new Intent(act, SellerDialogActivity.class);
        putRouterData(intent,  routerData);
        startIntent(act, intent, requestCode);
    }

    /**
     * Returns null for a null context or an empty url. Otherwise the url goes through
     * UrlUtils.toAbsoluteUrl and is stored with sub type 1 for NomalActivity.
     */
    @Nullable
    public static Intent buildNormalIntent(final Context ctx, final String httpUrl) {
        if (ctx == null) {
            return null;
        }
        if(TextUtils.isEmpty(httpUrl)) {
            return null;
        }
        Intent intent = new Intent(ctx, NomalActivity.class);
        putUrl(intent, UrlUtils.toAbsoluteUrl(httpUrl));
        putJmSubType(intent, 1);
        return intent;
    }

    /** 打开获取卖家拍照界面 */
    public static void openSellerCamera(final Activity act,
                                        final int requestCode,
                                        final JsTakeSellerPhotoData data) {
        // The primitive requestCode means this always opens for result, unlike openIdentifyCamera
        // and openRecycleCamera.
        if (act == null || data == null) {
            return;
        }
        Intent intent = new Intent(act, TakePictrueActivity.class);
        // The photo data is serialized to JSON under the TakePictrueActivity key, in the same way
        // as the other camera openers.
        intent.putExtra(TakePictrueActivity.TAKEPICTRUE_JSON_DATA, JsonUtils.toJson(data));
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Same rule as getTitle.
     */
    public static String getUrl(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(URL);
        } else {
            return "";
        }
    }

    /**
     * The caller supplies the JSON text itself; it must be non-empty.
     */
    public static void openTakePicture(final Activity act, final String takePictrueJsonData, final Integer requestCode) {
        if (act == null || TextUtils.isEmpty(takePictrueJsonData)) {
            return;
        }

        Intent intent = new Intent(act, TakePictrueActivity.class);
        // Uses the literal "takepictrue_json_data", where the other camera openers use
        // TakePictrueActivity.TAKEPICTRUE_JSON_DATA.
        intent.putExtra("takepictrue_json_data", takePictrueJsonData);

        // A null requestCode means a plain start.
        if (requestCode == null) {
            act.startActivity(intent);
        } else {
            act.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same rule as getTitle.
     */
    public static String getImgUrl(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(IMG_URL);
        } else {
            return "";
        }
    }

    /** 打开视频播放界面 */
    public static void openVideoPlay(final Context ctx, final VideoPlayRouterData data, final Integer requestCode) {
        // Both arguments are required.
        if(ctx == null || data == null) {
            return;
        }
        Intent intent = new Intent(ctx, VideoPlayActivity.class);
        putRouterData(intent, data);
        startIntent(ctx, intent, requestCode);
    }

    /**
     * Reads the int stored by putInterfaceSource; 0 when it is missing.
     */
    public static int getInterfaceSource(final Intent intent) {
        if (intent != null) {
            return intent.getIntExtra(INTERFACE_SOURCE, 0);
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getTitle, for the "oid" key.
     */
    public static String getOrderId(final Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(ORDER_ID);
        } else {
            return "";
        }
    }

    /**
     * Same rule as getTitle.
     */
    public static String getOrderItemId(final Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(ORDER_ITEM_ID);
        } else {
            return "";
        }
    }

    /**
     * Reads the private "productid" key.
     */
    public static String getProductId(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(PRODUCT_ID);
        } else {
            return "";
        }
    }

    /**
     * Unlike most getters, this never returns null: a null intent, a missing value or one the
     * Preconditions.isNotNull filter rejects all give "".
     */
    public static String getListSort(final Intent intent) {
        return Optional.ofNullable(intent)
                .map(target -> target.getStringExtra(LIST_SORT))
                .filter(Preconditions::isNotNull)
                .orElse("");
    }

    public static String getSValue(Intent intent) {
        // The extra is read twice so that a missing value becomes "" instead of null.
        if (intent != null && intent.getStringExtra(S_KEY) != null) {
            return intent.getStringExtra(S_KEY);
        } else {
            return "";
        }
    }

    /**
     * select keeps the value only when it is a JsJumpSaData; a null intent, a missing key or
     * another type gives null.
     */
    public static JsJumpSaData getSaData(final Intent intent) {
        return (JsJumpSaData) Optional.ofNullable(intent)
                .map(target -> target.getSerializableExtra(SA_DATA))
                .select(JsJumpSaData.class)
                .orElse(null);
    }

    /** 调用系统浏览器打开 */
    public static void openSystemBrowser(final String url) {
        // Only the application context is at hand, which is why the intent adds
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = AppContextHolder.getApplication();
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Adds the current time in milliseconds under "ts".
            intent.putExtra("ts", System.currentTimeMillis());
            context.startActivity(intent);
        } catch (Throwable re) {
            AppLogger.e("", "跳转系统浏览器失败: {0}/{1}", url, re.getMessage());
        }
    }

    public static String getType(Intent intent) {
        // Same two-read pattern as getSValue, so a missing type gives "".
        if (intent != null && intent.getStringExtra(TYPE) != null) {
            return intent.getStringExtra(TYPE);
        } else {
            return "";
        }
    }

    /** 启动直播APP */
    public static boolean launchZhiboApp(final Context ctx) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which gives false. A null ctx throws inside the try and also gives
        // false.
        try {
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage("com.welmenex.zhibo");
            if (intent == null) {
                return false;
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (Throwable re) {
            return false;
        }
    }

    public static Serializable getRouterData(final Intent intent) {
        // Returns null for a null intent or a missing key; the caller has to cast to the router
        // data type it expects.
        return Optional.ofNullable(intent).map(target -> target.getSerializableExtra(ROUTER_DATA)).orElse(null);
    }

    /** 通过URL跳转自定义协议界面 */
    public static void openCustomScheme(final String url) {
        // Same pattern as openSystemBrowser but without the "ts" extra; any failure is logged and
        // not thrown.
        Context context = AppContextHolder.getApplication();
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable re) {
            AppLogger.e("", "处理自定义协议链接异常: {0}/{1}", url, re.getMessage());
        }
    }

    /**
     * Same rule as getTitle.
     */
    public static String getSearchHint(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(SEARCH_HINT);
        }
        return "";
    }

    /** 获取解析外部的文件地址流 */
    @Nullable
    public static <T> T getParcelableStream(Intent intent, Class<T> clazz) {
        // Reads Intent.EXTRA_STREAM, the standard extra for shared content.
        if (intent == null) {
            return null;
        }

        try {
            // From API 33 the typed overload checks the class. Older versions use the untyped
            // call, whose result is inferred as T, and any exception gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return intent.getParcelableExtra(Intent.EXTRA_STREAM, clazz);
            } else {
                return intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        } catch (Throwable re) {
            return null;
        }
    }

    /**
     * Same rule as getTitle.
     */
    public static String getSid(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(SID);
        } else {
            return "";
        }
    }

    /**
     * The intent is not null-checked; putIndex and putPosition also write here.
     */
    public static void putContentPhotoIndex(Intent intent, int index) {
        intent.putExtra(CONTENT_PHOTO_INDEX, index);
    }

    /**
     * Both a null intent and a missing key give false.
     */
    public static boolean isSnapshotMode(final Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra(SNAPSHOT_MODE, false);
        } else {
            return false;
        }
    }

    /**
     * Writes the value even when null; putImageType delegates here.
     */
    public static void putContentProductArea(Intent intent, String area) {
        intent.putExtra(CONTENT_PRODUCT_AREA, area);
    }

    /**
     * Same rule as getTitle; getReferrer delegates here.
     */
    public static String getSourcePath(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(SOURCE_PATH);
        } else {
            return "";
        }
    }

    /**
     * Writes the value even when null; putImageProductId delegates here.
     */
    public static void putContentProductId(Intent intent, String id) {
        intent.putExtra(CONTENT_PRODUCT_ID, id);
    }

    /**
     * Same rule as getTitle.
     */
    public static String getSourceSubPath(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(SOURCE_SUB_PATH);
        } else {
            return "";
        }
    }

    /**
     * A null room id is still written, so getFromLiveRoomId then returns null.
     */
    public static void putFromLiveRoomId(final Intent intent, final String fromLiveRoomId) {
        if(intent != null){
            intent.putExtra(FROM_LIVE_ROOM_ID, fromLiveRoomId);
        }
    }

    /** 通用页面(NomalActivity)展示的内容类型，即 putJmSubType 存入的类型 */
    public static int getInteractType(Intent intent) {
        // Returns the same value as getJmSubType, 0 when it is missing.
        return getJmSubType(intent);
    }

    public static String getKeyword(Intent intent) {
        // Returns null for a null intent, unlike most getters here, which return "".
        return intent == null ? null : intent.getStringExtra(SEARCH_KEYWORD);
    }

    /** 通用页面返回时的转场 */
    public static void handleBack(Activity activity) {
        // Plays the slide-out transition through finishTransition and does not finish the activity
        // itself.
        finishTransition(activity);
    }

    /**
     * 0 for both a null intent and a missing key.
     */
    public static int getJmSubType(Intent intent) {
        if (intent != null) {
            return intent.getIntExtra(JM_SUB_TYPE, 0);
        }
        return 0;
    }

    /**
     * The intent is not null-checked.
     */
    public static void putH5EventClose(Intent intent, boolean isClose) {
        intent.putExtra(H5_EVENT_CLOSE, isClose);
    }

    // ---- 以下为调用方使用的入口与同义形式 ----

    public static final String ENTRY_TYPE = "entry_type";
    /**
     * No method in this class writes these keys; their getters return null, not "", for a null
     * intent.
     */
    public static final String ACTIVITY_ID = "activity_id";
    public static final String QR_CODE = "qr_code";
    public static final String QR_REC_ID = "qr_rec_id";

    /**
     * 打开链接: welmenex:// 协议按原生页面路由(PushJump)，其他按网页打开(相对路径拼接 H5 域名)；
     * 非 Activity 的 Context 在新任务栈中打开
     */
    public static void openUrl(Context ctx, String url) {
        // A null context or an empty url opens nothing.
        if (ctx == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("welmenex://")) {
            PushJump.jumpTo(url, "native", ctx, !(ctx instanceof Activity), false);
        } else if (ctx instanceof Activity) {
            // Any other link is a web page: relative paths get the web host, and an Activity
            // starts it directly.
            openWebUrlInContext(ctx, url);
        } else {
            // A non-Activity context needs the new-task flag that this variant adds.
            openWebUrlInNewTask(ctx, url);
        }
    }

    /**
     * This and the following one-line openers up to jumpTo behave exactly as openUrl.
     */
    public static void openLink(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void open(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void route(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void jump(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openDetail(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openLinkUrl(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openTargetUrl(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openPath(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openSimilarUrl(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openOrderCreate(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openWebPage(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void jumpTo(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openWebView(Context ctx, String url) {
        openWebUrlInContext(ctx, url);
    }

    /**
     * Always opens a web page in a new task, with no scheme branch.
     */
    public static void openWebViewNewTask(Context ctx, String url) {
        openWebUrlInNewTask(ctx, url);
    }

    /**
     * putPageType, putClassType and putFragmentType all write the JM_SUB_TYPE key, so getJmSubType
     * sees only the last one.
     */
    public static void putPageType(Intent intent, int pageType) {
        putJmSubType(intent, pageType);
    }

    public static void putClassType(Intent intent, int type) {
        putJmSubType(intent, type);
    }

    public static void putFragmentType(Intent intent, int type) {
        putJmSubType(intent, type);
    }

    /**
     * putIndex and putPosition share the CONTENT_PHOTO_INDEX key.
     */
    public static void putIndex(Intent intent, int index) {
        putContentPhotoIndex(intent, index);
    }

    public static void putPosition(Intent intent, int position) {
        putContentPhotoIndex(intent, position);
    }

    /**
     * putImageProductId writes CONTENT_PRODUCT_ID; putImageType writes CONTENT_PRODUCT_AREA.
     */
    public static void putImageProductId(Intent intent, String id) {
        putContentProductId(intent, id);
    }

    public static void putImageType(Intent intent, String type) {
        putContentProductArea(intent, type);
    }

    /**
     * putSource and putPageUrl both write SOURCE_PATH and skip nulls, so a later non-null call
     * overwrites an earlier one.
     */
    public static void putSource(Intent intent, String source) {
        putSourcePath(intent, source);
    }

    public static void putPageUrl(Intent intent, String url) {
        putSourcePath(intent, url);
    }

    /**
     * This and the following string helpers store under literal keys through putExtraIfPresent; no
     * getter in this class reads them.
     */
    public static void putPageName(Intent intent, String value) {
        putExtraIfPresent(intent, "page_name", value);
    }

    public static void putFromTag(Intent intent, String value) {
        putExtraIfPresent(intent, "from_tag", value);
    }

    public static void putFromModule(Intent intent, String value) {
        putExtraIfPresent(intent, "from_module", value);
    }

    public static void putSessionId(Intent intent, String value) {
        putExtraIfPresent(intent, "session_id", value);
    }

    public static void putTrackExtra(Intent intent, String value) {
        putExtraIfPresent(intent, "track_extra", value);
    }

    public static void putSourceParam(Intent intent, String value) {
        putExtraIfPresent(intent, "source_param", value);
    }

    public static void putSourceTitle(Intent intent, String value) {
        putExtraIfPresent(intent, "source_title", value);
    }

    public static void putSourceKey(Intent intent, String value) {
        putExtraIfPresent(intent, "source_key", value);
    }

    public static void putSourcePage(Intent intent, String value) {
        putExtraIfPresent(intent, "source_page", value);
    }

    public static void putSourceName(Intent intent, String value) {
        putExtraIfPresent(intent, "source_name", value);
    }

    /**
     * A null intent or a null value is skipped silently, so an existing extra is never cleared to
     * null.
     */
    private static void putExtraIfPresent(Intent intent, String key, String value) {
        if (intent != null && value != null) {
            intent.putExtra(key, value);
        }
    }

    /**
     * enterAnim, enterTransition and applyOpenTransition all play the slide-in pair.
     */
    public static void enterAnim(Activity activity) {
        overridePendingSlideIn(activity);
    }

    public static void enterTransition(Activity activity) {
        overridePendingSlideIn(activity);
    }

    public static void applyOpenTransition(Activity activity) {
        overridePendingSlideIn(activity);
    }

    /**
     * exitAnim, exitTransition, applyExitAnimation and applyCloseTransition all play the slide-out
     * transition.
     */
    public static void exitAnim(Activity activity) {
        overridePendingSlideOut(activity);
    }

    public static void exitTransition(Activity activity) {
        overridePendingSlideOut(activity);
    }

    public static void applyExitAnimation(Activity activity) {
        overridePendingSlideOut(activity);
    }

    public static void applyCloseTransition(Activity activity) {
        overridePendingSlideOut(activity);
    }

    /** 回到搜索页(不带搜索词) */
    public static void openSearchHome(Activity activity, String searchUrl, String searchHint) {
        // Passes an empty keyword and source path, with fromSearchResult true and fromH5SecKill
        // false.
        openSearchWithKeyword(activity, searchUrl, "", searchHint, "", true, false);
    }

    /** 带着当前搜索词回到搜索页 */
    public static void openSearchPage(Activity activity, String searchUrl, String keyword, String searchHint,
                                      boolean fromSearchResult) {
        // Keeps the current keyword, passes an empty source path and sets fromH5SecKill to false.
        openSearchWithKeyword(activity, searchUrl, keyword, searchHint, "", fromSearchResult, false);
    }

    /**
     * Another openUrl alias.
     */
    public static void start(Context ctx, String url) {
        openUrl(ctx, url);
    }

    /**
     * The Activity argument means openUrl never takes the new-task branch here.
     */
    public static void openRoute(Activity activity, String url) {
        openUrl(activity, url);
    }

    /** 回收拍照(商品详情的回收入口) */
    public static void openWithJsbParams(Activity act, TakePictureJsonBean bean, Integer requestCode) {
        // Delegates to openRecycleCamera unchanged, so a null activity or bean opens nothing.
        openRecycleCamera(act, bean, requestCode);
    }

    public static void openProductFlaw(Context ctx, ProductFlawBean flawBean, int tabPosition, int subTabPosition,
                                       String productId, String trackId, Integer requestCode) {
        // openProductFlaw and openFlawEvaluation pass every argument through to
        // openProductCondition unchanged.
        openProductCondition(ctx, flawBean, tabPosition, subTabPosition, productId, trackId, requestCode);
    }

    public static void openFlawEvaluation(Context ctx, ProductFlawBean flawBean, int tabPosition, int subTabPosition,
                                          String productId, String trackId, Integer requestCode) {
        openProductCondition(ctx, flawBean, tabPosition, subTabPosition, productId, trackId, requestCode);
    }

    public static void jumpToProductDetail(Context ctx, ProductFlawBean flawBean, int tabPosition, int subTabPosition,
                                           String productId, Integer requestCode) {
        // Passes "" as the track id, so TRACK_ID is stored as an empty string.
        openProductCondition(ctx, flawBean, tabPosition, subTabPosition, productId, "", requestCode);
    }

    /**
     * Same behavior as openCart.
     */
    public static void startCart(final Context ctx, final CartRouterData data, final Integer requestCode) {
        openCart(ctx, data, requestCode);
    }

    /**
     * Same behavior as openProductMediaView.
     */
    public static void openMediaViewer(final Context ctx, final ProductMediaViewRouterData data, final Integer requestCode) {
        openProductMediaView(ctx, data, requestCode);
    }

    public static void startSearchActivity(Activity activity, String searchUrl, String searchHint, String sourcePath,
                                           String searchHintUrl, boolean fromSearchResult, boolean fromH5SecKill) {
        // Passes every argument to openSearchActivity.
        openSearchActivity(activity, searchUrl, searchHint, sourcePath, searchHintUrl, fromSearchResult, fromH5SecKill);
    }

    public static void startSearchWithText(Activity activity, String searchUrl, String keyword, String searchHint,
                                           String sourcePath, boolean fromSearchResult, boolean fromH5SecKill) {
        // Passes every argument to openSearchWithKeyword.
        openSearchWithKeyword(activity, searchUrl, keyword, searchHint, sourcePath, fromSearchResult, fromH5SecKill);
    }

    /**
     * handleBack delegates here, so both play the slide-out transition.
     */
    public static void finishTransition(Activity activity) {
        overridePendingSlideOut(activity);
    }

    /** 打开卖家界面，未登录时先走登录流程 */
    public static void openSeller(final Activity act, final SellerRouterData routerData, final Integer requestCode) {
        // Same login gate as openSellerDialog, but the target is SellerActivity.
        if (act == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            LoginManager.startLogin(new LoginRouterData.Builder(
                    LoginType.DEFAULT, LoginScene.DEFAULT).build(), act, null);
            return;
        }
        // routerData is not checked and may be stored as a null extra.
        Intent intent = new Intent(act, SellerActivity.class);
        putRouterData(intent, routerData);
        startIntent(act, intent, requestCode);
    }

    /**
     * Reads TYPE, the key putProductType writes.
     */
    public static String getProductType(Intent intent) {
        return getType(intent);
    }

    /**
     * Reads the "s" key, returning "" when it is missing.
     */
    public static String getProductS(Intent intent) {
        return getSValue(intent);
    }

    /** 卖家页参数: 路由数据的各字段, 无路由数据时为 null */
    public static HashMap<String, String> getParams(Intent intent) {
        // The router data is turned into a field map by a JSON round trip through JsonUtils.
        Serializable data = getRouterData(intent);
        Map<String, Object> fields = data == null ? null : JsonUtils.toMap(JsonUtils.toJson(data));
        // With no router data, or when toMap yields null, the result is null rather than an empty
        // map.
        if (fields == null) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            // Each value is turned into text with String.valueOf: a string field sid holding "9"
            // becomes the entry sid → "9", and a null value becomes the text "null".
            params.put(field.getKey(), String.valueOf(field.getValue()));
        }
        return params;
    }

    /**
     * Same result as getSaData.
     */
    public static JsJumpSaData getJsJumpSaData(Intent intent) {
        return getSaData(intent);
    }

    /** 来源页面路径 */
    public static String getReferrer(Intent intent) {
        // Returns SOURCE_PATH under the getSourcePath rule.
        return getSourcePath(intent);
    }

    /**
     * Returns null for a null intent or a missing key.
     */
    public static String getEntryType(Intent intent) {
        return intent == null ? null : intent.getStringExtra(ENTRY_TYPE);
    }

    public static String getActivityId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(ACTIVITY_ID);
    }

    public static String getQrCode(Intent intent) {
        return intent == null ? null : intent.getStringExtra(QR_CODE);
    }

    public static String getQrRecId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(QR_REC_ID);
    }
}

/*
 * Runs the launch sequence as a chain of asynchronous steps and ends by opening the guide or main
 * screen. onCreate registers ViewModel observers and then checks privacy consent; either answer
 * starts the startup fetch, and its result starts the upgrade check. The upgrade result, or the
 * upgrade dialog's callback, runs the local token check, which leads through token generation and
 * the index AB request to the ad fetch. The ad observer starts the main flow, which fires several
 * requests without waiting for them, then launches the next activity and finishes. Steps share
 * state through SharedPrefsHelper stores and static UrlConstants fields.
 */
package com.welmenex.androidapp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welmenex.androidapp.activity.GuideActivity;
import com.welmenex.androidapp.activity.PlumActivity;
import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.bean.AdlBean;
import com.welmenex.androidapp.bean.AppUpgradeBean;
import com.welmenex.androidapp.bean.ConfigBean;
import com.welmenex.androidapp.bean.DeviceInfoBean;
import com.welmenex.androidapp.bean.IconBean;
import com.welmenex.androidapp.bean.IndexAbBean;
import com.welmenex.androidapp.bean.LoginTokenBean;
import com.welmenex.androidapp.bean.MakeTokenBean;
import com.welmenex.androidapp.bean.StartupBean;
import com.welmenex.androidapp.bean.TabIconBean;
import com.welmenex.androidapp.databinding.ActivitySplashBinding;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.push.PushJump;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.AppUpgradeManager;
import com.welmenex.androidapp.utils.BooleanConverter;
import com.welmenex.androidapp.utils.DeviceIdManager;
import com.welmenex.androidapp.utils.FilePathUtils;
import com.welmenex.androidapp.utils.HomeNavCache;
import com.welmenex.androidapp.utils.HuaweiReferrerUtil;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.RetryWithDelay;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.crypto.SignUtil;
import com.welmenex.androidapp.utils.cache.ConfigFetcher;
import com.welmenex.androidapp.task.ExecutorHolder;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.core.service.IPrivacyService;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/*****************************************
 *  启动页面SplashActivity
 *****************************************/
public class SplashActivity extends BaseFmActivity {
    /**
     * onUpgradeLoaded uses this to show ivLayer before the upgrade dialog appears.
     */
    private ActivitySplashBinding binding;
    private Context hostContext;
    /**
     * 推送数据
     */
    private String pushData;
    /**
     * Set only from a non-empty direct_url in the config response. launchActivity forwards
     * whatever it holds at that moment.
     */
    private String directUrl;
    
    /** 启动页ViewModel */
    private SplashViewModel splashViewModel;


    /**
     * Decides whether a new token is needed. Both branches end in fetchIndexAb, because
     * requestToken calls it from each of its callbacks.
     */
    private void checkLocalToken() {
        // 初始化SharedPreferences
        SharedPrefsHelper sharedPrefs = new SharedPrefsHelper("com.plum.header");
        //刷新Token
        String token1 = sharedPrefs.getString( "com.plum.token1", "");
        String token = sharedPrefs.getString( "com.plum.token", "");
        // This stored version is written by requestToken after a successful token request, so it
        // records which app version produced token1.
        String tokenVersion=sharedPrefs.getString(	"com.plum.token.version", "");
        //初次使用没有值，保存一次
        if(TextUtils.isEmpty(token1) && !TextUtils.isEmpty(token)){
            // Copies the older "com.plum.token" value into token1 once, only when token1 is still
            // empty. After that, token1 is the key the rest of this class reads.
            sharedPrefs.putString2(	"com.plum.token1",token);
        }
        
        //判断本地token版本是否存在，且和当前版本一致
        if (TextUtils.isEmpty(tokenVersion) || !ScreenUtils.getAppVersion().equals(tokenVersion)) {
            // For example, a stored version "5.9.4" while getAppVersion() reports "5.9.5" lands
            // here. An empty stored version, as on a first launch, does too.
            AppLogger.info("", "本地Token无效");
            requestToken();
        } else {
            AppLogger.debug("", "本地Token有效");
            fetchIndexAb();
        }

    }


    //加载设备信息
    private void initDeviceInfo() {
        // 初始化SharedPreferences
        SharedPrefsHelper deviceInfo = new SharedPrefsHelper("com.plum.deviceinfo");
        // fetchDeviceInfo's success callback writes these values, so both read as empty until that
        // request has succeeded once.
        String deviceid =deviceInfo.getString( "com.plum.deviceid", "");
        String devicetype = deviceInfo.getString( "com.plum.devicetype", "");

        //上报数据
        String deviceFeature = "dev:" + devicetype + "-" + deviceid;
        //IMEI类型使用MD5
        if (devicetype != null && devicetype.toLowerCase().contains("imei")) {
            // For example, type "IMEI" and id "123" give "dev:IMEI-123", which is hashed before
            // being sent. Any other type is sent as plain text.
            deviceFeature = UserSession.md5(deviceFeature);
        }

        // 识别设备ID
        UmStatUtil.Companion.identifyUser(deviceFeature);

        // 如果用户已登录，传递用户ID
        if (UserSession.isLoggedIn()) {
            // Logged-in sessions also attach the user id on top of the device identity set just
            // above.
            UmStatUtil.Companion.loginUser(UserSession.getUserId());
        }

    }

    /**
     * 获取服务端配置数据
     */
    private void fetchConfig() {
        // Request runs on the io scheduler and delivers on the main thread. Failures are
        // ignored, so every UrlConstants field keeps its previous value when the request fails.
        RetrofitClientManager.getApiService()
                .configAndroidApp(ScreenUtils.getAppVersion(),"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<ConfigBean>() {

                    @Override
                    public void onSuccess(HttpResult<ConfigBean> data) {
                        // Each field below is applied only when present and non-empty, so a
                        // partial response updates only what it carries.
                        if (data.isSuccess()) {
                            // The first two guide entries fill the two login-guide slots in order.
                            // A list with one entry sets only the first slot.
                            if (data.getData().getLoginpage_newuser_guide().size()>0){
                                UrlConstants.loginGuideFirst=data.getData().getLoginpage_newuser_guide().get(0);
                            }
                            if (data.getData().getLoginpage_newuser_guide().size()>1){
                                UrlConstants.loginGuideSecond=data.getData().getLoginpage_newuser_guide().get(1);
                            }
                            //设置AppID
                            if (!TextUtils.isEmpty(data.getData().getAppid())) {
                                UrlConstants.appId = data.getData().getAppid();
                            }
                            //存储主页Tab图片
                            if (data.getData().getIcon()!=null) {
                                // The icon config is cached first. The files it points to are
                                // downloaded on the shared executor, off the main thread.
                                HomeNavCache.saveHomeTabIcon( data.getData().getIcon());

                                //下载V7图标
                                if (data.getData().getIcon().getIcon_v7() != null) {
                                    ExecutorHolder.getExecutor().execute(new IconDownloader(data.getData().getIcon().getIcon_v7()));
                                }
                            }

                            //这个字段是是否展示一键登录，1展示
                            if (!TextUtils.isEmpty(data.getData().is_show_auto_login())){
                                // "1" enables one-key login and any other non-empty value disables
                                // it. An empty value leaves the current setting unchanged.
                                LoginManager.getInstance().setOneKeyAuthEnabled(
                                        TextUtils.equals("1", data.getData().is_show_auto_login()));
                            }

                            if (data.getData().getSeller_conf() != null) {
                                if (!TextUtils.isEmpty(data.getData().getSeller_conf().getSeller_url())) {
                                    UrlConstants.sellerUrl = data.getData().getSeller_conf().getSeller_url();
                                }
                            }

                            if (!TextUtils.isEmpty(data.getData().getDirect_url())) {
                                // This is an instance field, not a UrlConstants field, so it lives
                                // only as long as this activity.
                                directUrl = data.getData().getDirect_url();
                            }
                            // The remaining string fields follow the same rule: an empty value
                            // keeps the previous static value.
                            if (!TextUtils.isEmpty(data.getData().getHead_backgroud_img())) {
                                UrlConstants.headBackgroundImg= data.getData().getHead_backgroud_img();
                            }
                            if (!TextUtils.isEmpty(data.getData().getGuideDesc())) {
                                UrlConstants.guideDesc=  data.getData().getGuideDesc();
                            }
                            if (!TextUtils.isEmpty(data.getData().getSeller_guider_exp_group())) {
                                UrlConstants.sellerGuiderExpGroup=  data.getData().getSeller_guider_exp_group();
                            }
                            if (!TextUtils.isEmpty(data.getData().getExperimentGroup())) {
                                UrlConstants.experimentGroup=  data.getData().getExperimentGroup();
                            }
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });

    }

    // 下载图标
    class IconDownloader implements Runnable {

        /**
         * Holds the icon set to fetch. It may be null, and run then does nothing.
         */
        private TabIconBean tabIcon;

        public IconDownloader(TabIconBean tabIcon) {
            this.tabIcon = tabIcon;
        }

        /**
         * Streams one URL to a local file whose relative path is the URL path. Returns the number
         * of bytes written. Errors inside the try, including the explicit throws below, are caught
         * and logged, so the result is then 0 or a partial count; only the close calls in finally
         * can throw to the caller.
         */
        public long downloadFile(String url) throws Exception {
            URL httpUrl;
            HttpURLConnection urlConnection = null;
            InputStream in = null;
            FileOutputStream fout = null;
            long saveFileLength = 0;
            try {
                httpUrl = new URL(url);
                urlConnection = (HttpURLConnection) httpUrl.openConnection();
                //设置连接超时时间
                urlConnection.setConnectTimeout(10 * 1000);
                //设置下载读取的超时时间
                urlConnection.setReadTimeout(20 * 1000);
                // A 404 stops the download before any local file is created.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new Exception("fail!");
                }
                in = urlConnection.getInputStream();

                // The leading slash is dropped: "/icons/tab/home.png" becomes
                // "icons/tab/home.png", which then names the local file.
                String relativePath = httpUrl.getPath().substring(1, httpUrl.getPath().length());
                // Any ".." path segment aborts the download before a file is created.
                if (hasParentSegment(relativePath)) {
                    throw new Exception("fail!");
                }
                //先创建本地文件
                FilePathUtils.createFile(relativePath,SplashActivity.this);
                // The file is created first and then opened, so the output stream always targets
                // an existing path.
                fout = new FileOutputStream(FilePathUtils.getFile(relativePath,SplashActivity.this));
                byte[] bytes = new byte[4096];
                int count = -1;
                // Reads up to 4096 bytes per pass. The loop ends when read returns -1 at end of
                // stream.
                while ((count = in.read(bytes)) > 0) {
                    fout.write(bytes, 0, count);
                    saveFileLength += count;
                }
            } catch (Exception e) {
                // The exception is logged here rather than rethrown. The method still returns what
                // was written so far.
                AppLogger.warn("", "下载文件异常: {0} {1}", url, e);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (in != null) {
                    in.close();
                }
                if (fout != null) {
                    fout.close();
                }
            }
            // A return of 0 means nothing was written, either because of an error or an empty
            // body.
            return saveFileLength;
        }

        private boolean hasParentSegment(String relativePath) {
            // Splits on both forward slash and backslash. "a/../b" and "a\..\b" are both caught,
            // while "a..b" is not, because only a whole segment is compared.
            for (String segment : relativePath.split("[/\\\\]")) {
                if ("..".equals(segment)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void run() {
            // A config without icon_v7 never creates this task, but a null argument is still
            // handled here.
            if (tabIcon == null) {
                return;
            }
            // All normal-state images are fetched first, then all selected-state images, then the
            // single GIF. Each file has its own try, so one failure does not skip the rest.
            for (IconBean icon : tabIcon.getImg()) {
                try {
                    downloadFile(icon.getNormal());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            for (IconBean icon : tabIcon.getImg()) {
                try {
                    downloadFile(icon.getSelect());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            try {
                downloadFile(tabIcon.getGif());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * 上传推送标识
     */
    private void uploadIdentity() {
        // Reports the stored identity together with the push source and the track_id and sms_id
        // query values. The server's reply replaces the stored identity.
        SharedPrefsHelper sharedPrefs = new SharedPrefsHelper("com.plum.header");
        String identity =sharedPrefs.getString("com.plum.identity", "");
        // The network type is "1" on Wi-Fi and "0" otherwise.
        String networktype = "0";
        if (AppContextHolder.isWifiConnected()) {
            networktype = "1";
        }
        String from = PushJump.getQueryParam(getIntent(), "track_id");
        String content_id = PushJump.getQueryParam(getIntent(), "sms_id");
        // Both the request and its callback run on the io scheduler, so onSuccess runs off the
        // main thread and only touches preferences and session state.
        RetrofitClientManager.getApiService()
                .veryfiyLogin(identity,pushData,networktype,from,content_id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new ResultSub<String>() {

            @Override
            public void onSuccess(HttpResult<String> data) {
                if (data.isSuccess()) {
                    if (!TextUtils.isEmpty(data.getData())) {
                        // A successful reply with a non-empty value overwrites the identity. A
                        // successful but empty reply logs the user out. A failed reply leaves both
                        // unchanged.
                        new SharedPrefsHelper("com.plum.header").putString2("com.plum.identity", data.getData());
                    } else {
                        UserSession.logout();
                    }
                }
            }

            @Override
            public void onFiled(NetException e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and ViewModel are created before the observers are registered, and the
        // observers before the privacy check. Each later asynchronous stage therefore has a
        // receiver for its result.
        super.onCreate(savedInstanceState);
        
        // 设置状态栏样式
        StatusBarUtils.setLightMode(getWindow(), true);
        
        // 初始化DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        
        // 初始化ViewModel（activity级别，绑定生命周期）
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        
        hostContext = this;
        // This value is captured once from the launch intent. uploadIdentity later sends it with
        // the identity.
        pushData = PushJump.resolveSourceType(getIntent());
        
        // 订阅ViewModel数据
        observeViewModel();
        
        // 隐私协议检查
        checkPrivacyAgreement();
    }
    
    /**
     * 订阅ViewModel数据变化
     */
    private void observeViewModel() {
        // 启动配置数据
        splashViewModel.getStartupData().observe(this, startup -> {
            // The startup payload is not used. Its arrival only moves the sequence on to the
            // upgrade check.
            onStartupLoaded(startup);
        });
        
        // 升级检测结果
        splashViewModel.getUpgradeData().observe(this, upgradeBean -> {
            // A null value means no upgrade, and onUpgradeLoaded continues straight to the token
            // check.
            onUpgradeLoaded(upgradeBean);
        });
        
        // 广告数据
        splashViewModel.getAdData().observe(this, adBean -> {
            // The ad payload is not used. Its arrival is the signal that starts the main flow.
            onAdLoaded(adBean);
        });
    }
    
    /**
     * 隐私协议检查
     */
    private void checkPrivacyAgreement() {
        // The three consent cases below all route through this one action, so initialization
        // always runs once consent is settled, whatever the answer.
        Action1<Boolean> onAgreed = agreed -> {
            initAfterPrivacy(agreed);
        };
        
        IPrivacyService privacyService = Host.getPrivacyService();
        if (privacyService.isPrivacyAgreed()) {
            AppLogger.info("SplashActivity", "已同意过隐私协议，直接初始化");
            onAgreed.call(true);
        } else if (privacyService.isPrivacyRejected()) {
            AppLogger.info("SplashActivity", "已拒绝过隐私协议，取消再次弹窗");
            // A past refusal does not stop startup. Initialization continues with false.
            onAgreed.call(false);
        } else {
            AppLogger.info("SplashActivity", "未同意过隐私协议，申请弹窗");
            // A user who has not answered sees the dialog, and initialization waits for the
            // dialog's callback.
            privacyService.popupSplashPrivacyDialog(this, value -> {
                onAgreed.call(value);
                // The dialog callback is a Kotlin function returning Unit, so Unit.INSTANCE is returned to
                // satisfy that signature.
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public boolean autoObserverScreenShot() {
        return false;
    }




    /**
     * 获取设备信息
     * @param orcImei
     */
    private void fetchDeviceInfo(String orcImei) {
        // startMainFlow passes the stored token1 here, not a device identifier. On success the
        // device id and type are cached, analytics super properties are registered, and
        // initDeviceInfo reports the refreshed values.
        RetrofitClientManager.getApiService()
                .getDeviceInfo(orcImei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<DeviceInfoBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<DeviceInfoBean> data) {
                        // The cache and analytics properties change only on success. A failure
                        // leaves the previous device values in place.
                        if (data.isSuccess()) {
                            //缓存Device信息
                            SharedPrefsHelper sharedPrefs = new SharedPrefsHelper("com.plum.deviceinfo");
                            sharedPrefs.putString2("com.plum.deviceid", data.getData().getDeviceId());
                            sharedPrefs.putString2("com.plum.devicetype", data.getData().getDeviceType());
                            SharedPrefsHelper headerPrefs = new SharedPrefsHelper("com.plum.header");
                            // Read after the device values are stored, so the analytics properties
                            // pair the new device id with the current token.
                            String token = headerPrefs.getString("com.plum.token1", "");
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("app_name", getResources().getString(R.string.app_name));//自定义属性
                                properties.put("OriginAppDeviceId", data.getData().getDeviceId());//上报设备号
                                properties.put("OriginAppDeviceIdType", data.getData().getDeviceType());//上报设备Id类型
                                properties.put("OriginAppDeviceAppToken", token);//上报用户的Token
                                // Registers app name, device id, device id type and token as super
                                // properties on the shared analytics instance.
                                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // initDeviceInfo also runs from startMainFlow with the cached values.
                            // This call repeats the identification once fresh values exist.
                            initDeviceInfo();
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {

                    }
                });
    }

    private void fetchIndexAb() {
        // The AB request times out after 2 seconds and uses a RetryWithDelay(1, 1000L) policy.
        // Success and failure both call fetchAd, so a slow or failing AB endpoint cannot stall
        // startup. The response body is not read.
        RetrofitClientManager.getApiService().configIndexAb().timeout(2L, TimeUnit.SECONDS).retryWhen(new RetryWithDelay(1, 1000L)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<IndexAbBean>() {
            @Override
            public void onFiled(NetException e) {
                AppLogger.error("", "请求IndexAB接口异常: {0}", e.getMessage());
                splashViewModel.fetchAd();
            }

            @Override
            public void onSuccess(HttpResultV2<IndexAbBean> listHttpResult) {
                splashViewModel.fetchAd();
            }
        });
    }
    
    /**
     * 隐私协议同意后的初始化
     */
    private void initAfterPrivacy(Boolean privacyState) {
        // Records the consent result globally, then prepares the device id, then starts the
        // startup request. The ViewModel's startup result drives the next stage.
        UrlConstants.privacyAgreed = BooleanConverter.convert(privacyState);
        // 初始化设备信息
        DeviceIdManager.getInstance(getApplicationContext()).initImei();
        // 调用getStartup接口（通过ViewModel）
        splashViewModel.fetchStartup();
    }
    
    /**
     * 启动配置数据加载完成
     * @param startup 启动配置数据（当前仅用于触发升级检测）
     */
    private void onStartupLoaded(StartupBean startup) {
        // 调用appUpgrade接口检测升级
        splashViewModel.checkUpgrade();
    }
    
    /**
     * 升级检测结果
     * @param upgradeBean 升级信息（null表示无需升级）
     */
    private void onUpgradeLoaded(AppUpgradeBean upgradeBean) {
        // 刷新Zz通道
        SharedSingletonModel.refreshZzPPU();
        
        // 无需升级时执行 checkLocalToken 流程
        if (upgradeBean == null) {
            // No upgrade means the sequence continues at once.
            checkLocalToken();
        } else {
            // ivLayer is shown behind the upgrade dialog. The sequence pauses until the dialog
            // reports back through onUpgradeDone.
            binding.ivLayer.setVisibility(View.VISIBLE);
            AppUpgradeManager.INSTANCE.popUpgradeDialogIfNeed(this, upgradeBean,
                    result -> onUpgradeDone(result));
        }
    }
    
    /**
     * 升级处理完成
     * @param result 升级弹窗的处理结果
     */
    private void onUpgradeDone(Boolean result) {
        // The dialog result is ignored, so startup continues whatever the user chose in the
        // upgrade dialog.
        checkLocalToken();
    }
    
    /**
     * 广告数据加载完成
     * @param adBean 广告数据（null表示无广告）
     */
    private void onAdLoaded(AdlBean adBean) {
        // 继续主流程
        startMainFlow();
    }

    /**
     * 生成TOKEN
     */
    private void requestToken() {
        // Builds a signed request token from the model name and device id, then exchanges it for a
        // login token. Every outcome continues to fetchIndexAb.
        MakeTokenBean reqBean = new MakeTokenBean();
        // This stays 0 if the package lookup fails. The request still proceeds with 0.
        long firstInstallTime = 0;
        String source = "com.welmenex.androidapp";

        reqBean.setModel("Android");
        reqBean.setImei(DeviceIdManager.getInstance(this).getImei());
        try {
            firstInstallTime = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (Throwable ex) {
            AppLogger.warn("", "获取红布林首次安装时间异常: {0}", ex);
        }

        String json = JsonUtils.toJson(reqBean);
        // The two flags add as separate bits. The output uses the URL-safe alphabet ('-' and '_'
        // instead of '+' and '/') and has no line breaks.
        String base64Data = Base64.encodeToString(json.getBytes(), Base64.URL_SAFE + Base64.NO_WRAP);
        String sign = SignUtil.sign(base64Data, SignUtil.secret);
        // The token sent has the form "<signature>:<base64 JSON>". The signature is computed over
        // the Base64 text, not the raw JSON.
        String token = sign + ":" + base64Data;

        // The referrer is looked up only after consent, starting from the package name as the
        // default. Without consent the source is sent empty.
        if (Host.getPrivacyService().isPrivacyAgreed()) {
            source = HuaweiReferrerUtil.getReferrer(source, this);
        } else {
            source = "";
        }

        RetrofitClientManager.getApiService()
                .getLoginToken(token, firstInstallTime, source, Build.MODEL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubV2<LoginTokenBean>() {

            @Override
            public void onFiled(NetException err) {
                AppLogger.warn("", "生成Token异常: {0}", err.getMessage());
                // A failed request still continues the sequence, keeping whatever token1 already
                // held.
                fetchIndexAb();
            }

            @Override
            public void onSuccess(HttpResultV2<LoginTokenBean> data) {
                if (data.isSuccess()) {
                    SharedPrefsHelper sharedPrefs = new SharedPrefsHelper("com.plum.header");
                    sharedPrefs.putString2("com.plum.token1", data.getData().getToken());
                    // The token and the app version are stored together. checkLocalToken then
                    // skips regeneration until the version changes.
                    sharedPrefs.putString2("com.plum.token.version", ScreenUtils.getAppVersion());
                    AppLogger.debug("", "生成Token成功");
                } else {
                    AppLogger.warn("", "生成Token失败: {0}", JsonUtils.toJsonString(data));
                }
                // Called after both success and server-reported failure, so the sequence always
                // moves on.
                fetchIndexAb();
            }
        });
    }
    
    /**
     * 继续主流程（Token生成后）
     */
    private void startMainFlow() {
        // token1 is read here, after requestToken has had its chance to refresh it.
        SharedPrefsHelper headerPrefs = new SharedPrefsHelper("com.plum.header");
        String token = headerPrefs.getString("com.plum.token1", "");
        // The requests below are fire-and-forget. launchActivity runs right after them without
        // waiting, so their callbacks may arrive after this activity has finished.
        fetchDeviceInfo(token);
        //获取推送信息
        uploadIdentity();
        // 加载其他资源
        splashViewModel.loadResources();
        // Config results reach static UrlConstants fields, which outlive this activity. Only
        // directUrl depends on the activity still being in use.
        fetchConfig();
        ConfigFetcher.syncData();
        //上传激光注册ID
        uploadJgId();
        //初始化设备信息
        initDeviceInfo();
        //跳转
        launchActivity();
    }

    //上传激光注册ID
    private void uploadJgId() {
        // The registration id is stored even when empty, then the upload is skipped for an empty
        // id.
        String ids = ScreenUtils.getJgRegistrationId();
        new SharedPrefsHelper("com.plum.jgid")
                .putString2("com.plum.jgid",ids);
        Boolean isSeller=UserSession.isBuyerIsSeller();
        // Seller accounts report "1" and all others "0". The Boolean is unboxed here.
        int sellerType=isSeller?1:0;
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        RetrofitClientManager.getApiService()
                .loginJgid(ids, String.valueOf(sellerType), ScreenUtils.getAppVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {

                    @Override
                    public void onSuccess(HttpResult<String> data) {
                    }

                    @Override
                    public void onFiled(NetException e) {
                    }
                });
    }

    /**
     * 跳转页面
     */
    public void launchActivity() {
        // Chooses the next screen, forwards launch data, then removes the splash screen from the
        // back stack with a fade transition.
        Intent intent;
        // 已展示过引导页则进入主页面，否则进入引导页
        if (UserSession.isGuideShown()) {
            // Only the main-screen path copies the launch intent's data, extras and action. A push
            // or link that opened the app therefore reaches the main screen but not the guide
            // screen.
            intent = new Intent(this, PlumActivity.class);
            // 将原始intent中的数据带到新的intent中
            Intent originalIntent = getIntent();
            // Each of the three copies is applied only when that part of the original intent is
            // present, so absent parts are left unset on the new intent.
            Optional.ofNullable(originalIntent).map(Intent::getData).ifPresent(intent::setData);
            Optional.ofNullable(originalIntent).map(Intent::getExtras).ifPresent(intent::putExtras);
            Optional.ofNullable(originalIntent).map(Intent::getAction).ifPresent(intent::setAction);
        } else {
            intent = new Intent(this, GuideActivity.class);
        }

        // The extra is added on either path, but only when a direct URL has been set by the time
        // this runs.
        if (!TextUtils.isEmpty(directUrl)) {
            intent.putExtra("com.welmenex.copyurl", directUrl);
        }
        startActivity(intent);
        finish();
        // The fade animations replace the default transition between the splash screen and the
        // next screen.
        overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);//设置淡入淡出的特场动画
    }


}

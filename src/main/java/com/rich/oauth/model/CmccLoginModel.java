/*
 * Drives login on GenAuthnHelper along the cmcc path: cmccPreLogin calls getPhoneInfo,
 * getAccessCode calls mobileAuth, and cmccLogin builds a GenAuthThemeConfig from a UIConfigBuild
 * and then calls loginAuth. Each SDK result arrives in a GenTokenListener that turns its
 * resultCode into either a ModelCallback success or a failure JSON from JsonBuildUtil. The one
 * shared instance keeps the helper, the UIConfigBuild of the latest cmccLogin and that call's
 * theme builder. Page listeners read the stored config when events fire, setLoginBtn does nothing
 * until cmccLogin has stored a builder, and quitActivity clears what cmccLogin stored.
 */
package com.rich.oauth.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckBoxListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.JsonBuildUtil;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CmccLoginModel {

    /**
     * volatile makes the instance written inside the lock visible, fully constructed, to threads
     * that find it non-null in the first unlocked check.
     */
    private volatile static CmccLoginModel cmccLoginModel;

    /**
     * Reassigned by cmccLogin and cmccPreLogin; quitActivity and setLoginBtn act on whichever
     * helper was set last.
     */
    private GenAuthnHelper mAuthnHelper;
    /**
     * Holds the caller's config, possibly null, from the latest cmccLogin. Every page listener
     * reads this field when its event fires rather than the config of the call that registered it,
     * so a later cmccLogin or quitActivity changes which user listeners run.
     */
    private UIConfigBuild finalUiConfig = null;
    /**
     * 授权页面参数设置
     */
    private GenAuthThemeConfig.Builder themeConfigBuilder = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private CmccLoginModel() {
    }

    public static CmccLoginModel getInstance() {
        // The unlocked check skips locking once the instance exists; the second check, under the
        // lock, stops two threads that both saw null from creating two instances.
        if (cmccLoginModel == null) {
            synchronized (CmccLoginModel.class) {
                if (cmccLoginModel == null) {
                    cmccLoginModel = new CmccLoginModel();
                }
            }
        }
        return cmccLoginModel;
    }

    /**
     * 一键登录功能
     */
    public void cmccLogin(Context context,final ModelCallback callback, final InitBean.Info info, UIConfigBuild uiConfig) {
        // With no callback no result could be delivered, so no page is configured or shown.
        if (null == callback) {
            return;
        }

        // Assigned before any listener is created, since the page-in and click listeners
        // registered below read this field when they fire.
        finalUiConfig = uiConfig;
        // 未传入配置时使用默认配置构建授权页，回调仍以传入配置为准
        UIConfigBuild build = uiConfig;
        if (null == uiConfig) {
            // The page is built from this default, but finalUiConfig stays null, so no user
            // listener is ever invoked for this page.
            build = new UIConfigBuild.Builder().build();
        }

        mAuthnHelper = GenAuthnHelper.getInstance(context.getApplicationContext());

        /**
         * 负责处理授权页面各种事件返回和回调
         */
        mAuthnHelper.setPageInListener(new GenLoginPageInListener() {

            @Override
            public void onLoginPageInComplete(String vendorName, JSONObject obj) {
                // The page-in event counts as success only when vendorName equals the string
                // 200087; any other value sends the same JSON to onAuthPageInFailure.
                if (vendorName.equals("200087")) {
                    if (finalUiConfig != null && finalUiConfig.getmAuthPageInListener() != null) {
                        finalUiConfig.getmAuthPageInListener().onAuthPageInSuccess(obj);
                    }
                } else {
                    if (finalUiConfig != null && finalUiConfig.getmAuthPageInListener() != null) {
                        finalUiConfig.getmAuthPageInListener().onAuthPageInFailure(obj);
                    }
                }
            }
        });

        View authPage = build.getContentView();
        // get() cannot return null here because authPage still holds a strong reference, so the
        // builder receives the view itself; the same holds for configSR below.
        SoftReference<View> contentViewSoftReference = new SoftReference<View>(authPage);

        /**
         * 设置授权页
         */
        themeConfigBuilder = new GenAuthThemeConfig.Builder()
                .setAuthContentView(contentViewSoftReference.get())
                .setStatusBar(build.getStatusBarBgColor(), build.getStatusBarTextColor())
                .setFitsSystemWindows(build.getFitsSystemWindows())

                .setNumberSize(build.getNumberSize(), build.getNumberBold())
                .setNumberColor(build.getNumberColor())
                .setNumberOffsetX(build.getNumberOffsetX());

        // -1 means not set: the offset setter runs only for other values, so 120 calls
        // setNumFieldOffsetY(120) while -1 leaves the builder untouched. The same rule covers the
        // bottom offsets, the login button offsets and the privacy offsets further down.
        if (build.getNumFieldOffsetY() != -1) {
            themeConfigBuilder.setNumFieldOffsetY(build.getNumFieldOffsetY());
        }

        if (build.getNumFieldOffsetY_B() != -1) {
            themeConfigBuilder.setNumFieldOffsetY_B(build.getNumFieldOffsetY_B());
        }

        // setLogBtnImgPath takes a resource name, so the drawable id from getLoginBtnBg is turned
        // into its entry name, e.g. the id of R.drawable.foo gives foo. An id that does not exist
        // makes getResourceEntryName throw Resources.NotFoundException before any page is
        // configured.
        String mLoginBackPath = context.getResources().getResourceEntryName(build.getLoginBtnBg());

        themeConfigBuilder.setNavTextColor(build.getPrivacyNavTextColor())
                .setNavColor(build.getPrivacyNavBgColor())
                .setNavTextSize(build.getPrivacyNavTextSize())
                .setClauseLayoutResID(build.getPrivacyNavClauseLayoutResID(), "returnId")
                .setClauseStatusColor(build.getClauseStatusColor())
                .setLogBtnText(build.getLoginBtnText())
                .setLogBtnTextColor(build.getLoginBtnTextColor())
                .setLogBtnImgPath(mLoginBackPath)
                .setLogBtnText(build.getLoginBtnText(), build.getLoginBtnTextColor(), build.getLoginBtnTextSize(), build.isLoginbtnTextBold());
        // Only positive theme ids are applied; 0 or a negative value leaves the builder's clause
        // theme as it was.
        if (build.getPrivacyTheme() > 0) {
            themeConfigBuilder.setClauseTheme(build.getPrivacyTheme());

        }

        if (build.getLogBtnOffsetY_B() != -1) {
            themeConfigBuilder.setLogBtnOffsetY_B(build.getLogBtnOffsetY_B());
        }
        if (build.getLogBtnOffsetY() != -1) {
            themeConfigBuilder.setLogBtnOffsetY(build.getLogBtnOffsetY());
        }

        // Each listener in this chain forwards to the matching finalUiConfig listener only when
        // both the config and that listener are non-null, so calling with no UIConfigBuild shows
        // the page with no user callbacks.
        themeConfigBuilder
                .setWebDomStorage(true)
                .setLogBtn(build.getLoginButtonWidth(), build.getLoginButtonHight())
                .setLogBtnMargin(build.getLogBtnMarginLeft(), build.getLogBtnMarginRight())
                .setLogBtnClickListener(new GenLoginClickListener() {
                    @Override
                    public void onLoginClickComplete(Context context, JSONObject info) {
                        if (finalUiConfig != null && finalUiConfig.getAuthLoginClickListener() != null) {
                            finalUiConfig.getAuthLoginClickListener().onLoginClickComplete(context, info);
                        }
                    }

                    @Override
                    public void onLoginClickStart(Context context, JSONObject info) {
                        if (finalUiConfig != null && finalUiConfig.getAuthLoginClickListener() != null) {
                            finalUiConfig.getAuthLoginClickListener().onLoginClickStart(context, info);
                        }
                    }
                })
                .setGenBackPressedListener(new GenBackPressedListener() {
                    @Override
                    public void onBackPressed() {
                        if (finalUiConfig != null && finalUiConfig.getPressBackListener() != null) {
                            finalUiConfig.getPressBackListener().onPressBackListener();
                        }
                    }
                })
                .setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", build.getCheckBoxImageWidth(), build.getCheckBoxImageHeight())
                .setPrivacyState(build.isProtocolSeleted())
                .setNavHidden(build.getBottomNavigationHidden())
                .setCheckBoxLocation(build.getCheckBoxLocation())
                .setGenCheckedChangeListener(new GenCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if (finalUiConfig != null && finalUiConfig.getCheckboxCheckedChangeListener() != null) {
                            finalUiConfig.getCheckboxCheckedChangeListener().onCheckboxCheckedChange(isChecked);
                        }
                    }
                });
        // The unchecked-privacy mode is matched ignoring case against three AuthConstants values.
        // Toast sets only the tip text, shake sets an animation name plus a checkbox listener, and
        // the second-dialog mode sets an auth-login listener plus a checkbox listener; any other
        // value adds none of these.
        if (build.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_TOAST)) {
            themeConfigBuilder.setCheckTipText(build.getCheckTipText());
        } else if (build.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SHAKE)) {

            themeConfigBuilder.setPrivacyAnimation("umcsdk_anim_shake").setGenCheckBoxListener(new GenCheckBoxListener() {
                @Override
                public void onLoginClick(Context context, JSONObject info) {
                    if (finalUiConfig != null && finalUiConfig.getCheckboxUnCheckedClickListener() != null) {
                        finalUiConfig.getCheckboxUnCheckedClickListener().onCheckboxChecked(context, info);
                    }
                }
            });

        } else if (build.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)) {
            // The AuthLoginCallBack from the SDK is handed to the user's listener unchanged, so
            // that listener decides how the login continues after its own dialog.
            themeConfigBuilder.setGenAuthLoginListener(new GenAuthLoginListener() {

                @Override
                public void onAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
                    if (finalUiConfig != null && finalUiConfig.getUnCheckDialogAuthLoginListener() != null) {
                        finalUiConfig.getUnCheckDialogAuthLoginListener().onUncheckedAuthLoginListener(context, authLoginCallBack);
                    }
                }
            }).setGenCheckBoxListener(new GenCheckBoxListener() {
                @Override
                public void onLoginClick(Context context, JSONObject info) {
                    if (finalUiConfig != null && finalUiConfig.getCheckboxUnCheckedClickListener() != null) {
                        finalUiConfig.getCheckboxUnCheckedClickListener().onCheckboxChecked(context, info);
                    }
                }
            });
        }

        // All four protocol name and URL pairs are passed in order, whatever they hold; the last
        // argument of setPrivacyText is fixed at false.
        themeConfigBuilder.setPrivacyAlignment(build.getPrivacyContentText(),
                build.getProtocolName(),
                build.getProtocolUrl(),
                build.getSecondProtocolName(),
                build.getSecondProtocolUrl(),
                build.getThirdProtocolName(),
                build.getThirdProtocolUrl(),
                build.getFourthProtocolName(),
                build.getFourthProtocolUrl())

                .setPrivacyText(build.getPrivacyTextSize(), build.getClauseBaseColor(),
                        build.getClauseColor(), build.isGravityCenter(), false)
                .setClauseColor(build.getPrivacyOtherTextColor(), build.getPrivacyColor())
                .setPrivacyMargin(build.getPrivacyMarginLeft(), build.getPrivacyMarginRight())
                .setPrivacyBookSymbol(build.getPrivacyBookSymbol());

        if (build.getPrivacyOffsetY() != -1) {
            themeConfigBuilder.setPrivacyOffsetY(build.getPrivacyOffsetY());
        }
        if (build.getPrivacyOffsetY_B() != -1) {
            themeConfigBuilder.setPrivacyOffsetY_B(build.getPrivacyOffsetY_B());
        }

        // Enter animations are set only when both names are non-empty, so the builder never
        // receives just one of the pair.
        if (!TextUtils.isEmpty(build.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(build.getAuthPageActIn_lastPageOut())) {
            themeConfigBuilder.setAuthPageActIn(build.getAuthPageActIn_authPagein(), build.getAuthPageActIn_lastPageOut());
        }
        // Exit animations follow the same both-or-neither rule.
        if (!TextUtils.isEmpty(build.getAuthPageActOut_authPageOut()) && !TextUtils.isEmpty(build.getAuthPageActOut_nextPagein())) {
            themeConfigBuilder.setAuthPageActOut(build.getAuthPageActOut_nextPagein(), build.getAuthPageActOut_authPageOut());
        }

        // Window size 0,0 and the theme id are set first on every call. When window mode is on
        // they are set again with the configured size, offset, bottom flag and back button, so
        // only then do those values reach the builder.
        themeConfigBuilder.setAuthPageWindowMode(0, 0).setThemeId(build.getAuthPageWindowThemeId());
        if (build.getAuthPageWindowMode()) {
            themeConfigBuilder.setAuthPageWindowMode(build.getAuthPageWindowWith(), build.getAuthPageWindowHight())
                    .setAuthPageWindowOffset(build.getAuthPageWindowOffsetX(),
                            build.getAuthPageWindowOffsetY())
                    .setThemeId(build.getAuthPageWindowThemeId())
                    .setWindowBottom(build.getAuthPageWindowBottom())
                    .setBackButton(build.getBackButton());
        }

        // Language is the last setting applied before build, so the config passed to the helper
        // carries every choice made above.
        themeConfigBuilder.setAppLanguageType(build.getAppLanguageType());
        GenAuthThemeConfig config = themeConfigBuilder.build();

        SoftReference<GenAuthThemeConfig> configSR = new SoftReference<GenAuthThemeConfig>(config);
        // The theme is set on the helper before loginAuth is called below, so that call runs with
        // this configuration.
        mAuthnHelper.setAuthThemeConfig(configSR.get());

        /**
         * 获取登陆token
         */

        mAuthnHelper.loginAuth(info.getAppId(), info.getAppSecret(),
                new GenTokenListener() {
                    @Override
                    public void onGetTokenComplete(int who, JSONObject obj) {
                        // A null result fails with the fixed code 55551 and operator type 2.
                        if (obj == null) {
                            callback.onFailureResult(JsonBuildUtil.getJsonString(55551,
                                    "\u79fb\u52a8\u767b\u9646\u63a5\u53e3\u6570\u636e\u8fd4\u56de\u5f02\u5e38"), 2);
                            return;
                        }
                        // optInt yields 0 when resultCode is missing, which falls through to the
                        // failure branch with code 0.
                        int resultCode = obj.optInt("resultCode");
                        // 103000 is the only success code, and the SDK's JSON is passed on whole
                        // as a string.
                        if (resultCode == 103000) {
                            callback.onSuccessResult(obj.toString(), 2);
                        } else if (resultCode == 200020) {
                            // For 200020 no callback fires at all; the builder is dropped so a
                            // later setLoginBtn does nothing.
                            themeConfigBuilder = null;
                            return;
                        } else {
                            // Other codes are rewrapped as JSON built from resultCode and desc;
                            // optString gives an empty desc when the key is absent.
                            String desc = obj.optString("desc");
                            callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, desc), 2);
                        }
                    }
                });
    }

    /**
     * 预取号功能
     */
    public void cmccPreLogin(Context context, final ModelCallback callback, final InitBean.Info info) {
        // With no callback the SDK is not called at all.
        if (null == callback) {
            return;
        }
        mAuthnHelper = GenAuthnHelper.getInstance(context);
        mAuthnHelper.getPhoneInfo(info.getAppId(), info.getAppSecret(), new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int who, JSONObject obj) {
                // Operator type starts at 0 and stays 0 unless operatorType matches one of three
                // fixed strings, which map to 2, 3 and 1; the type goes with success and failure
                // results alike.
                int type = 0;
                if (obj != null) {
                    int resultCode = obj.optInt("resultCode");
                    String operatorType = obj.optString("operatorType");
                    // optString returns an empty string for a missing key, so a JSON without
                    // operatorType matches none of the branches and keeps type 0.
                    if (operatorType.equalsIgnoreCase("\u79fb\u52a8")) {
                        type = 2;
                    } else if (operatorType.equalsIgnoreCase("\u8054\u901a")) {
                        type = 3;
                    } else if (operatorType.equalsIgnoreCase("\u7535\u4fe1")) {
                        type = 1;
                    }
                    // Besides 103000 as success, codes 200005 and 200022 get fixed messages
                    // instead of the SDK's desc, and all other codes keep desc. For example,
                    // 200022 with an unmatched operator sends the fixed message JSON with type 0.
                    if (resultCode == 103000) {
                        callback.onPreLoginSuccessResult(obj.toString(), type);
                    } else if (resultCode == 200005) {
                        String desc = JsonBuildUtil.getJsonString(resultCode,
                                "\u7528\u6237\u672a\u6388\u6743\uff08READ_PHONE_STATE\uff09");
                        callback.onPreLoginFailuresResult(desc, type);
                    } else if (resultCode == 200022) {
                        String desc = JsonBuildUtil.getJsonString(resultCode, "\u65e0\u7f51\u7edc");
                        callback.onPreLoginFailuresResult(desc, type);
                    } else {
                        String desc = obj.optString("desc");
                        desc = JsonBuildUtil.getJsonString(resultCode, desc);
                        callback.onPreLoginFailuresResult(desc, type);
                    }
                } else {
                    // A null result reports code 55552 with type 0, since no operator could be
                    // read.
                    callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552,
                            "\u79fb\u52a8\u9884\u767b\u9646\u63a5\u53e3json\u4e3a\u7a7a"), 0);
                }

            }
        }, 8000);
    }

    /**
     * Handles results like the login token listener, except that success passes only the token
     * string and every non-success code, 200020 included, is reported as a failure with operator
     * type 2.
     */
    public void getAccessCode(Context context, final ModelCallback callback, final InitBean.Info info) {
        // 获取单例并获取token
        GenAuthnHelper.getInstance(context.getApplicationContext()).mobileAuth(info.getAppId(), info.getAppSecret(), new GenTokenListener() {

            @Override
            public void onGetTokenComplete(int who, JSONObject obj) {
                if (obj == null) {
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(55551,
                            "\u79fb\u52a8\u767b\u9646\u63a5\u53e3\u6570\u636e\u8fd4\u56de\u5f02\u5e38"), 2);
                    return;
                }

                int resultCode = obj.optInt("resultCode");
                // Read before the code check; optString gives an empty string when token is
                // absent, and it is used only on success.
                String accessCode = obj.optString("token");
                if (resultCode == 103000) {
                    callback.onGetAccessCodeSuccessResult(accessCode, 2);
                } else {
                    String desc = obj.optString("desc");
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, desc), 2);
                }

            }
        });
    }

    /**
     * Closes the page and clears the helper's theme, then drops finalUiConfig so that late page
     * events call no user listener, and the page's builder, which setLoginBtn uses while it is shown.
     */
    public void quitActivity() {
        // 关闭授权页
        if (mAuthnHelper != null) {
            mAuthnHelper.quitAuthActivity();
            //清空授权页主题配置
            mAuthnHelper.setAuthThemeConfig(null);
        }
        finalUiConfig = null;
        themeConfigBuilder = null;
    }

    public void setLoginBtn(String path) {
        // Null before any cmccLogin, after quitActivity and after a 200020 login result, and then
        // this call does nothing. When it is non-null, mAuthnHelper is set as well, because
        // cmccLogin assigns the helper before creating the builder.
        if (null == themeConfigBuilder) {
            return;
        }
        // Changes the builder kept from cmccLogin, so every other page setting and listener stays
        // as built and only the button image path differs in the fresh config handed to the
        // helper.
        themeConfigBuilder.setLogBtnImgPath(path);
        mAuthnHelper.setAuthThemeConfig(themeConfigBuilder.build());
    }
}

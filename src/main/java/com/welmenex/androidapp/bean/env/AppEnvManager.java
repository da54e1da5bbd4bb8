/*
 * Holds the preset environments and is the single access point for the active environment's hosts
 * and IM id, through a lazily created singleton. Every host getter routes through getAppEnv, so
 * they all report the same env. Current and custom envs persist as JSON in one shared-preferences
 * file under the keys currentEnv and customEnv, and reads fall back to null. isWelmenexHostUrl
 * decides whether a URL belongs to the app by comparing it with the web hosts of all three
 * presets.
 */
package com.welmenex.androidapp.bean.env;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.google.gson.Gson;
import com.ralsavex.welmenex.module.core.utils.UriUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppEnvManager {


	@NonNull
	private static final AppEnv PROD_ENV = AppEnv.createProdEnv();
	private static final AppEnv TEST_ENV = AppEnv.createTestEnv();
	private static final AppEnv SANDBOX_ENV = AppEnv.createSandboxEnv();

	@NonNull
	private static final AppEnv DEFAULT_ENV = PROD_ENV; // 默认env

	/**
	 * LinkedHashMap keeps the insertion order PROD, TEST, SANDBOX, and CUSTOM has no entry. The
	 * map comes after the env constants because static fields initialize top to bottom.
	 */
	public static final Map<AppEnv.EnvType, AppEnv> DEFAULT_ENV_MAP = new LinkedHashMap<AppEnv.EnvType, AppEnv>() {{
		put(PROD_ENV.type, PROD_ENV);
		put(TEST_ENV.type, TEST_ENV);
		put(SANDBOX_ENV.type, SANDBOX_ENV);
	}};

	/**
	 * 当前环境
	 */
	private AppEnv mCurrEnv;

	private AppEnvManager() {
	}

	/**
	 * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
	 * initialization makes that creation happen once even across threads.
	 */
	private static class SingleHolder {
		private static final AppEnvManager INSTANCE = new AppEnvManager();
	}

	public static AppEnvManager getInstance() {
		return SingleHolder.INSTANCE;
	}

	private final Gson mGson = new Gson();

	/**
	 * @return 还原本地当前的env缓存, 没有返回null
	 */
	@Nullable
	private AppEnv readCurrentEnvFromLocal() {
		final SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.app.env");
		final String json = sharedPrefsHelper.getString("currentEnv", "");

		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			// AppEnv has no no-argument constructor, so Gson fills the final fields without
			// running the constructor and its Preconditions checks.
			return mGson.fromJson(json, AppEnv.class);
		} catch (Throwable e) {
			AppLogger.logError("", "反序列化本地当前环境异常: {0}", e);
			return null;
		}
	}

	/**
	 * @return 还原本地自定义env
	 */
	@Nullable
	public AppEnv readCustomEnvFromLocal() {
		final SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.app.env");
		final String json = sharedPrefsHelper.getString("customEnv", "");

		try {
			// A missing key yields the empty default, so an unsaved custom env returns null before
			// Gson runs; malformed JSON lands in the catch and also returns null.
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			return mGson.fromJson(json, AppEnv.class);
		} catch (Throwable e) {
			AppLogger.logError("", "反序列化本地自定义环境异常: {0}", e);
			return null;
		}
	}

	/**
	 * 把当前env保存到本地sp中
	 *
	 * @param appEnv app当前env对象
	 * @return true-保存成功; false-保存失败
	 */
	private boolean writeCurrentEnvToLocal(final AppEnv appEnv) {
		// Null returns false without touching preferences.
		if (appEnv == null) {
			return false;
		}

		final SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.app.env");
		return sharedPrefsHelper.putString2("currentEnv", JsonUtils.toJson(appEnv));
	}

	public void deleteCustomEnvInLocal() {
		final SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.app.env");
		sharedPrefsHelper.remove2("customEnv");
	}


	/**
	 * 把当前自定义的env保存到本地sp中
	 *
	 * @param appEnv app当前env对象
	 */
	public void writeCustomEnvToLocal(final AppEnv appEnv) {
		if (appEnv == null) {
			return;
		}

		final SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.app.env");
		sharedPrefsHelper.putString2("customEnv", JsonUtils.toJson(appEnv));
	}

	public String getApiHost() {
		return getAppEnv().apiHost;
	}

	@NonNull
	public AppEnv getAppEnv() {
		// Returns the production preset whatever is stored or customised, so each getter below
		// yields production values.
		return DEFAULT_ENV;
	}

	public long getImSdkId() {
		return getAppEnv().imSdkId;
	}

	public String getReportHost() {
		return getAppEnv().reportHost;
	}

	public String getWebHost() {
		return getAppEnv().webHost;
	}

	public String getWebSocketUrl() {
		return getAppEnv().webSocketUrl;
	}

	/**
	 * 判断url是否是app的链接
	 *
	 * @param includeMPage true-m站域名也算; false-不算
	 * @return true-是; false-不是
	 */
	public boolean isWelmenexHostUrl(String url, boolean includeMPage) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}

		if (includeMPage) {
			final Uri uri = UriUtils.parse(url);
			// Exact host match, so subdomains of the m-site host do not count.
			if (uri != null && TextUtils.equals(uri.getHost(), "m.shop.example")) {
				return true;
			}
		}

		// Prefix match against the full scheme and host of each env, so http links or other
		// schemes do not match; the parsed host must also equal the env host.
		final Uri uri = UriUtils.parse(url);
		return isEnvHostUrl(url, uri, AppEnv.WEB_HOST_PROD) ||
				isEnvHostUrl(url, uri, AppEnv.WEB_HOST_TEST) ||
				isEnvHostUrl(url, uri, AppEnv.WEB_HOST_SANDBOX);
	}

	private static boolean isEnvHostUrl(String url, @Nullable Uri uri, String webHost) {
		// Example: a URL that starts with the production web host string but continues with .other
		// has a host ending in .other, so the prefix test passes and the host comparison rejects
		// it. A URL with a path after the host passes both checks.
		if (uri == null || !url.startsWith(webHost)) {
			return false;
		}
		final Uri hostUri = UriUtils.parse(webHost);
		return hostUri != null && TextUtils.equals(uri.getHost(), hostUri.getHost());
	}

	public boolean setAppEnv(final AppEnv appEnv) {
		mCurrEnv = DEFAULT_ENV;
		return writeCurrentEnvToLocal(mCurrEnv);
	}

}

/*
 * Describes one backend environment as an immutable value of API, web, report and websocket
 * addresses plus an IM id, tagged with an EnvType. The three fixed presets come from static
 * factories that pick matching constants. createWithEnv derives a new env by swapping the type and
 * the API and web hosts while inheriting the rest from a base env. The constructor passes each
 * value through Preconditions, and @Keep keeps the class and its fields through code shrinking so
 * reflective JSON mapping still finds them.
 */
package com.welmenex.androidapp.bean.env;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.welmenex.androidapp.utils.Preconditions;

/**
 * 表示环境对象
 */
@Keep
public final class AppEnv {

	// 测试 - 地址
	public static final String WEB_HOST_TEST = "https://test-app.shop-dev.example";
	public static final String API_HOST_TEST = "https://test-app.shop-dev.example";
	public static final String WS_URL_TEST = "ws://test-odyssey.shop-dev.example:9501/ws";

	// 沙箱 - 地址
	public static final String WEB_HOST_SANDBOX = "https://pre-app.shop.example";
	public static final String API_HOST_SANDBOX_PROD = "https://pre-app.shop.example";
	/**
	 * Sandbox shares its websocket URL with production; only its web and API hosts differ.
	 */
	public static final String WS_URL_SANDBOX = "wss://odyssey.shop.example/ws";

	// 生产 - 地址
	public static final String WEB_HOST_PROD = "https://app.shop.example";
	public static final String API_HOST_PROD = "https://app.shop.example";
	public static final String WS_URL_PROD = "wss://odyssey.shop.example/ws";

	// 上报 - 地址
	public static final String REPORT_HOST = "https://rp.shop.example";


	// 测试 - im id
	public static final long IM_SDK_ID_TEST = 1000000001L;
	// 沙箱 - im id
	public static final long IM_SDK_ID_SANDBOX = 1000000000L;
	// 生产 - im id
	public static final long IM_SDK_ID_PROD = 1000000000L;

	/**
	 * web服务器地址
	 */
	public final String webHost;

	/**
	 * API访问地址
	 */
	public final String apiHost;

	/**
	 * websocket地址
	 */
	public final String webSocketUrl;

	/**
	 * 环境名称
	 */
	public final EnvType type;

	/**
	 * 上报域名
	 */
	public final String reportHost;

	/**
	 * IM id
	 */
	public final long imSdkId;

	/**
	 * Package-private, so code in other packages gets instances only from the public factories;
	 * the three preset factories all pass the same REPORT_HOST.
	 */
	AppEnv(EnvType type, String apiHost, String webHost, String reportHost, String webSocketUrl, long imSdkId) {
		this.type = Preconditions.checkNotNull(type);
		this.apiHost = Preconditions.checkNotEmpty(apiHost);
		this.webHost = Preconditions.checkNotEmpty(webHost);
		this.reportHost = Preconditions.checkNotEmpty(reportHost);
		this.webSocketUrl = Preconditions.checkNotEmpty(webSocketUrl);
		this.imSdkId = Preconditions.checkNonZero(imSdkId);
	}

	public enum EnvType {

		PROD("正式环境"),

		TEST("测试环境"),

		SANDBOX("沙箱环境"),

		/**
		 * No factory here builds CUSTOM; it reaches an AppEnv only when passed to createWithEnv.
		 */
		CUSTOM("自定义环境"),

		;

		/**
		 * Display label, separate from Enum.name(), which still returns the constant identifier
		 * such as PROD.
		 */
		public final String name;

		EnvType(String name) {
			this.name = name;
		}
	}

	@NonNull
	static AppEnv createProdEnv() {
		return new AppEnv(EnvType.PROD, API_HOST_PROD, WEB_HOST_PROD, REPORT_HOST, WS_URL_PROD, IM_SDK_ID_PROD);
	}

	@NonNull
	public static AppEnv createSandboxEnv() {
		return new AppEnv(EnvType.SANDBOX, API_HOST_SANDBOX_PROD, WEB_HOST_SANDBOX, REPORT_HOST, WS_URL_SANDBOX, IM_SDK_ID_SANDBOX);
	}

	@NonNull
	public static AppEnv createTestEnv() {
		return new AppEnv(EnvType.TEST, API_HOST_TEST, WEB_HOST_TEST, REPORT_HOST, WS_URL_TEST, IM_SDK_ID_TEST);
	}


	/**
	 * 以指定对象为基础, 替换其他地址生成一个新的AppEnv.
	 *
	 * @param baseEnv 基础env
	 * @param type    新的环境类型
	 * @param apiHost 新的api地址
	 * @param webHost 新的web地址
	 * @return 生成新的env
	 */
	@NonNull
	public static AppEnv createWithEnv(final AppEnv baseEnv, final EnvType type, final String apiHost, final String webHost) {
		Preconditions.checkNotNull(baseEnv);
		// Only type, apiHost and webHost change; the report host, websocket URL and IM id are
		// copied, so a CUSTOM env built on the sandbox env keeps the sandbox websocket URL.
		return new AppEnv(type, apiHost, webHost, baseEnv.reportHost, baseEnv.webSocketUrl, baseEnv.imSdkId);
	}


	@Override
	@NonNull
	public String toString() {
		return "AppEnv{" +
				"type=" + type +
				", apiHost='" + apiHost + '\'' +
				", webHost='" + webHost + '\'' +
				", reportHost='" + reportHost + '\'' +
				", webSocketUrl='" + webSocketUrl + '\'' +
				", imSdkId=" + imSdkId +
				'}';
	}
}

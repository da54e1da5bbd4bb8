/*
 * Holds the process-wide NetworkConfig and the single OkHttpClient built from it. init stores the
 * config, gathers IInitNetwork initializers from InitManager's inner and other lists followed by
 * the config's own, lets each distinct class configure one shared OkHttpClient.Builder, and then
 * builds the client. getOkHttpClient returns null until init has run. Adding and removing event
 * listeners passes straight through to the EventListenerHub singleton.
 */
package network.okhttp;

import androidx.annotation.NonNull;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;
import com.ralsavex.module.network.okhttpwrapper.init.InitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.config.NetworkConfig;
import app.network.events.EventListenerHub;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * @description 网络库管理类
 */
@SuppressWarnings("unused")
public class NetworkManager {
    private static final String TAG = "ZZNetworkManager";
    private static OkHttpClient okHttpClient;
    /**
     * Set by init; if init has not run, getNetworkConfig creates it lazily with defaults.
     */
    private static NetworkConfig networkConfig;

    /**
     * @return 网络库的配置类
     * @description 获取网络库的配置数据
     */
    @NonNull
    public static NetworkConfig getNetworkConfig() {
        // Falls back to NetworkConfig.create(), so callers never receive null, even before init.
        if (networkConfig == null) {
            networkConfig = NetworkConfig.create();
        }
        return networkConfig;
    }

    /**
     * @return OkHttpClient 实例，未初始化时为 null
     */
    public synchronized static OkHttpClient getOkHttpClient() {
        if (getNetworkConfig().isDebug()) {
            if (null == okHttpClient) {
                String s = "" + new NullPointerException(TAG + ".getOkHttpClient() okHttpClient is NULL");
            }
        }
        return okHttpClient;
    }

    /**
     * 初始化网络库并构建 OkHttpClient
     *
     * @param networkConfig 用户传入的配置类
     */
    public static void init(@NonNull NetworkConfig networkConfig) {
        NetworkManager.networkConfig = networkConfig;
        List<IInitNetwork> initNetworkList = new ArrayList<>();
        final InitManager initManager = new InitManager();
        // This order decides which copy of a repeated class wins: the inner list first, then the
        // other list, then the caller's initializers.
        initNetworkList.addAll(initManager.innerInitList());
        initNetworkList.addAll(initManager.otherInitList());
        initNetworkList.addAll(getNetworkConfig().getInitializers());

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HashMap<String, Boolean> inited = new HashMap<>();
        boolean isDebug = getNetworkConfig().isDebug();
        StringBuilder duplicateInit = new StringBuilder();
        for (IInitNetwork initNetwork : initNetworkList) {
            if (null == initNetwork) {
                continue;
            }
            final String beanName = initNetwork.getClass().getName();
            // Deduplicates by runtime class name: the first instance of a class configures the
            // builder, and later instances are skipped and recorded. For example, [A, B, A]
            // initializes A and B and records A once.
            if (!inited.containsKey(beanName)) {
                initNetwork.init(builder);
                inited.put(beanName, true);
                if (isDebug) {
                    String message = "[init] " + beanName;
                }
            } else {
                String message = "[duplicate init] " + beanName;
                duplicateInit.append(beanName).append('、');
            }
        }
        // Duplicates fail only in debug, where the trailing separator is removed and an
        // IllegalArgumentException stops init before the client is built; in release they are
        // ignored.
        if (duplicateInit.length() > 0) {
            if (isDebug) {
                duplicateInit.deleteCharAt(duplicateInit.length() - 1);
                throw new IllegalArgumentException("ModuleNetwork 初始化过程中存在 IInitNetwork 子类 " + duplicateInit.toString() + " 重复初始化");
            }
        }
        // Replaces any client built by an earlier init call.
        okHttpClient = builder.build();
    }

    /**
     * @param eventListener EventListener
     * @return 是否成功
     * @description 新增网络监听回调
     */
    public static boolean addEventListener(EventListener eventListener) {
        return EventListenerHub.getInstance().addListener(eventListener);
    }

    /**
     * @param eventListener EventListener
     * @return 是否成功
     * @description 移除网络监听回调
     */
    public static boolean removeEventListener(EventListener eventListener) {
        return EventListenerHub.getInstance().removeListener(eventListener);
    }

}

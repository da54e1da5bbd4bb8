/*
 * Gathers IInitNetwork network initializers into two lists. innerInitList builds a new list on
 * each call from fixed class names loaded by reflection, while otherInitList returns the single
 * list created in the constructor.
 */
package com.ralsavex.module.network.okhttpwrapper.init;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import network.okhttp.NetworkManager;

import java.util.ArrayList;
import java.util.List;

@Keep
public class InitManager {
    private final List<IInitNetwork> otherInitList;

    public InitManager() {
        otherInitList = new ArrayList<>();
        initOtherInitList();
    }

    private void initOtherInitList() {
    }

    /**
     * Loads the named class and instantiates it through its no-argument constructor; any
     * exception, or an instance that is not an IInitNetwork, yields null.
     */
    @Deprecated
    private static IInitNetwork initByReflection(String name) {
        try {
            Class<?> aClass = Class.forName(name);
            Object instance = aClass.newInstance();
            if (instance instanceof IInitNetwork) {
                return (IInitNetwork) instance;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    public List<IInitNetwork> innerInitList() {
        List<IInitNetwork> list = new ArrayList<>();
        list.add(initByReflection("lib.module.core.network.okhttp.init.http.HttpInitNetwork"));
        list.add(initByReflection("lib.module.core.network.okhttp.init.dispatch.DispatchInitNetwork"));
        list.add(initByReflection("lib.module.core.network.okhttp.init.connection.ConnectionInitNetwork"));
        // The debug initializer is appended last, and only when the network config's isDebug
        // returns true.
        if (NetworkManager.getNetworkConfig().isDebug()) {
            list.add(initByReflection("lib.module.core.network.okhttp.init.debug.DebugInitNetwork"));
        }
        return list;
    }

    @NonNull
    public List<IInitNetwork> otherInitList() {
        return otherInitList;
    }
}

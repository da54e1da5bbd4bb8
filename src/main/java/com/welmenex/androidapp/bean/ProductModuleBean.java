/*
 * Wraps a module list; getTrChat picks out its first isTianRun entry.
 */
package com.welmenex.androidapp.bean;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.Preconditions;

import com.annimon.stream.Stream;

import java.util.List;

public final class ProductModuleBean {

    private List<ServiceTipBean> modules;

    public List<ServiceTipBean> getModules() {
        return modules;
    }

    @Nullable
    public ServiceTipBean getTrChat() {
        // A null modules list gives an empty stream, so this returns null. Entries that fail
        // Preconditions.isNotNull are dropped before isTianRun is called, and the first match
        // wins.
        return Stream.ofNullable(modules)
                .filter(Preconditions::isNotNull)
                .filter(ServiceTipBean::isTianRun)
                .findFirstOrElse(null);
    }

    public void setModules(List<ServiceTipBean> modules) {
        this.modules = modules;
    }
}

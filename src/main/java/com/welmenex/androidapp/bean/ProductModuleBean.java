package com.welmenex.androidapp.bean;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.Preconditions;

import mapping.p;

import java.util.List;

public final class ProductModuleBean {

    private List<ServiceTipBean> modules;

    public List<ServiceTipBean> getModules() {
        return modules;
    }

    @Nullable
    public ServiceTipBean getTrChat() {
        return p.r0(modules)
                .w(Preconditions::isNotNull)
                .w(ServiceTipBean::isTianRun)
                .B(null);
    }

    public void setModules(List<ServiceTipBean> modules) {
        this.modules = modules;
    }
}

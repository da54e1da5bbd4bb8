/*
 * Immutable, serializable record of one login jump: its type, the scene to act on after login,
 * tracking data and two opaque encoded strings. Instances come only from the nested Builder, which
 * stamps System.nanoTime() when the builder is created and rejects a null type or scene. The
 * Builder copy constructor derives a variant that keeps the original timestamp.
 */
package com.welmenex.androidapp.module.login;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.welmenex.androidapp.bean.JsJumpSaData;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.Preconditions;

import java.io.Serializable;

/**
 * 登录跳转数据
 */
@Keep
public final class LoginRouterData implements Serializable {

    // 跳转时的时间戳
    public final long nanoTime;

    // 登录跳转类型, 区分不同的跳转类型
    public final LoginType type;

    // 登录完成后逻辑跳转
    public final LoginScene scene;

    // 埋点用的数据
    public final JsJumpSaData saData;

    // 编码的参数
    public final String encryptParams;

    public final String encryptData;

    /**
     * Skipped by fastjson in both directions, so this derived URL never appears in JSON. The
     * gopage query is added only when encryptParams equals UrlConstants.SELLER_GO_PAGE; a null or
     * different value yields the bare product URL.
     */
    @JSONField(deserialize = false, serialize = false)
    @NonNull
    public String getSellerProductUrl() {
        return TextUtils.equals(encryptParams, UrlConstants.SELLER_GO_PAGE) ?
                UrlConstants.SELLER_PRODUCT_URL + "?gopage=" + UrlConstants.SELLER_GO_PAGE :
                UrlConstants.SELLER_PRODUCT_URL;
    }

    /**
     * Excluded only from deserialization, so fastjson may still write it out as a bindPhoneType
     * property; true for BIND_PHONE and BIND_SELLER_PHONE.
     */
    @JSONField(deserialize = false)
    public boolean isBindPhoneType() {
        return type == LoginType.BIND_PHONE || type == LoginType.BIND_SELLER_PHONE;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only the timestamp, type and scene; tracking data and the encoded strings are left
        // out.
        return "LoginRouterData {" +
                "nanoTime=" + nanoTime +
                ", type=" + type +
                ", scene=" + scene +
                '}';
    }

    /**
     * Private so that Builder is the only way in; the null checks on type and scene live in
     * Builder, not here.
     */
    private LoginRouterData(
            final long nanoTime,
            @NonNull final LoginType type,
            @NonNull final LoginScene scene,
            @Nullable final JsJumpSaData saData,
            @Nullable final String encryptParams,
            @Nullable final String encryptData
    ) {
        this.nanoTime = nanoTime;
        this.type = type;
        this.scene = scene;
        this.saData = saData;
        this.encryptParams = encryptParams;
        this.encryptData = encryptData;
    }

    public static final class Builder {

        private final long nanoTime;
        private final LoginType type;
        private final LoginScene scene;
        private JsJumpSaData saData;
        private String encryptParams;
        private String encryptData;

        public Builder(LoginType type, LoginScene scene) {
            // Taken when the builder is created, not when build() runs, so several build() calls
            // on one builder all get the same timestamp.
            this.nanoTime = System.nanoTime();
            this.type = Preconditions.checkNotNull(type);
            this.scene = Preconditions.checkNotNull(scene);
        }

        public LoginRouterData build() {
            return new LoginRouterData(nanoTime, type, scene, saData, encryptParams, encryptData);
        }

        public Builder setEncryptData(String encryptData) {
            this.encryptData = encryptData;
            return this;
        }

        public Builder setEncryptParams(String encrypt) {
            this.encryptParams = encrypt;
            return this;
        }

        public Builder setSaData(JsJumpSaData saData) {
            this.saData = saData;
            return this;
        }

        /**
         * Copies every field, timestamp included; because type, scene and nanoTime are final here,
         * a copy can only change the tracking data and the two encoded strings.
         */
        public Builder(@NonNull LoginRouterData data) {
            this.nanoTime = data.nanoTime;
            this.type = data.type;
            this.scene = data.scene;
            this.encryptParams = data.encryptParams;
            this.encryptData = data.encryptData;
            this.saData = data.saData;
        }
    }
}

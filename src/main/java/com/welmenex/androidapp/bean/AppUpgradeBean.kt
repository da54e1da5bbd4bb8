/*
 * Holds an app upgrade record read and written through fastjson, with the derived helpers flagged
 * so fastjson neither reads nor writes them. version_status drives both the display label and the
 * upgrade decision, while scene records where the check was triggered.
 */
package com.welmenex.androidapp.bean

import com.alibaba.fastjson.annotation.JSONField

class AppUpgradeBean {
    var version: String? = ""
    var down_url: String? = ""
    var update_title: String? = ""
    /**
     * Defaults to STATE_PUBLISHED, so an instance whose status is never set makes verifyUpgrade
     * return false.
     */
    var version_status = STATE_PUBLISHED

    /**
     * 升级触发场景，如 [SCENE_START]、[SCENE_SETTINGS]
     */
    var scene: String? = ""

    var update_content: String? = ""


    /**
     * Any value outside the four STATE_ constants, such as 0, maps to the unknown-state label.
     */
    fun getStateZh(): String {
        return when (version_status) {
            STATE_PUBLISHED -> "最新版本"
            STATE_IN_REVIEW -> "审核中"
            STATE_FORCE_UPGRADE -> "强制更新"
            STATE_ADVISE_UPGRADE -> "建议更新"
            else -> "未知状态"
        }
    }

    /**
     * 升级内容文案列表
     */
    @JSONField(deserialize = false, serialize = false)
    fun getUpgradeSplitContentList(): Array<String> {
        // A null update_content gives an empty array, but an empty string gives one empty element;
        // "a\nb" gives ["a", "b"].
        return update_content?.split("\n")
            ?.toTypedArray()
            ?: arrayOf()
    }

    /**
     * @return 是否有升级的确定  下载地址是有效的
     */
    @JSONField(deserialize = false, serialize = false)
    fun verifyUpgrade(): Boolean {
        // True only with a non-empty download URL and a force or advise status; status 3 with a
        // null down_url still returns false.
        return when {
            down_url.isNullOrEmpty() -> false
            version_status == STATE_ADVISE_UPGRADE
                    || version_status == STATE_FORCE_UPGRADE -> true
            else -> false
        }
    }

    /**
     * 是否建议更新
     */
    @JSONField(deserialize = false, serialize = false)
    fun isAdverseUpdate(): Boolean = version_status == STATE_ADVISE_UPGRADE

    /**
     * 是否在启动时候的触发升级
     */
    @JSONField(deserialize = false, serialize = false)
    fun isStartScene(): Boolean {
        return scene == SCENE_START
    }


    companion object {

        /**
         * 已发布
         */
        const val STATE_PUBLISHED = 1

        /**
         * 审核中
         */
        const val STATE_IN_REVIEW = 2

        /**
         * 强制更新
         */

        const val STATE_FORCE_UPGRADE = 3

        /**
         * 建议更新
         */
        const val STATE_ADVISE_UPGRADE = 4

        /**
         *应用启动时候触发
         */
        const val SCENE_START = "start"

        /**
         *设置界面触发
         */
        const val SCENE_SETTINGS = "setting"
    }

}

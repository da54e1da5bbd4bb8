/*
 * Mutable holder whose fields all default to null: a title, content, and a list of text-and-link
 * pairs.
 */
package com.welmenex.androidapp.module.privacy

/**
 * 隐私协议更新弹窗的内容(弹窗数据 extra 中的 privacyUpgrade)
 */
class PrivacyUpgradeBean {
    var title: String? = null
    var content: String? = null
    var list: List<Link>? = null

    class Link {
        var text: String? = null
        var link: String? = null
    }
}

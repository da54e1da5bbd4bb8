package com.ralsavex.module.lego.logic

object LegoApmProxy : LegoProxy() {

    const val SEND_URL_NORMAL: String = "https://collector-tech.example/v1/coke-tech"

    const val LOG_DIR_NAME: String = "lego4apm"

    @JvmStatic
    fun init(builder: LegoBuilder) {
        if (builder.dirName.isNullOrBlank()) {
            builder.setDirName(LOG_DIR_NAME)
        }

        if (builder.sendUrl.isNullOrBlank()) {
            builder.setSendUrl(SEND_URL_NORMAL)
        }
        // The open-client URL is always cleared for this facade, whatever the caller set on the builder.
        builder.setSendUrlOpenClient(null)
        // Locking on the object stops two concurrent init calls from each building a client. Later
        // calls update the existing client's config instead.
        synchronized(this) {
            if (getLegoClient() == null) {
                setLegoClient(builder.build())
            } else {
                getLegoClient()?.updateConfig(builder)
            }
        }
    }

}

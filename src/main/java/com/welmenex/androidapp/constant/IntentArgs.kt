/*
 * String keys for passing tab indices and an image URL or unique id through intent extras.
 */
package com.welmenex.androidapp.constant

object IntentArgs {

    const val INT_TAB_INDEX = "int_tab_index"
    const val INT_SUB_TAB_INDEX = "int_sub_tab_index"
    const val STR_IMAGE_URL = "str_image_url"
    const val STR_IMAGE_UNIQUEID ="str_image_uniqueid"
    
}

/*
 * Tells the page whether location can be used, as a string code. System location services are
 * checked before the app's location permission, and the code goes back through onSuccess.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsLocateStateData
import com.welmenex.androidapp.utils.PermissionDialogRequest

/**
 * @Description: 检查定位可用
 */
class JsCheckLocationAvailableProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val locationManager =
            application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var state = 0
        // The codes are: 0 when services are on and permission is held, 1 when services are off
        // whatever the permission, and 2 when services are on but permission is missing.
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            state = if (PermissionDialogRequest.hasLocationPermission()) 0 else 2
        } else {
            state = 1
        }
        val jsLocateStateData = JsLocateStateData()
        jsLocateStateData.state = state.toString()
        onSuccess(jsLocateStateData)
    }
}

/*
 * Template for fragments that drives subclass hooks in a fixed order when the view is created and
 * ties a loading LiveData to a progress dialog. onCreateView inflates through rootView, prepares
 * data, builds pb, takes the loading LiveData and observes it, then calls onCreateOk. The observed
 * value shows or hides the dialog. Visibility and lifecycle callbacks are also passed to the
 * analytics fragment tracking helper.
 */
package com.welmenex.androidapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welmenex.androidapp.dialog.ProgressBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

abstract class BaseFragment : Fragment() {

    /**
     * Called after rootView and before getLoadingStatus, so the data behind the loading LiveData
     * should be set up here.
     */
    abstract fun createViewModelData()
    abstract fun getLoadingStatus(): MutableLiveData<Boolean>
    abstract fun rootView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun onCreateOk()
    abstract fun getLayout(): Int
    /**
     * Set in onCreateView; not usable before the view is created.
     */
    lateinit var pb: ProgressBarUtil


    /**
     * Null until onCreateView stores the LiveData from getLoadingStatus.
     */
    private var isLoading: MutableLiveData<Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = rootView(inflater, container)
        createViewModelData()
        pb = ProgressBarUtil.create(this.context)
        isLoading  = getLoadingStatus()
        // Must follow both pb and isLoading assignments, because the observer uses pb and observes
        // isLoading.
        loadingObs()
        // Runs last, after the loading observer is attached, so loading changes made here already
        // reach the dialog.
        onCreateOk()
        return root
    }

    private fun loadingObs() {
        // The fragment itself is the LifecycleOwner; true shows the dialog with empty text, and
        // false dismisses it.
        isLoading?.observe(this, Observer {
            if (it) {
                pb.showDialogWithText("")
            } else {
                pb.dismissDialog()
            }
        })
    }

    /**
     * Each tracking call below runs after the matching super call, so the helper sees the updated
     * fragment state.
     */
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
}

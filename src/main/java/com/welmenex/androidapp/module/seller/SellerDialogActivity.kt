/*
 * Shows a seller intro sheet with two options, recycle and consignment, and each opens a web link
 * tagged with a seller session id. On creation it wires the click handlers, reads the routed data,
 * asks the view model to load the config and reports a view event. The root stays hidden and
 * undimmed until the loaded bean arrives through the observed LiveData and fills the views, and a
 * null bean closes the page. The session id is set in report and read later by the link handlers.
 */
package com.welmenex.androidapp.module.seller

import androidx.lifecycle.MutableLiveData
import coil.load
import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.bean.SellerDialogBean
import com.welmenex.androidapp.bean.SellerRouterData
import com.welmenex.androidapp.databinding.ActivitySellerDialogBinding
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.welmenex.androidapp.utils.StatusBarUtils
import com.ralsavex.welmenex.module.core.utils.UriUtils

class SellerDialogActivity :
    BaseMVVMActivity<ActivitySellerDialogBinding, SellerDialogViewModel>() {

    /**
     * Null until setData runs; the click handlers read it at click time.
     */
    private var bean: SellerDialogBean? = null
    /**
     * Set once in report, then appended as seller_sid to the recycle and consignment links.
     */
    private var sellerSid: String? = null

    private var routerData: SellerRouterData? = null

    private fun initViews() {
        // Hide the root and remove the dim until setData shows the loaded content.
        setPageState(true)
        StatusBarUtils.setLightStatusBar(window, true)
        // A tap on the backdrop closes the page; child views with their own listeners take their
        // taps first.
        viewBinding.root.setOnClickListener {
            finish()
        }
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
        viewBinding.ivAttention.setOnClickListener(DebouncedClickListener {
            bean?.introLink?.let { it -> IntentRouter.openHttpUrl(this, it, null) }
        })
        viewBinding.vRecycle.setOnClickListener(DebouncedClickListener {
            // The link opens only when appendQueryParam returns non-null.
            UriUtils.appendQueryParam(bean?.recycleLink, "seller_sid", sellerSid)?.let { it ->
                IntentRouter.openHttpUrl(this, it, null)
            }
        })
        viewBinding.vConsignment.setOnClickListener(DebouncedClickListener {
            UriUtils.appendQueryParam(bean?.consignmentLink, "seller_sid", sellerSid)?.let { it ->
                IntentRouter.openHttpUrl(this, it, null)
            }
        })
    }

    /**
     * 上报埋点
     */
    private fun report() {
        // Keeps the routed id when it is non-empty; an empty string or missing router data falls
        // back to generateSellerSid.
        sellerSid = routerData?.sellerSid?.takeIf { it.isNotEmpty() } ?: UmStatUtil.generateSellerSid()
        // Source values are null when the intent carried no SellerRouterData.
        val stat = mutableMapOf(
            "sourcePath" to routerData?.sourcePath,
            "sourceSubPath" to routerData?.sourceSubPath,
            "seller_sid" to sellerSid
        )
        UmStatUtil.reportCustomEvent(
            "ViewSellerIntroNew",
            stat
        )
    }

    private fun setData(bean: SellerDialogBean) {
        this.bean = bean
        setPageState(false)

        viewBinding.ivAttention.run {
            // The info icon shows only when there is a non-blank intro link to open.
            if (bean.introLink.isNullOrBlank()) {
                setGone()
            } else {
                setVisible()
            }
        }


        // Each field is applied only when non-blank, so the layout's defaults stay for missing
        // values.
        bean.bannerImg.takeIf { !it.isNullOrBlank() }?.let { url ->
            viewBinding.ivCategory.load(url)
        }
        bean.recycleLogo.takeIf { !it.isNullOrBlank() }?.let { url ->
            viewBinding.ivRecycle.load(url)
        }
        bean.recycleTitle.takeIf { !it.isNullOrBlank() }?.let { text ->
            viewBinding.tvRecycleTitle.text = text
        }
        bean.recycleDesc.takeIf { !it.isNullOrBlank() }?.let { text ->
            viewBinding.tvRecycleSubTitle.text = text
        }
        bean.recycleRefImg.takeIf { !it.isNullOrBlank() }?.let { url ->
            viewBinding.ivRecycleBubble.load(url)
        }
        // The bubble width is a third of the configured width passed through dp2px; a width of 150
        // becomes 50f before conversion.
        viewBinding.ivRecycleBubble.layoutParams.width = (bean.recycleRefImgWidth / 3f).dp2px()

        bean.consignmentLogo.takeIf { !it.isNullOrBlank() }?.let { url ->
            viewBinding.ivConsignment.load(url)
        }
        bean.consignmentTitle.takeIf { !it.isNullOrBlank() }?.let { text ->
            viewBinding.tvConsignmentTitle.text = text
        }
        bean.consignmentDesc.takeIf { !it.isNullOrBlank() }?.let { text ->
            viewBinding.tvConsignmentSubTitle.text = text
        }
        bean.consignmentRefImg.takeIf { !it.isNullOrBlank() }?.let { url ->
            viewBinding.ivConsignmentBubble.load(url)
        }
        viewBinding.ivConsignmentBubble.layoutParams.width =
            (bean.consignmentRefImgWidth / 3f).dp2px()
    }

    private fun setPageState(hidden: Boolean) {
        if (hidden) {
            // No dim while hidden, then half dim once content is shown.
            window.setDimAmount(.0f)
            viewBinding.root.setGone()
        } else {
            window.setDimAmount(.5f)
            viewBinding.root.setVisible()
        }
    }

    override fun createOk() {
        initViews()
        // The safe cast gives null for any other router data type, so report then sees null source
        // fields and no routed id.
        routerData = IntentRouter.getRouterData(intent) as? SellerRouterData
        viewModel.fetchSellerData()
        // Runs after routerData is assigned because it reads it.
        report()
    }

    override fun dataObserve() {
        // A null result, from a fetch failure or an unsuccessful response, closes the page instead
        // of leaving it hidden.
        viewModel.sellerBean.observe(this) { res ->
            res?.let {
                setData(res)
            } ?: run {
                finish()
            }
        }
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> =
        viewModel.getLoadingStatus()

    override fun isNavTrans(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // The exit animation applies to every close path, including the backdrop, the close button
        // and a failed load.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_out_bottom)
    }
}

/*
 * Drives a seller landing screen: each launch or new intent reads the router params, asks the view
 * model for seller data, and reloads once login succeeds. The sellerData observer keeps a
 * successful result in infoBean and calls setData, which rebinds the click handlers, tips, recycle
 * entry, resell button, commend carousel, voucher icon and popups. A failed result shows the error
 * layout instead. A daemon Timer rotates the commend entries on the UI thread. Voucher claims go
 * from the dialog callback to getVoucherByCode, and the voucherData result hides the icon on
 * success.
 */
package com.welmenex.androidapp.module.seller

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.bean.SellerBCommend
import com.welmenex.androidapp.bean.SellerBExpButtonsTips
import com.welmenex.androidapp.bean.SellerModelBean
import com.welmenex.androidapp.bean.SellerVoucherListBean
import com.welmenex.androidapp.databinding.ActivitySellerV4Binding
import com.welmenex.androidapp.dialog.SellerVoucherDialog
import com.welmenex.androidapp.dialog.VoucherReceivedDialog
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.module.login.AuthCallback
import com.welmenex.androidapp.module.login.LoginHelper
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.track.sensors.SensorsTracker
import com.welmenex.androidapp.utils.ChannelUtils
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.glide.GlideImageLoader
import com.welmenex.androidapp.utils.device.DeviceUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import java.util.Timer
import java.util.TimerTask

/**
 * 描述: B卖闲业务
 */
class SellerActivityV4 : BaseMVVMActivity<ActivitySellerV4Binding, SellerViewModel>() {

    /**
     * Carousel timer; it is cancelled before a new one is scheduled and again in onDestroy.
     */
    private var timer: Timer? = null
    /**
     * Last successful seller data; it is assigned only when isOk is true, so a failed reload keeps
     * the previous value.
     */
    private var infoBean: SellerModelBean? = null
    /**
     * Dialog currently showing the voucher list; each new one replaces it after the old one is
     * dismissed.
     */
    private var voucherDialog: SellerVoucherDialog? = null
    /**
     * Message popup, dismissed and rebuilt on every setData.
     */
    private var receivedDialog: VoucherReceivedDialog? = null

    /**
     * Routes the first launch through onNewIntent, so it loads data the same way a later relaunch
     * does.
     */
    override fun createOk() {
        initView()
        onNewIntent(intent)
    }

    override fun isNavTrans(): Boolean {
        return true
    }

    /**
     * The loading view hides on any result, and the error layout shows unless isOk is true; a null
     * result counts as failure.
     */
    override fun dataObserve() {
        viewModel.sellerData.observe(this) {
            val isOk = it?.isOk ?: false
            if (isOk) {
                infoBean = it
                setData()
            }
            viewBinding.loadingView.visibility = View.GONE
            viewBinding.layoutError.root.visibility = if (isOk) View.GONE else View.VISIBLE
        }

        // On success the floating voucher icon is hidden, so that icon cannot open the claim
        // dialog again.
        viewModel.voucherData.observe(this) {
            if (it != null && it.isSuccess) {
                ToastUtils.show("领取成功")
                viewBinding.ivVoucher.visibility = View.GONE
            } else {
                ToastUtils.show("领取失败请稍候再试")
            }
        }
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return viewModel.loadingStatus
    }

    /**
     * Storing the new intent matters because onActivityResult later reloads from this.intent. Data
     * is requested at once, even for a logged-out user; when params exist and no one is logged in,
     * a successful login repeats the request with the same bundle.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        val bundle = IntentRouter.getParams(intent)
        viewModel.getData(bundle)
        SensorsTracker.trackPageView(IntentRouter.getSourcePath(intent), IntentRouter.getTrackId(intent), IntentRouter.getSourceType(intent), bundle)
        if (bundle != null && !ChannelUtils.isLogin()) {
            startLoginForResult {
                viewModel.getData(bundle)
            }
        }
    }

    /**
     * Any result with code 11 reloads the page from the current intent's params.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 11) {
            viewModel.getData(IntentRouter.getParams(intent))
        }
    }

    /**
     * Stops the carousel task so it no longer posts updates for a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    private fun initView() {
        StatusBarUtils.setLightMode(this, true)
        viewBinding.layoutError.titleBar.visibility = View.GONE
    }

    /**
     * Runs after every successful load, so listeners are reassigned and the popups may show again
     * on each reload.
     */
    @SuppressLint("SetTextI18n")
    fun setData() {
        bindClick()

        // Missing seller index info counts as not new. Both branches set the same label: new users
        // open book_url and others open introduce_url, and an empty URL makes the tap do nothing.
        val recycle = DeviceUtils.getUserInfo().getSellerIndexInfo()?.isNewUser ?: false

        if (recycle) {
            viewBinding.tvSellerNotice.text = "卖家须知"
            viewBinding.tvSellerNotice.setOnClickListener(DebouncedClickListener {
                val book = viewModel.sellerData.value?.book_url
                if (!TextUtils.isEmpty(book)) {
                    IntentRouter.open(this, book)
                }
            })
        } else { //非新人
            viewBinding.tvSellerNotice.text = "卖家须知"
            viewBinding.tvSellerNotice.setOnClickListener(DebouncedClickListener {
                val introduce = viewModel.sellerData.value?.introduce_url
                if (!TextUtils.isEmpty(introduce)) {
                    IntentRouter.open(this, introduce)
                }
            })
        }

        // 温馨提示
        val tips = viewModel.sellerData.value?.exp_buttons_tips
        // Tip 0 feeds the consign row and tip 1 the recycle row, the same indices bindClick reads.
        // A missing entry leaves that row's tip views as they were.
        if (tips != null) {
            val tip0 = tips.getOrNull(0)
            if (tip0 != null) {
                bindTips(tip0, viewBinding.tvConsignTips, viewBinding.ivConsignLabel)
            }
            val tip1 = tips.getOrNull(1)
            if (tip1 != null) {
                bindTips(tip1, viewBinding.tvRecycleTips, viewBinding.ivRecycleLabel)
            }
        }

        setupFashionRecycle()
        setupResellButton()
        setupCommendCarousel()
        setupVoucher()
        setupVoucherDialog()
    }

    /**
     * 时尚回收，跳转链接
     */
    private fun setupFashionRecycle() {
        // The section is hidden when the name is empty. The link is read from infoBean at click
        // time, so a reload changes the target.
        val name = infoBean?.fashion_recycle?.name
        if (TextUtils.isEmpty(name)) {
            viewBinding.layoutFashionRecycle.visibility = View.GONE
        } else {
            viewBinding.layoutFashionRecycle.visibility = View.VISIBLE
            viewBinding.tvFashionRecycleName.text = name
            viewBinding.layoutFashionRecycleEntry.setOnClickListener(DebouncedClickListener {
                IntentRouter.open(this, infoBean?.fashion_recycle?.link)
            })
        }
    }

    /**
     * 一键转卖, 跳转转卖链接
     */
    private fun setupResellButton() {
        // The target URL is read again at click time rather than captured here.
        val resellUrl = viewModel.sellerData.value?.resell_info?.target_url
        if (resellUrl.isNullOrEmpty()) {
            viewBinding.layoutResell.visibility = View.GONE
        } else {
            viewBinding.layoutResell.visibility = View.VISIBLE
            viewBinding.layoutResell.setOnClickListener(DebouncedClickListener {
                SensorsTracker.trackClick("卖闲置", "卖闲置页-一键转卖", "卖闲置", null)
                IntentRouter.open(this, viewModel.sellerData.value?.resell_info?.target_url)
            })
        }
    }

    /**
     * 精选了解更多
     */
    private fun setupCommendCarousel() {
        // A single entry is shown statically, while two or more rotate every 8000 ms starting with
        // no delay. The task keeps this list even if later data arrives.
        val commend = infoBean?.seller_commend
        if (commend == null || commend.isEmpty()) {
            viewBinding.layoutUserCommend.visibility = View.GONE
        } else {
            viewBinding.layoutUserCommend.visibility = View.VISIBLE
            if (commend.size == 1) {
                updateCommendData(commend[0])
            } else if (commend.size > 1) {
                var currentPosition = -1
                timer?.cancel()
                timer = Timer("", true).apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                // Position starts at -1, so the first run shows index 0; with 3
                                // entries the order is 0, 1, 2, 0 and so on.
                                currentPosition = ++currentPosition % commend.size
                                updateCommendData(commend[currentPosition])
                            }
                        }
                    }, 0, 8000)
                }
            }
        }
    }

    private fun setupVoucher() {
        // setData runs from the observer after a successful result, so the value is present at
        // this point.
        val voucherList = viewModel.sellerData.value!!.voucher_list
        val vouchers = voucherList?.data
        // The icon and the dialog stay hidden unless there is at least one voucher and an image
        // URL. The auto dialog opens right away, but the icon appears only when Glide's callback
        // fires.
        if (voucherList == null || vouchers?.isNotEmpty() != true) { // 无券列表
            dismissVoucherDialog()
            viewBinding.ivVoucher.visibility = View.GONE
        } else {
            if (!voucherList.image_url.isNullOrEmpty()) {
                showAutoVoucherDialog(voucherList)
                GlideImageLoader.loadImageWithCallback(this, viewBinding.ivVoucher, voucherList.image_url) {
                    viewBinding.ivVoucher.visibility = View.VISIBLE
                }
            } else {
                dismissVoucherDialog()
                viewBinding.ivVoucher.visibility = View.GONE
            }
        }
    }

    /**
     * Any existing popup is dismissed first. The non-null assertions rely on a non-empty img_url,
     * which implies msg_pop is present.
     */
    private fun setupVoucherDialog() {
        if (infoBean?.msg_pop?.img_url.isNullOrEmpty()) {
            receivedDialog?.dismiss()
        } else {
            receivedDialog?.dismiss()
            receivedDialog = VoucherReceivedDialog(this)
            receivedDialog!!.showMsgPop(infoBean!!.msg_pop!!)
        }
    }

    /**
     * Only onSucceed runs the action; other callback outcomes do nothing here.
     */
    private fun startLoginForResult(action: () -> Unit) {
        LoginHelper.startLogin(
            LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT).build(),
            this@SellerActivityV4,
            object : AuthCallback() {
                override fun onSucceed() {
                    action.invoke()
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateCommendData(bean: SellerBCommend) {
        GlideImageLoader.displayImage(this, bean.shopImg, viewBinding.ivShopImg)
        viewBinding.tvShopName.text = bean.shopName
        viewBinding.tvAllIncome.text = "¥" + bean.allIncome
        viewBinding.tvCommend.text = bean.commend
    }

    /**
     * The consign and recycle taps require login. When logged out they start login with an empty
     * action, so the user has to tap again afterwards.
     */
    private fun bindClick() {
        viewBinding.ivBack.setOnClickListener(DebouncedClickListener {
            finish()
        })
        viewBinding.layoutConsign.setOnClickListener(DebouncedClickListener {
            if (!ChannelUtils.isLogin()) {
                startLoginForResult { }
                return@DebouncedClickListener
            }
            viewModel.sellerData.value?.exp_buttons_tips?.getOrNull(0)?.apply {
                if (!url.isNullOrEmpty()) {
                    IntentRouter.open(this@SellerActivityV4, this.url)
                }
            }
        })
        viewBinding.layoutRecycle.setOnClickListener(DebouncedClickListener {
            if (!ChannelUtils.isLogin()) {
                startLoginForResult { }
                return@DebouncedClickListener
            }
            // apiUrl takes priority and goes through createRecycleRule; url is only opened when
            // apiUrl is empty.
            viewModel.sellerData.value?.exp_buttons_tips?.getOrNull(1)?.apply {
                if (!apiUrl.isNullOrEmpty()) {
                    viewModel.createRecycleRule(
                        this@SellerActivityV4,
                        apiUrl
                    )
                } else if (!url.isNullOrEmpty()) {
                    IntentRouter.open(this@SellerActivityV4, this.url)
                }
            }
        })
        viewBinding.layoutUserCommend.setOnClickListener(DebouncedClickListener {
            IntentRouter.open(this, "/seller/user-evaluation?sourcePath=卖闲置&track_id=卖闲置-用户分享-查看更多")
        })
        // Each tap builds a fresh dialog from the current voucher list. In its claim callback, a
        // logged-out user is sent to login and the page reloads through viewModel.getData() on
        // success; otherwise the code and scene from param are claimed.
        viewBinding.ivVoucher.setOnClickListener(DebouncedClickListener {
            dismissVoucherDialog();
            val voucherListBean = viewModel.sellerData.value?.voucher_list
            val dialog = SellerVoucherDialog(this) {
                if (!ChannelUtils.isLogin()) {
                    startLoginForResult {
                        viewModel.getData()
                    }
                    return@SellerVoucherDialog
                }
                voucherListBean?.param?.let {
                    viewModel.getVoucherByCode(it.code, it.scene)
                }
            }
            voucherDialog = dialog.apply { showVoucherList(voucherListBean) }
        })
    }

    private fun dismissVoucherDialog() {
        voucherDialog?.apply { dismiss() }
    }

    /**
     * Opens only when auto_popup equals "1"; a null value compares as unequal and returns early.
     */
    private fun showAutoVoucherDialog(voucherListBean: SellerVoucherListBean) {
        if (!TextUtils.equals(voucherListBean.auto_popup, "1")) { return }
        dismissVoucherDialog()
        val dialog = SellerVoucherDialog(this) {
            if (!ChannelUtils.isLogin()) {
                startLoginForResult {
                    viewModel.getData()
                }
                return@SellerVoucherDialog
            }
            voucherListBean.param?.let {
                viewModel.getVoucherByCode(it.code, it.scene)
            }
        }
        voucherDialog = dialog.apply { showVoucherList(voucherListBean) }
    }

    /**
     * Both views are hidden first, and text takes priority over the image. The image size is the
     * tip's dp value converted to px and divided by 3, so a width of 90 gives dp2px(90) / 3. tip!!
     * holds because a non-empty img means tip is not null.
     */
    private fun bindTips(tip: SellerBExpButtonsTips?, text: TextView, imgView: ImageView) {
        text.visibility = View.GONE
        imgView.visibility = View.GONE
        val str = if (TextUtils.isEmpty(tip?.text)) null else tip?.text
        if (str != null) {
            text.visibility = View.VISIBLE
            text.text = str
        } else {
            val imgUrl = tip?.img
            if (!TextUtils.isEmpty(imgUrl)) {
                imgView.visibility = View.VISIBLE
                val params = imgView.layoutParams
                params.width = DimenUtils.dp2px(tip!!.width) / 3
                params.height = DimenUtils.dp2px(tip.height) / 3
                GlideImageLoader.loadImage(this, imgView, tip.img);
            }
        }
    }
}

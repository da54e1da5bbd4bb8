/*
 * Builds the seller page from data that SellerViewModel loads, and reloads or claims vouchers on
 * user action. createOk reads the countdown values from the launch intent, then sends that intent
 * through onNewIntent, which tracks it, asks the view model for data with the route params, and
 * opens login when the user is logged out. The sellerData observer stores a good result in
 * infoBean and runs setData, which wires the clicks and fills tips, the bottom bar, the voucher
 * icon and popups, rotating buyer comments, the banner and the seller info link. Most setup
 * methods read viewModel.sellerData.value rather than infoBean, so they expect the observed value
 * to be in place when setData runs. Two daemon timers drive the countdown strip and the comment
 * rotation, and onDestroy cancels both.
 */
package com.welmenex.androidapp.module.seller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.bean.SellerBCommend
import com.welmenex.androidapp.bean.SellerBExpButtonsTips
import com.welmenex.androidapp.bean.SellerModelBean
import com.welmenex.androidapp.bean.SellerVoucherListBean
import com.welmenex.androidapp.databinding.ActivitySellerBinding
import com.welmenex.androidapp.dialog.VoucherReceivedDialog
import com.welmenex.androidapp.dialog.SellerVoucherDialog
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.tracking.events.ProductTracker
import com.welmenex.androidapp.utils.AppUtils
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig
import com.welmenex.androidapp.utils.constant.LoginConstants
import com.welmenex.androidapp.utils.glide.GlideImageLoader
import com.welmenex.androidapp.view.MaxHeightLinearLayout
import com.welmenex.androidapp.view.SellerBBannerView
import com.welmenex.retrofit.callback.HttpResult
import java.util.HashMap
import java.util.Timer

/**
 * 卖闲置 -- 卖家
 */
class SellerActivity : BaseMVVMActivity<ActivitySellerBinding, SellerViewModel>() {

    //  卖家返回的模块数据
    private var infoBean: SellerModelBean? = null
    /**
     * Runs the buyer comment rotation. setupCommend replaces it and onDestroy cancels it.
     */
    var commendTimer: Timer? = null
    /**
     * Started by taskTime only when the countdown strip is shown; otherwise it stays null.
     */
    var countdownTimer: Timer? = null
    /**
     * Holds the latest voucher list dialog. Both places that create one dismiss the previous one
     * first.
     */
    private var receivedDialog: VoucherReceivedDialog? = null
    /**
     * Holds the latest activity popup. showMsgPop replaces it when an image url is present and
     * dismisses it when none is.
     */
    private var voucherDialog: SellerVoucherDialog? = null
    override fun isNavTrans(): Boolean {
        return true
    }

    /**
     * Remaining countdown value, read from the intent and decremented once per second on the UI
     * thread until it reaches 0.
     */
    var productS = 0
    var productType = ""
    /**
     * taskTime runs before onNewIntent. Both read the launch intent, so the countdown and the
     * first data request use the same extras.
     */
    override fun createOk() {
        StatusBarUtils.setStatusBarStyle(this, true)
        findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.tv_reload_1).visibility = View.GONE
        // layout_nonetwork holds its no-network page (the words and tv_reload_1) in noNetworkRoot, gone until
        // shown: reloadView, when the load fails, shows that page without its button
        findViewById<View>(R.id.reloadView).findViewById<View>(R.id.noNetworkRoot).visibility = View.VISIBLE
        taskTime()
        // Passing the launch intent through onNewIntent sends the first load down the same path as
        // later intents: tracking, fetch and login prompt.
        onNewIntent(intent)
        // Integer arithmetic: on a 1080 px wide screen, 1080 * 264 / 375 = 760 px.
        viewBinding.timeImageE.layoutParams.height =
            DimenUtils.getScreenWidth() * 264 / 375 //动态设置整屏宽度的比例高度
        // Pushes the title bar below the status bar. This only happens when its layout params are
        // MarginLayoutParams; otherwise the margin is left unchanged.
        val marginLayoutParams = findViewById<RelativeLayout>(R.id.titleBar).layoutParams
        var layoutParams: ViewGroup.MarginLayoutParams? = null
        if (marginLayoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams = marginLayoutParams
        }
        layoutParams?.topMargin = StatusBarUtils.getStatusBarHeight(this)
    }

    override fun dataObserve() {
        // Each emission, good or not, goes to onSellerDataChanged, which decides between the page
        // and the reload view.
        viewModel.sellerData.observe(this) { data ->
            onSellerDataChanged(data)
        }
        // Results of claiming a voucher through getVoucherByCode arrive here.
        viewModel.voucherData.observe(this) { res ->
            onVoucherResult(res)
        }
    }


    /**
     * UI点击事件处理
     */
    fun onCLick() {
        // setData calls this after every successful load. setOnClickListener replaces any earlier
        // listener, so repeated loads do not stack handlers.
        val activity = this
        findViewById<ImageView>(R.id.sellerBBack).setOnClickListener(DebouncedClickListener { view -> onBackClick(activity, view) })
        //  寄卖
        findViewById<MaxHeightLinearLayout>(R.id.sellerBJiMaiRl).setOnClickListener(DebouncedClickListener { view ->
            onJiMaiClick(activity, view)
        })
        //  卖家回收
        findViewById<MaxHeightLinearLayout>(R.id.sellerBHuiShouRl).setOnClickListener(DebouncedClickListener { view ->
            onHuiShouClick(activity, view)
        })
        //  转卖
        findViewById<LinearLayout>(R.id.sellerBZhuanMai).setOnClickListener(DebouncedClickListener { view ->
            onZhuanMaiClick(activity, view)
        })

        //买家评论
        findViewById<LinearLayout>(R.id.sellerBCommendRl).setOnClickListener(DebouncedClickListener { view ->
            openUserEvaluation(activity, view)
        })
        findViewById<ImageView>(R.id.sellerIcVoucher).setOnClickListener(DebouncedClickListener { view ->
            onVoucherIconClick(activity, view)
        })

    }

    /**
     * setIntent keeps getIntent current, so onActivityResult later refetches with the newest
     * params.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        trackIntent(intent)
        val url = IntentRouter.getParams(intent)
        viewModel.getData(url)
        // The fetch above runs whether or not the user is logged in. When logged out and params
        // exist, a successful login fetches again with the same params through retryTrackParams.
        if (!AppUtils.isLogin() && url != null) {
            AppUtils.toLogin(this, LoginConstants.LOGIN_SOURCE) {
                retryTrackParams(this, url)
            }
        }
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return viewModel.getLoadingStatus()
    }

    /**
     * Only a non-null bean whose isOk is true replaces infoBean and refills the page. A null or
     * failed result keeps the previous data but shows reloadView. The mask is hidden in both
     * cases.
     */
    private fun onSellerDataChanged(infoBean: SellerModelBean?) {
        if (infoBean != null && infoBean.isOk()) {
            this.infoBean = infoBean
            setData()
        }
        findViewById<View>(R.id.maskView).visibility = View.GONE
        findViewById<View>(R.id.reloadView).visibility =
            if (infoBean != null && infoBean.isOk()) View.GONE else View.VISIBLE
    }

    /**
     * A null result and an unsuccessful one both show the failure toast. On success the voucher
     * icon is hidden.
     */
    private fun onVoucherResult(result: HttpResult<*>?) {
        if (result == null || !result.isSuccess) {
            ToastUtils.show("领取失败请稍候再试")
        } else {
            ToastUtils.show("领取成功")
            findViewById<ImageView>(R.id.sellerIcVoucher).visibility = View.GONE
        }
    }

    /**
     * 数据赋值
     */
    fun setData() {
        // Runs on every good load. Only showMsgPop reads infoBean; the other steps read
        // viewModel.sellerData.value, which holds the same observed bean.
        onCLick()
        setupTips() ;
        updateBottomLayout()
        setupVoucherIcon()
        showMsgPop()
        // setupCommend runs only when the comment list is non-null.
        viewModel.sellerData.value?.let { data ->    data.getSeller_commend()?.let { setupCommend(it) } }
        setupBanner()
        setupSellerInfo()

    }



    //**********************************************************
    //
    //          上面是setData里内容
    //
    //**********************************************************
    //**********************************************************
    //
    //          下面是方法
    //
    //**********************************************************




    private fun dismissVoucherReceivedDialog() {
        receivedDialog?.dismiss()
    }

    private fun dismissVoucherDialog() {
        voucherDialog?.dismiss()
    }

    /**
     * 展示活动弹窗
     */
    private fun showMsgPop() {

        // An empty or missing image url dismisses any shown popup. Otherwise a new
        // SellerVoucherDialog is created and shown with the popup data.
        val msgPop = infoBean?.getMsg_pop()
        if (TextUtils.isEmpty(msgPop?.getImg_url())) {
            dismissVoucherDialog()
        } else {
            voucherDialog = SellerVoucherDialog(this)
            voucherDialog?.showMsgPop(msgPop)
        }
    }

    @SuppressLint("SetTextI18n")
    fun taskTime() {
        val type = IntentRouter.getProductType(intent)
        productType = type
        val stime = IntentRouter.getProductS(intent)
        productS = if (TextUtils.isEmpty(stime)) {
            0
        } else {
            Integer.parseInt(stime)
        }
        // The countdown strip is shown only for the "view" product type with a positive time;
        // otherwise no timer is started and countdownTimer stays null.
        if (!TextUtils.isEmpty(productType) && "view" == productType && productS > 0) {
            this.viewBinding.sellerRelativeZ.visibility = View.VISIBLE
            // The timer is a daemon with no initial delay and a 1000 ms period. Each tick posts
            // its work to the UI thread, and the cancel() inside is the TimerTask's, which stops
            // further ticks.
            countdownTimer = kotlin.concurrent.timer("", true, 0, 1000) {
                runOnUiThread {
                    // 倒计时
                    productS--
                    if (productS <= 0) {
                        viewBinding.sellerRelativeZ.visibility = View.GONE
                        cancel()
                    }
                }
            }
        }

    }

    /*
     * 点击卖家优惠卷区域
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onVoucherIconClick(activity: Activity, view: View) {
        // The dialog's callback claims the voucher through showVoucherReceivedDialog. The icon
        // only becomes visible from setupVoucherIcon, which runs after a loaded value exists.
        dismissVoucherReceivedDialog()
        receivedDialog = VoucherReceivedDialog(activity) {
            showVoucherReceivedDialog(activity)
        }.also { it.showVouchers(viewModel.sellerData.value!!.getVoucher_list()) }
    }

    /**
     * A logged-out user is sent to login. After login the page data is reloaded instead of
     * claiming. A logged-in user claims by code and scene, and only when param is present. The
     * result reaches onVoucherResult through voucherData.
     */
    private fun showVoucherReceivedDialog(activity: Activity) {
        if (!AppUtils.isLogin()) {
            AppUtils.toLogin(activity, LoginConstants.LOGIN_SOURCE) {
                reloadAfterLogin(activity)
            }
            return
        }
        if (viewModel.sellerData.value!!.getVoucher_list().param != null)
            viewModel.getVoucherByCode(
                viewModel.sellerData.value!!.getVoucher_list().param.code,
                viewModel.sellerData.value!!.getVoucher_list().param.scene)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun reloadAfterLogin(activity: Activity) {
        // Reloads without route params, calling getData() with no arguments.
        viewModel.getData()
    }


    /**
     * 返回
     */
    @Suppress("UNUSED_PARAMETER")
    private fun  onBackClick(activity: SellerActivity, view:View){
        activity.finish()

    }

    /*
    * 点击寄卖
    */
    @Suppress("UNUSED_PARAMETER")
    private fun  onJiMaiClick(activity: SellerActivity, view:View){
        // After login nothing is retried, so the user taps again. The first tip entry supplies the
        // url. getOrNull yields null for an empty list, and then nothing opens.
        if (!AppUtils.isLogin()) {
            AppUtils.toLogin(activity, LoginConstants.LOGIN_SOURCE) {
                doNothing()
            }
            return
        }
        val sellerBExpButtonsTips = infoBean?.getExp_buttons_tips()?.getOrNull(0)
        if (!TextUtils.isEmpty(sellerBExpButtonsTips?.getUrl())) {
            IntentRouter.openUrl(activity, sellerBExpButtonsTips?.getUrl())
        }
    }

    /*
* 点击回收
*/
    @Suppress("UNUSED_PARAMETER")
    private fun  onHuiShouClick(activity:SellerActivity, view:View){
        // Uses the second tip entry. A non-empty apiUrl takes priority and goes to
        // createRecycleRule; only when it is empty is the plain url opened.
        if (!AppUtils.isLogin()) {
            AppUtils.toLogin(activity, LoginConstants.LOGIN_SOURCE) {
                doNothingAfterLogin()
            }
            return
        }
        val sellerBExpButtonsTips = infoBean?.getExp_buttons_tips()?.getOrNull(1)
        if (!TextUtils.isEmpty(sellerBExpButtonsTips?.getApiUrl())) {
          viewModel.createRecycleRule(activity, sellerBExpButtonsTips?.getApiUrl()!!)
            return
        }
        if (!TextUtils.isEmpty(sellerBExpButtonsTips?.getUrl())) {
            IntentRouter.openUrl(activity, sellerBExpButtonsTips?.getUrl())
        }
    }

/*
  * 点击转卖
  */
    @Suppress("UNUSED_PARAMETER")
    private fun  onZhuanMaiClick(activity:SellerActivity, view:View){
     // Opens the resell target only when its url is non-empty, the same check updateBottomLayout
     // uses to show the bar.
     val targetUrl = viewModel.sellerData.value?.resell_info?.getTarget_url()
        if (!TextUtils.isEmpty(targetUrl)) {
            IntentRouter.openUrl(activity,viewModel.sellerData.value?.resell_info?.getTarget_url())
        }
    }




    /*
*  动态设置是否显示转卖条
*/
    private fun updateBottomLayout() {
        // The resell bar and bottomSpace are shown one at a time: the bar when a target url
        // exists, the spacer otherwise.
        val targetUrl = viewModel.sellerData.value?.resell_info?.getTarget_url()
        if (!TextUtils.isEmpty(targetUrl)) {
            findViewById<LinearLayout>(R.id.sellerbButtomLl).visibility = View.VISIBLE
            findViewById<Space>(R.id.bottomSpace).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.sellerbButtomLl).visibility = View.GONE
            findViewById<Space>(R.id.bottomSpace).visibility = View.VISIBLE
        }
    }


    /**
     * Shows the vouchers only when auto_popup equals "1". TextUtils.equals returns false for a
     * null bean, so the elvis return below only narrows the type.
     */
    private fun showAutoPopupVoucher(
        voucherListBean: SellerVoucherListBean?,
    ) {
        if(!TextUtils.equals(voucherListBean?.getAuto_popup(), "1")){
            return
        }
        voucherListBean?: return
        dismissVoucherReceivedDialog()
        receivedDialog = VoucherReceivedDialog(this) {
            receiveAutoVoucher(this,voucherListBean)
        }.also { it.showVouchers(voucherListBean) }
    }

    /**
     * Mirrors showVoucherReceivedDialog, but takes code and scene from the bean it is given. A
     * logged-out user is sent to login, and the page reloads afterwards.
     */
    private fun receiveAutoVoucher(activity: Activity,voucherListBean:SellerVoucherListBean) {
        if (!AppUtils.isLogin()) {
            AppUtils.toLogin(activity, LoginConstants.LOGIN_SOURCE) {
                reloadAfterVoucherLogin(activity)
            }
            return
        }
        if (voucherListBean.getParam() != null)
            viewModel.getVoucherByCode(voucherListBean.param.code,
                voucherListBean.param.scene)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun reloadAfterVoucherLogin(activity: Activity) {
        viewModel.getData()
    }
    /**
     * Reports the source path, track id, entry type and route params of each incoming intent to
     * ProductTracker.
     */
    private fun trackIntent(intent: Intent?) {
        ProductTracker.trackSellerPage(
            IntentRouter.getSourcePath(intent),
            IntentRouter.getTrackId(intent),
            IntentRouter.getEntryType(intent),
            IntentRouter.getParams(intent))
    }


    /**
     * 设置卖家优惠卷图标
     */
    private fun setupVoucherIcon() {

        // The icon is hidden, and any voucher dialog dismissed, when the list, its data or its
        // image url is missing, or when data is empty.
        if (viewModel.sellerData.value!!.getVoucher_list() == null || viewModel.sellerData.value!!.getVoucher_list().data == null || viewModel.sellerData.value!!.getVoucher_list()?.data?.size!! <= 0 || TextUtils.isEmpty(viewModel.sellerData.value!!.getVoucher_list().getImage_url())) {
            dismissVoucherReceivedDialog()
            findViewById<ImageView>(R.id.sellerIcVoucher).visibility = View.GONE
            return
        }
        // The automatic popup is checked before the icon image loads. The icon becomes visible
        // only in the callback passed to loadWithCallback.
        viewModel.sellerData.value?.voucher_list?.let { showAutoPopupVoucher(it) }
        GlideImageLoader.loadWithCallback(
            this,
            findViewById<ImageView>(R.id.sellerIcVoucher),
            viewModel.sellerData.value!!.getVoucher_list().getImage_url()
        )
        { findViewById<ImageView>(R.id.sellerIcVoucher).visibility = View.VISIBLE }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun openUserEvaluation(activity: SellerActivity, view: View) {

              // Opens a fixed route whose query carries its own source path and track id.
              IntentRouter.openUrl(activity,
            "/seller/user-evaluation?sourcePath=卖闲置&track_id=卖闲置-用户分享-查看更多")




    }

    private fun setupBanner() {

        // Sizes the banner to the screen width minus 20 dp and to a tenth of the screen height. A
        // screen 2340 px tall gives a height of 234 px. With no banners it is hidden.
        if ((viewModel.sellerData.value?.exp_banners?.size ?: 0) > 0) {
            val sellerBBanner = findViewById<SellerBBannerView>(R.id.sellerBBanner)
            sellerBBanner.visibility = View.VISIBLE
            val bannerBeans = viewModel.sellerData.value!!.getExp_banners()
            val width = DimenUtils.getScreenWidth()
            val height = DimenUtils.getScreenHeight()
            val imgWidth = width - DimenUtils.dip2px(application, 20f)
            val imgHeight = height / 10
            val params = sellerBBanner.layoutParams
            params.width = imgWidth
            params.height = imgHeight
            sellerBBanner.setImgWidth(imgWidth)
            sellerBBanner.setImgHeight(imgHeight)
            sellerBBanner.setCorner(8)
            sellerBBanner.setDataCommit(bannerBeans)
        } else {
            findViewById<SellerBBannerView>(R.id.sellerBBanner).visibility = View.GONE
        }
    }

    // 卖家提示
    private fun setupSellerInfo() {
        // Both branches show the same label. They differ only in the click: true for isNewUser
        // opens book_url, while false, or a missing config, opens introduce_url.
        val sellerBSellerInfoTv = findViewById<TextView>(R.id.sellerBSellerInfoTv)
        if (AbTestConfig.getPublicConfig().sellerIndexInfo?.isNewUser == true) {
            sellerBSellerInfoTv.text = "卖家须知"
            sellerBSellerInfoTv.setOnClickListener(DebouncedClickListener { view ->
                onSellerNoticeClick(this, view)
            })
        } else {
            sellerBSellerInfoTv.text = "卖家须知"
            sellerBSellerInfoTv.setOnClickListener(DebouncedClickListener { view ->
                onSellerIntroClick(this, view)
            })
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSellerNoticeClick(activity: SellerActivity, view: View) {
        // An empty or missing url does nothing.
        val url = viewModel.sellerData.value?.book_url
        if (!TextUtils.isEmpty(url)) {
            IntentRouter.openUrl(activity, url)
        }
    }
    @Suppress("UNUSED_PARAMETER")
    private fun onSellerIntroClick(activity: SellerActivity, view: View) {
        val url = viewModel.sellerData.value?.introduce_url
        if (!TextUtils.isEmpty(url)) {
            IntentRouter.openUrl(activity, url)
        }
    }

    /**
     * Called after login from onNewIntent, and refetches with the params of the intent that opened
     * the page.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun retryTrackParams(activity: Activity, url: HashMap<String, String>?) {
        viewModel.getData(url)
    }


    /**
     * Empty login callbacks for the two service buttons: after login nothing reloads and the click
     * is not repeated.
     */
    private fun doNothingAfterLogin() {

    }    private fun doNothing() {
    }

    /**
     * 处理服务器推荐的tips,目前配置最多展示两个tips
     */
    private fun setupTips() {
        // Fills at most the first two tip entries into slots 1 and 2; any further entries are
        // ignored. A slot without an entry is left as it was.
        if (viewModel.sellerData.value != null) {
            if (viewModel.sellerData.value?.exp_buttons_tips != null && viewModel.sellerData.value?.exp_buttons_tips?.size!! > 0) {
                tipStyle(
                    viewModel.sellerData.value!!.getExp_buttons_tips()[0],
                    findViewById(R.id.SellerBTips1),
                    findViewById(R.id.SellerBIvTips1))
            }
            if (viewModel.sellerData.value?.exp_buttons_tips != null && viewModel.sellerData.value?.exp_buttons_tips?.size!! > 1) {
                tipStyle(
                    viewModel.sellerData.value!!.getExp_buttons_tips()[1],
                    findViewById(R.id.SellerBTips2),
                    findViewById(R.id.SellerBIvTips2))
            }
        }
    }


    private fun setupCommend(commends: MutableList<SellerBCommend>) {
        commendTimer?.cancel()
        val sellerBCommendRl = findViewById<LinearLayout>(R.id.sellerBCommendRl)
        // One comment is bound once with no timer. More than one starts the rotation below. An
        // empty list hides the area.
        if (commends.size == 1) {
            sellerBCommendRl.visibility = View.VISIBLE
            bindCommend(commends[0])
        } else if (commends.size > 1) {
            sellerBCommendRl.visibility = View.VISIBLE
            var index = -1
            // Rotates comments every 8000 ms starting immediately; index starts at -1 so the first
            // tick shows index 0, and it wraps to 0 after the last, e.g. with 3 comments:
            // 0,1,2,0,... Each call here cancels the previous timer before starting another, and
            // onDestroy cancels the latest one.
            commendTimer = kotlin.concurrent.timer("", true, 0, 8000) {
                runOnUiThread {
                    // 轮流展示卖家评论
                    index++
                    if (index >= commends.size) {
                        index = 0
                    }
                    bindCommend(commends[index])
                }
            }
        } else {
            sellerBCommendRl.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun bindCommend(commend: SellerBCommend) {
        GlideImageLoader.loadIcon(
            this@SellerActivity,
            commend.shopImg,
            findViewById<ImageView>(R.id.sellerBCommendIcon)
        )
        findViewById<TextView>(R.id.sellerBCommendName).text = commend.shopName
        findViewById<TextView>(R.id.sellerBCommendPrice).text = "¥" + commend.allIncome
        findViewById<TextView>(R.id.sellerBCommendContent).text = commend.commend
    }

    /**
     * Cancelling stops further ticks, so neither timer posts UI work after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        commendTimer?.cancel()
        countdownTimer?.cancel()
    }



    /**
     * Both views start hidden. Text takes priority over an image, and a tip with neither leaves
     * both hidden.
     */
    fun tipStyle(tips: SellerBExpButtonsTips?, tv: TextView, img: ImageView) {
        tv.visibility = View.GONE
        img.visibility = View.GONE
        if (tips != null && !TextUtils.isEmpty(tips.text)) {
            tv.visibility = View.VISIBLE
            tv.text = tips.text
        } else if (tips != null && !TextUtils.isEmpty(tips.img)) {
            img.visibility = View.VISIBLE
            val params = img.layoutParams
            // The width and height strings are parsed as floats; null or non-numeric values become
            // 0. Each is passed through dip2px and then divided by 3 with integer division.
            val w: Int = DimenUtils.dip2px(this, tips.width?.toFloatOrNull() ?: 0f) / 3
            val h: Int = DimenUtils.dip2px(this, tips.height?.toFloatOrNull() ?: 0f) / 3
            params.width = w
            params.height = h
            GlideImageLoader.load(this, img, tips.img)
        }
    }

    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On result code 11 the page refetches with the params of the current intent, which
        // onNewIntent keeps up to date.
        if (resultCode == 11)
            viewModel.getData(IntentRouter.getParams(intent))
    }
}

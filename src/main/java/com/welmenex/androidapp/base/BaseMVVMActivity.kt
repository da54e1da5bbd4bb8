/*
 * Builds an activity's view binding and view model from its own generic type arguments during
 * onCreate, then hands control to subclasses through dataObserve and createOk. The setup order is
 * fixed: status bar init, super.onCreate, binding inflate and setContentView, view model lookup,
 * data observers, wiring the loading dialog to the subclass's LiveData, then createOk. While
 * resumed, the activity listens for screenshots and turns each one into an image share dialog,
 * reusing one dialog per activity. It also permits the live recall dialog by default.
 */
package com.welmenex.androidapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welmenex.androidapp.dialog.ProgressBarUtil
import com.welmenex.androidapp.share.ImageShareDialog
import com.welmenex.androidapp.utils.StatusBarUtils
import com.welmenex.androidapp.utils.screenshot.ScreenShotData
import com.welmenex.androidapp.utils.screenshot.ScreenShotManager
import com.welmenex.androidapp.view.share.ImageShareData
import com.welmenex.androidapp.view.share.ImageShareScene
import com.ralsavex.welmenex.module.live.utils.ILiveRecallController
import java.lang.reflect.ParameterizedType

/**
 * BaseMVVMActivity 是一个基础活动类，用于处理基于MVVM架构的Android应用程序中的常见功能。
 *
 * 该类参数 T must 为 ViewBinding 的实现类，参数 M must 为 ViewModel 的实现类。
 *
 * 该类在onCreate时完成 viewBinding 、viewModel的初始化及赋值，并按需处理状态栏透明。
 *
 */
abstract class BaseMVVMActivity<T : ViewBinding, M : ViewModel> : AppCompatActivity(),
	ScreenShotManager.ScreenShotObserver,
	ILiveRecallController {
	/**
	 * viewBinding, pb and viewModel are assigned during onCreate; reading any of them earlier
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var viewBinding: T
	private var isLoading: MutableLiveData<Boolean>? = null
	private var imageShareDialog: ImageShareDialog? = null
	lateinit var pb: ProgressBarUtil
	lateinit var viewModel: M


	private fun initViewBindingAndViewModel() {
		// activity类型
		val genericSuperclass = this.javaClass.genericSuperclass

		// 处理viewBinding的泛型关联
		val viewBindingType = genericSuperclass as ParameterizedType
		// genericSuperclass must be BaseMVVMActivity<Binding, Model> itself, so the concrete
		// activity has to extend this class directly with concrete types; index 0 is the binding
		// class and index 1 the view model class.
		val viewBindingClass = viewBindingType.actualTypeArguments[0] as Class<T>
		// Generated binding classes provide a static inflate(LayoutInflater, ViewGroup, boolean),
		// so invoke takes a null receiver; a null parent with attach false inflates a standalone
		// root that setContentView then attaches.
		val inflateMethod =
			viewBindingClass.getDeclaredMethod(
				"inflate",
				LayoutInflater::class.java,
				ViewGroup::class.java,
				Boolean::class.javaPrimitiveType
			)
		//如果是静态的，obj可以为null，否则需要传入真正的实例
		this.viewBinding = inflateMethod.invoke(null, layoutInflater, null, false) as T

		if (isNavTrans()) {
			StatusBarUtils.setNavTrans(this)
		}
		setContentView(viewBinding.root)

		// 处理ViewModel的泛型关联
		val viewModelType = genericSuperclass
		val viewModelClass = viewModelType.actualTypeArguments[1] as Class<M>
		// ViewModelProvider(this) scopes the model to this activity, so the same instance comes
		// back after a configuration change.
		viewModel = ViewModelProvider(this).get<M>(viewModelClass)


		// 数据观察处理(留给子类去实现)
		dataObserve()

		// loading 关联
		pb = ProgressBarUtil.create((this))
		// The subclass's LiveData is fetched once: a true value opens the progress dialog with
		// empty text and a false value dismisses it.
		isLoading = getLoadingStatus()
		loadingObs()

		// 启动后处理
		createOk()
	}

	private fun loadingObs() {
		// With this activity as owner, updates arrive only while it is started, and the observer
		// is removed on destroy.
		isLoading?.observe(this, Observer { loading ->
			this.handleLoading(this, loading)
		})
	}

	private fun handleLoading(activity: BaseMVVMActivity<*, *>, loading: Boolean) {
		if (loading) {
			activity.pb.showDialogWithText("")
		} else {
			activity.pb.dismissDialog()
		}
	}

	/**
	 * 是否处理状态栏透明
	 */
	abstract fun isNavTrans(): Boolean

	/**
	 * 数据观察处理，留给子类去实现
	 */
	abstract fun dataObserve()

	/**
	 * 初始化后处理
	 */
	abstract fun createOk()

	/**
	 * 获取loading状态的LiveData对象
	 */
	abstract fun getLoadingStatus(): MutableLiveData<Boolean>

	/**
	 * The default copies the file path and both QR links into a share with the SCREENSHOT scene;
	 * an override can return null to skip sharing.
	 */
	open fun getScreenShotShareData(data: ScreenShotData): ImageShareData? {
		val shareData = ImageShareData()
		shareData.scene = ImageShareScene.SCREENSHOT
		shareData.imgUrl = data.filePath
		shareData.qrCodeShortLink = data.qrCodeShortUrl
		shareData.qrCodeOriginLink = data.qrCodeOriginUrl
		return shareData
	}

	//============== activity生命周期 ================//
	override fun onCreate(savedInstanceState: Bundle?) {
		StatusBarUtils.initStatusBar(this)
		super.onCreate(savedInstanceState)
		initViewBindingAndViewModel()
	}

	@CallSuper
	override fun onPause() {
		super.onPause()
		// Registering in onResume and unregistering in onPause limits screenshots to the
		// foreground activity; an override of autoObserverScreenShot must return the same value in
		// both, or a registration can be left behind.
		if (autoObserverScreenShot()) {
			ScreenShotManager.getInstance().unregisterObserver(this)
		}
	}

	@CallSuper
	override fun onResume() {
		super.onResume()
		if (autoObserverScreenShot()) {
			ScreenShotManager.getInstance().registerObserver(this)
		}
	}

	open fun autoObserverScreenShot(): Boolean {
		return true
	}


	//================= 截屏监听处理 =================//
	final override fun onScreenShot(data: ScreenShotData) {
		// Because onScreenShot is final, subclasses change this behaviour through
		// getScreenShotShareData instead.
		val shareData = getScreenShotShareData(data)
		if (shareData != null) {
			shareImage(shareData)
		}
	}

	fun shareImage(data: ImageShareData) {
		// The dialog is created once and reused; one already showing is dismissed before the new
		// image is shown.
		if (imageShareDialog == null) {
			imageShareDialog = ImageShareDialog(this)
		} else {
			imageShareDialog?.dismiss()
		}
		imageShareDialog?.showImageShare(data)
	}


	/**
	 * Every subclass allows the recall dialog unless it overrides this.
	 */
	override fun allowRecallDialog(): Boolean {
		return true
	}
}

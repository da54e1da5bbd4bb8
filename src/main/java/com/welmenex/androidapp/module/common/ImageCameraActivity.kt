/*
 * Runs a camera screen for taking or picking one image, uploading it, and then opening a web
 * target with the uploaded image's address. Routing data parsed in createOk sets the target path,
 * the example image and whether the source page is closed; without that data the screen finishes.
 * Each onStart refreshes the upload token and opens the camera once permission is held, and each
 * onStop closes it. A taken photo is written to a new JPG file and waits for confirmation, while
 * an album image is uploaded at once; on success the image address is appended as picUrl to the
 * target URL, that URL is opened and the screen finishes.
 */
package com.welmenex.androidapp.module.common

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.welmenex.androidapp.R
import com.welmenex.androidapp.base.BaseMVVMActivity
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.AlbumSelectRouterData
import com.welmenex.androidapp.bean.ImageCameraRouterData
import com.welmenex.androidapp.databinding.ActivityImageCameraBinding
import com.welmenex.androidapp.module.recycle.AutoFocusIndicator
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.ActivityStack
import com.welmenex.androidapp.utils.ImageUploader
import com.welmenex.androidapp.utils.PermissionDialogRequest
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.UrlUtils
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.core.utils.MediaUtils
import rx.functions.Action0
import java.io.File

/**
 * 拍照
 *
 * 图片接口以h5地址传递参数.
 */
class ImageCameraActivity : BaseMVVMActivity<ActivityImageCameraBinding, BaseViewModel>() {

    /**
     * Taken from the target URL's seller_sid query parameter, or generated when that is absent or
     * empty; sent with the page-view event.
     */
    private var sellerSid: String? = null
    /**
     * Latest token pushed by CredentialViewModel; it stays null until the first emission and is
     * passed to each upload as is.
     */
    private var uploadToken: String? = null

    private var routerData: ImageCameraRouterData? = null

    private lateinit var credentialViewModel: CredentialViewModel
    /**
     * Lets the system permission dialog appear only on the first onStart without camera
     * permission; later starts just show the permission mask.
     */
    private var shouldAutoRequestPermission = true

    // 相机会话事件回调
    private val cameraListener = object : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            // Shows the tip and example image 500 ms after the camera opens.
            viewBinding.root.postDelayed({
                loadExampleImage()
            }, 500)
        }

        // 照片拍摄完毕
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            pb.dismiss()

            // 创建一个新的拍照输出文件
            var file: File? = null
            try {
                file = MediaUtils.createPicFile(MediaUtils.Suffix.JPG, true)
            } catch (e: Exception) {
            }
            // Any exception during file creation leaves file null, so both failure kinds end in
            // the same toast and nothing is saved.
            if (file == null || file.isFile.not()) {
                ToastUtils.showShortToast("拍摄失败，创建文件失败")
                return
            }

            // 将视图或快照返回的数据写入文件
            result.toFile(file) {
                // A camera photo goes to preview with retake and confirm buttons, so the upload
                // waits for the user.
                if (it != null && it.isFile) {
                    val filePath = it.absolutePath
                    enterPreviewView(filePath, true)
                } else {
                    ToastUtils.showShortToast("拍摄失败，保存文件失败")
                }
            }
        }
    }

    companion object {

        /**
         * 选择相册图片
         */
        private const val REQ_CODE_SELECT_IMAGE = 100
    }

    override fun isNavTrans(): Boolean {
        return true
    }

    override fun getLoadingStatus(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    /**
     * 加载示例图片
     */
    private fun loadExampleImage() {
        viewBinding.tvCameraTips.setVisible()
        // The tip is shown even without an example; a null or blank URL returns before anything is
        // loaded.
        val url = routerData?.exampleUrl.takeIf { !it.isNullOrBlank() } ?: return

        viewBinding.ivExample.load(url)
    }

    /**
     * 打开相机
     */
    private fun openCamera(activity: ImageCameraActivity) {
        // If the camera cannot be opened, a toast is shown and the screen closes instead of
        // staying on an empty preview.
        val result = runCatching { activity.viewBinding.vCamera.open() }
        if (result.isFailure) {
            ToastUtils.showShortToast("打开相机失败")
            activity.finish()
        }
    }

    /**
     * 图片上传成功
     */
    private fun onUploadSucceed(imgUrl: String) {
        // A missing routing object gives an empty target path; the absolute target URL then gets
        // picUrl set to the uploaded image address.
        val targetPath = routerData?.targetPath ?: ""
        val targetUrl = UrlUtils.toAbsoluteUrl(targetPath)
        val finalUrl = UrlUtils.appendQueryParam(targetUrl, "picUrl", imgUrl)
        IntentRouter.openHttpUrl(this, finalUrl, null)

        // Closes the source page, if the routing data asks for it, before this screen finishes.
        closeSourcePage()
        finish()
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission(action: Action0) {
        val hasCameraPermission = PermissionDialogRequest.hasCameraPermission()
        if (hasCameraPermission) {
            viewBinding.tvPermissionMask.setGone()
            action.call()
            return
        }

        viewBinding.tvPermissionMask.setVisible()

        // The flag is cleared before the dialog is shown, so a denied request is not repeated on
        // the next onStart.
        if (!shouldAutoRequestPermission) return
        shouldAutoRequestPermission = false

        PermissionDialogRequest.create(
            this,
            "相机权限使用说明",
            "用于拍摄商品照片，进行图片识别",
        ).requestPermissions(PermissionDialogRequest.CAMERA_PERMISSIONS) {
            // On denial nothing more happens and the mask stays visible.
            if (it) {
                action.call()
                viewBinding.tvPermissionMask.setGone()
            }
        }
    }

    // 解析路由参数
    private fun parseIntent(intent: Intent?): Boolean {
        // A missing or wrongly typed extra gives null routing data, which makes createOk finish
        // the screen.
        @Suppress("DEPRECATION")
        routerData = intent?.getSerializableExtra("router_data") as? ImageCameraRouterData

        // 获取路由目标地址中的seller_sid参数
        val targetUrl = UrlUtils.toAbsoluteUrl(routerData?.targetPath)
        // An empty seller_sid counts as absent and is replaced by a generated one.
        val sellerSid = UrlUtils.getQueryParam(targetUrl, "seller_sid")?.takeIf { it.isNotEmpty() }
        this.sellerSid = sellerSid ?: UmStatUtil.generateSellerSid()
        return routerData != null
    }

    /**
     * 退出预览模式
     */
    fun quitPreviewMode() {
        // Undoes enterPreviewView: shows back and the bottom panel again, and hides preview,
        // retake and confirm.
        viewBinding.ivBack.setVisible()
        viewBinding.tvReTake.setGone()
        viewBinding.vPreview.setGone()
        viewBinding.ivPreview.background = null
        viewBinding.btnConfirm.setGone()
        viewBinding.vBottomPanel.setVisible()
    }

    override fun createOk() {
        if (parseIntent(intent)) {
            initViews()
        } else {
            ToastUtils.showShortToast("路由参数错误")
            finish()
        }
    }

    // 页面上报
    private fun report() {
        // Page-view event with a fixed title and the seller id resolved in parseIntent; it is sent
        // once, from initViews.
        val statParams = mapOf(
            "\$title" to "估价拍照",
            "seller_sid" to sellerSid,
        )
        UmStatUtil.reportCustomEvent(
            "$" + "pageview",
            statParams,
        )
    }

    /**
     * 弹出相册选择图片
     */
    private fun selectAlbum() {
        PermissionDialogRequest.create(
            this,
            "存储权限使用说明",
            "用于读取并选择相册照片，进行图片识别",
        ).requestPermissions(PermissionDialogRequest.STORAGE_READ_PERMISSIONS) {
            if (it) {
                // Asks the album for one image with its own upload turned off; the path comes back
                // through onActivityResult under REQ_CODE_SELECT_IMAGE. The album's camera entry
                // follows the routing data and defaults to true.
                val data = AlbumSelectRouterData().apply {
                    maxCount = 1
                    autoUpload = false
                    enableCamera = routerData?.enableCamera ?: true
                    permissionTitle = "存储权限使用说明"
                    permissionContent = "用于读取并选择相册照片，进行图片识别"
                }
                IntentRouter.openAlbumSelect(this, data, REQ_CODE_SELECT_IMAGE)
            } else {
                ToastUtils.showShortToast("请开启存储权限")
            }
        }
    }

    private fun initViews() {
        report()

        viewBinding.ivBack.setOnClickListener(DebouncedClickListener {
            onBackPressed()
        })
        viewBinding.ivTakePic.setOnClickListener(DebouncedClickListener {
            viewBinding.vCamera.takePicture()
        })
        viewBinding.tvReTake.setOnClickListener(DebouncedClickListener {
            quitPreviewMode()
        })
        // With no lifecycle owner, the camera is opened and closed by onStart and onStop.
        viewBinding.vCamera.setLifecycleOwner(null)
        viewBinding.vCamera.addCameraListener(cameraListener)
        viewBinding.vCamera.setAutoFocusMarker(AutoFocusIndicator())

        viewBinding.ivFlash.setOnClickListener { toggleFlashlight() }
        viewBinding.ivAlbum.setOnClickListener { selectAlbum() }
    }

    /**
     * 开关闪光灯
     */
    private fun toggleFlashlight() {
        // Toggles only between torch and off; any flash mode other than torch turns the torch on.
        if (viewBinding.vCamera.flash == Flash.TORCH) {
            viewBinding.vCamera.flash = Flash.OFF
            viewBinding.ivFlash.setImageResource(R.mipmap.ic_pic_search_flash_off)
        } else {
            viewBinding.vCamera.flash = Flash.TORCH
            viewBinding.ivFlash.setImageResource(R.mipmap.ic_pic_search_flash_on)
        }
    }

    /**
     * 是否关闭来源页面
     */
    private fun closeSourcePage() {
        // sourcePageHashCode identifies the page passed to ActivityStack.finishPage.
        val routerData = this.routerData ?: return
        if (routerData.closeSourcePage) {
            ActivityStack.finishPage(routerData.sourcePageHashCode)
        }
    }

    /**
     * 执行上传
     */
    private fun doUpload(filePath: String, onFailure: (() -> Unit)? = null) {
        pb.setCancelable(false)
        pb.setMessage("")
        // Uploads with index 0 and the current token, which may still be null.
        ImageUploader.uploadSingle(
            ImageUploader.UploadParams(
                0,
                filePath,
            ),
            uploadToken,
        ) { succeed, result ->
            pb.setCancelable(true)
            pb.dismiss()

            // A success without a result counts as a failure. On failure the token is refreshed
            // for the next attempt and onFailure runs, which for album images leaves preview mode.
            if (succeed && result != null) {
                val keyUrl = "https://imgcdn.store.example/${result.key}"
                onUploadSucceed(keyUrl)
            } else {
                ToastUtils.showShortToast("上传失败")
                credentialViewModel.refreshToken()
                onFailure?.invoke()
            }
        }
    }

    override fun dataObserve() {
        // credentialViewModel is lateinit, so it must be set here before onStart or doUpload use
        // it.
        credentialViewModel = ViewModelProvider(this)[CredentialViewModel::class.java]
        credentialViewModel.tokenLiveData.observe(this) { token ->
            uploadToken = token
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An album pick that returns no data is ignored; only the first returned path is used.
        if (data == null) return
        if (requestCode == REQ_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            val filePath = data.getStringArrayListExtra("result_paths")
                ?.firstOrNull()
            if (filePath.isNullOrBlank()) {
                ToastUtils.showShortToast("选择照片失败")
            } else {
                enterPreviewView(filePath, false)
            }
        }
    }

    override fun onBackPressed() {
        // Back leaves preview mode first, and closes the screen only from the camera view.
        if (viewBinding.vPreview.visibility == View.VISIBLE) {
            quitPreviewMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera view when the activity is destroyed.
        viewBinding.vCamera.destroy()
    }

    override fun onStart() {
        super.onStart()
        credentialViewModel.refreshToken()
        // Runs on every start, so returning from the album or settings reopens the camera if
        // permission has been granted by then.
        requestCameraPermission { this.openCamera(this) }
    }

    override fun onStop() {
        super.onStop()
        // Closes the camera whenever the screen stops, pairing with the open in onStart.
        viewBinding.vCamera.close()
    }

    /**
     * 进入预览模式
     *
     * @param filePath 图片文件
     * @param hasBtn 是否有底部按钮([btnConfirm])
     */
    private fun enterPreviewView(filePath: String, hasBtn: Boolean) {
        viewBinding.ivBack.setGone()
        viewBinding.vPreview.setVisible()
        viewBinding.ivPreview.load(filePath)
        viewBinding.vBottomPanel.setGone()
        // hasBtn true (camera photo) waits for confirm; false (album image) uploads at once and
        // returns to camera mode if the upload fails.
        if (hasBtn) {
            viewBinding.tvReTake.setVisible()
            viewBinding.btnConfirm.setVisible()
            // 确认上传
            viewBinding.btnConfirm.setOnClickListener(DebouncedClickListener {
                doUpload(filePath)
            })
        } else {
            viewBinding.tvReTake.setGone()
            viewBinding.btnConfirm.setGone()
            // 立即上传
            doUpload(filePath) { quitPreviewMode() }
        }
    }

}

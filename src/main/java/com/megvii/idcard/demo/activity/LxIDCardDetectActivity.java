/*
 * Runs a two-sided ID card scan. A background license thread and a quality-assessment model are
 * set up first. The camera then previews into a TextureView, and each frame passes through a
 * one-slot queue to a DecodeThread, which rotates it and grades it against a region taken from the
 * on-screen guide. Failed grades return to the UI thread as hint toasts and blinking icons. A
 * passing front side pauses scanning and asks the user to flip the card; a passing back side
 * uploads both images and returns the parsed fields. startPreview starts the camera once the SDK
 * is initialized and the surface exists, in either order; onPause and onDestroy release the camera
 * and decoder.
 */
package com.megvii.idcard.demo.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixlelor.base.Logger;
import com.ixlelor.face.idcard.BitmapUtil;
import com.ixlelor.face.idcard.IDCardBean;
import com.ixlelor.face.idcard.IDCardManager;
import com.ixlelor.face.idcard.IDCardMsg;
import com.ixlelor.face.idcard.IDCardWarrantyThread;
import com.ixlelor.face.idcard.UploadIDCardBean;
import com.ixlelor.fql_pay.R;
import com.ixlelor.net.NetworkCallback;
import com.ixlelor.net.NetworkClient;
import com.ixlelor.net.NetworkException;
import com.ixlelor.tools.Base64Util;
import com.ixlelor.tools.SettingsUtil;
import com.ixlelor.view.CommonDialog;
import com.megvii.idcard.demo.utils.CommonUtils;
import com.megvii.idcard.demo.utils.ICamera;
import com.megvii.idcard.demo.utils.ModelUtil;
import com.megvii.idcard.demo.utils.RotateUtil;
import com.megvii.idcard.demo.utils.StatusBarCompat;
import com.megvii.idcard.demo.view.IDCardGuide;
import com.megvii.idcard.demo.view.IDCardGuideH;
import com.megvii.idcardquality.IDCardQualityAssessment;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the camera preview callback, the TextureView surface listener and the
 * click listener for its views, so camera frames, surface changes and taps all arrive at this one
 * object.
 */
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class LxIDCardDetectActivity extends Activity implements Camera.PreviewCallback, TextureView.SurfaceTextureListener, View.OnClickListener {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected TextureView mTextureView;
    protected LinearLayout mLlPbContainer;
    protected TextView mTvPbDesc;
    /**
     * Set from the "screen_vertical" extra. It picks the portrait views (mIdcardGuide, mTitleBar,
     * mTvMegviiTips) or the landscape "H" views, and whether frame width and height are swapped
     * after rotation. The decode thread reads it.
     */
    protected volatile boolean isVertical = false;
    /**
     * Kept so initSDK can skip starting a second license thread while one is still running, and so
     * onDestroy can release it.
     */
    protected IDCardWarrantyThread mWarrantyThread;
    /**
     * Holds only the most recently created dialog, because each show...Dialog method overwrites
     * it; dismissDialog(mDialog) therefore closes only that one.
     */
    protected Dialog mDialog;
    protected RelativeLayout mRlRootView;
    protected RelativeLayout mRlMegviiGoBack;
    protected RelativeLayout mRlMegviiGoBackH;
    protected TextView mTvMegviiTips;
    protected TextView mTvMegviiTipsH;

    protected RelativeLayout mTitleBar;
    protected RelativeLayout mTitleBarH;
    protected ICamera mICamera;
    protected DecodeThread mDecoder = null;
    protected IDCardQualityAssessment mQualityAssessment = null;
    /**
     * Gate for frame processing. startPreview sets it true, and FRONT_TO_BACK sets it false until
     * the user confirms the flip. While false, onPreviewFrame queues nothing and the decoder skips
     * frames.
     */
    protected boolean isCanDetected = false;
    /**
     * The rotated frame last handed to the quality assessment; written on the decode thread.
     */
    protected byte[] mImgData = null;
    /**
     * Frame size as passed to getQuality; swapped in portrait because the frame has been rotated.
     */
    protected int mImageWidth, mImageHeight;
    protected long mStartTime;  //计算扫描开始时间
    /**
     * Card search area in rotated-frame pixels, computed by initIdCardRect from the guide's
     * fractional position.
     */
    protected Rect mRoi;
    /**
     * Guide frame in screen pixels; initIdCardRect uses it only to place the overlay views.
     */
    protected RectF mRectScreen;
    /**
     * Side the assessment should expect; refreshSide derives it from mCardType before each preview
     * start.
     */
    protected IDCardAttr.IDCardSide mSide;
    /**
     * Only the value 1 selects the front; refreshSide treats any other value as the back.
     */
    protected int mCardType = 1;    //扫描类型：1正面， 2反面
    /**
     * startPreview needs all three of these flags: surface ready, SDK initialized, preview not yet
     * started.
     */
    protected volatile boolean isSurfaceAvailable = false;
    protected volatile boolean isInitSDKSuccess = false;
    protected volatile boolean isAlreadyStartPreview = false;
    protected IDCardGuide mIdcardGuide;
    /**
     * Passed to the upload unchanged from the "order_id" extra.
     */
    protected String mOrderId = null;
    /**
     * Base64 of the cropped card at JPEG-style quality 70; this is what gets uploaded. The mJS*
     * fields hold the quality-25 copies.
     */
    protected String mFrontImg = null;
    protected String mBackImg = null;
    protected String mJSFrontImg = null;
    protected String mJSBackImg = null;
    /**
     * Zero means no scene is sent: handleSuccess then passes null instead of the number as a
     * string.
     */
    protected int mOcrScene = 0;
    /**
     * Becomes true only in the upload success path; reportResult reads it to report "success" or
     * "fail".
     */
    protected boolean isDetectSuccess = false;
    /**
     * From the "need_js_img" extra; only when true are the low-quality copies stored through
     * IDCardManager.setJsImages.
     */
    protected boolean isNeedJsImg = false;

    protected IDCardHandler mIDCardHandler;

    @SuppressLint("HandlerLeak")
    protected class IDCardHandler extends Handler {
        /**
         * Message codes; sendFailMsg and handleSuccess send them through obtainMessage and
         * sendEmptyMessage.
         */
        final int TOAST = 1;
        final int PROCESS_IMAGE = 2;
        final int PROCESS_IMAGE_FAIL = 3;
        final int FRONT_TO_BACK = 4;

        IDCardHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case TOAST:
                    String val = (String) msg.obj;
                    toastShort(val);
                    break;
                // Sent at the very start of handleSuccess while the decode thread keeps cropping
                // and encoding. Releasing the camera and decoder here stops new frames during the
                // upload. Because releaseDecoderCarefully joins the decode thread, this handler
                // waits until handleSuccess has returned.
                case PROCESS_IMAGE:
                    setBlueLine();
                    removeAllAnimation();
                    //释放相机
                    releaseCameraCarefully();
                    //释放检测线程
                    releaseDecoderCarefully();
                    //显示等待进度条
                    setProgressVisible(true, "正在识别");

                    break;
                // The text comes from the "content" bundle key set by sendFailMsg, with a generic
                // retry message when that is absent or empty; the dialog's confirm button calls
                // performScan.
                case PROCESS_IMAGE_FAIL:
                    dismissDialog(mDialog);

                    String errorMsg = null;
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        errorMsg = bundle.getString("content");
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "扫描失败，请重试";
                    }

                    //隐藏等待进度条
                    setProgressVisible(false, "");

                    showProcessFailDialog(errorMsg);

                    break;
                // Detection stays off until the flip dialog is confirmed; that dialog switches
                // mCardType to 2 and restarts the camera.
                case FRONT_TO_BACK:
                    dismissDialog(mDialog);
                    //隐藏等待进度条
                    setProgressVisible(false, "");

                    showTurnBackDialog();
                    isCanDetected = false;

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created with capacity 1 in bindView, so offer in onPreviewFrame drops a frame whenever the
     * decoder has not yet taken the previous one; at most one frame ever waits.
     */
    protected BlockingQueue<byte[]> mFrameDataQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start of the whole session; reportResult reports the milliseconds elapsed since this
        // point.
        mStartTime = System.currentTimeMillis();

        Intent startIntent = getIntent();
        if (startIntent != null) {
            isVertical = startIntent.getBooleanExtra("screen_vertical", false);
            isNeedJsImg = startIntent.getBooleanExtra("need_js_img", false);
            mOrderId = startIntent.getStringExtra("order_id");
            mOcrScene = startIntent.getIntExtra("ocr_scene_int", 0);
            mBizType = startIntent.getStringExtra("biz_type");
            mSourceId = startIntent.getStringExtra("source_id");
            mExtParamsStr = startIntent.getStringExtra("ext_params_str");
        }

        // Applied before setContentView so the inflated layout uses this theme.
        setTheme(R.style.idcard_cn_NoActionBarTheme);

        if (isVertical) {
            StatusBarCompat.compat(this, Color.WHITE, 0xffd9d9d9);
        } else {
            CommonUtils.setFullScreen(this);
        }

        // Portrait or landscape is forced to match isVertical, so the guide geometry and the frame
        // rotation agree with the screen.
        if (isVertical) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        setContentView(R.layout.activity_idcard_detect);
        bindView();
        // Clears any images stored by an earlier scan, so a cancelled or failed run leaves none
        // behind.
        IDCardManager.setJsImages(null, null);
    }

    /**
     * Creates the handler, camera wrapper and one-slot frame queue. It also shows one set of views
     * for the current orientation and hides the other. The card animation views and guide
     * rectangles stay hidden until initIdcardGuide and initIdCardRect have sized them to the
     * camera.
     */
    protected void bindView() {
        mIDCardHandler = new IDCardHandler();
        mLlPbContainer = findViewById(R.id.ll_pb_container);
        mTvPbDesc = findViewById(R.id.tv_pb_desc);
        mRlRootView = findViewById(R.id.rl_idcard_cn_root_view);
        mRlMegviiGoBack = findViewById(R.id.rl_megvii_idcard_cn_back);
        mRlMegviiGoBackH = findViewById(R.id.rl_megvii_idcard_cn_back_h);
        mTextureView = findViewById(R.id.tv_scan_surface);
        mTitleBar = findViewById(R.id.in_idcard_cn_title_bar);
        mTitleBarH = findViewById(R.id.rl_megvii_idcard_cn_title_bar_h);

        mTvMegviiTips = findViewById(R.id.tv_megvii_idcard_cn_tips);
        mTvMegviiTipsH = findViewById(R.id.tv_megvii_idcard_cn_tips_h);

        mIvPeopleIconLightView = findViewById(R.id.iv_people_light_icon);
        mIvChinaIconLightView = findViewById(R.id.iv_china_light_icon);
        mIbAnimalBreathView = findViewById(R.id.ib_animal_breath_view);
        mIbAnimalOneView = findViewById(R.id.ib_animal_one_view);
        mToastTitle = findViewById(R.id.toast_tv);
        mToastTip = findViewById(R.id.iv_auth_toast_tip);
        mLayoutToast = findViewById(R.id.layout_toast);
        mTvTipText = findViewById(R.id.tv_tip_text);
        mIvIconSuccess = findViewById(R.id.iv_success);

        mIdcardGuide = findViewById(R.id.scan_cn_layout_guide);
        mIdcardGuideH = findViewById(R.id.scan_cn_layout_guide_h);

        mIdcardGuide.setOnClickListener(this);
        mIdcardGuideH.setOnClickListener(this);
        mRlMegviiGoBack.setOnClickListener(this);
        mRlMegviiGoBackH.setOnClickListener(this);
        mTextureView.setOnClickListener(this);
        mRlRootView.setOnClickListener(this);

        mTextureView.setSurfaceTextureListener(this);

        mIbAnimalOneView.setVisibility(View.INVISIBLE);
        mIbAnimalBreathView.setVisibility(View.INVISIBLE);

        if (isVertical) {
            mRlRootView.setBackgroundColor(Color.BLACK);

            mIdcardGuide.setVisibility(View.VISIBLE);
            mIdcardGuideH.setVisibility(View.GONE);

            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBarH.setVisibility(View.GONE);

            mTvMegviiTips.setVisibility(View.GONE);
            mTvMegviiTipsH.setVisibility(View.GONE);

            mIdcardGuide.setDrawRect(false);
        } else {
            mRlRootView.setBackgroundColor(Color.BLACK);

            mIdcardGuide.setVisibility(View.GONE);
            mIdcardGuideH.setVisibility(View.VISIBLE);

            mTitleBar.setVisibility(View.GONE);
            mTitleBarH.setVisibility(View.VISIBLE);

            mTvMegviiTips.setVisibility(View.GONE);
            mTvMegviiTipsH.setVisibility(View.GONE);

            mIdcardGuideH.setDrawRect(false);
        }

        mICamera = new ICamera(isVertical);
        // Capacity 1: see mFrameDataQueue.
        mFrameDataQueue = new LinkedBlockingDeque<>(1);
    }

    /**
     * 刷新界面头部提示
     */
    protected void refreshSide() {
        // Sets mSide for the decoder and the hint text and card icon for the side being scanned.
        // It also turns the match line off, which setBlueLine turns on at a successful grade.
        if (mCardType == 1) {
            mSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
            mIbAnimalOneView.setBackgroundResource(R.mipmap.bg_people_icon);
            if (isVertical) {
                mTvMegviiTips.setText(getResources().getString(R.string.idcard_cn_tips_face));
            } else {
                mTvMegviiTipsH.setText(getResources().getString(R.string.idcard_cn_tips_face));
            }
        } else {
            mSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
            mIbAnimalOneView.setBackgroundResource(R.mipmap.bg_china_icon);
            if (isVertical) {
                mTvMegviiTips.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
            } else {
                mTvMegviiTipsH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
            }
        }

        if (isVertical) {
            mIdcardGuide.setDrawMatchLine(false);
        } else {
            mIdcardGuideH.setDrawMatchLine(false);
        }
    }

    /**
     * Called from the posted onResume task and from the license retry button. If the model is
     * already initialized it goes straight to scanning; otherwise it runs the license thread, and
     * that thread's success callback initializes the model.
     */
    protected void initSDK() {
        //显示等待进度条
        setProgressVisible(true, "初始化中");

        if (isInitSDKSuccess) {
            performScan();
            return;
        }

        // A license check is already in flight; its callback will continue the flow, so another
        // thread is not started.
        if (mWarrantyThread != null && mWarrantyThread.isRunning()) {
            return;
        }

        mWarrantyThread = new IDCardWarrantyThread(this, new IDCardWarrantyThread.Callback() {
            @Override
            public void onSuccess() {
                // A result that arrives after the activity paused or finished is ignored; the next
                // onResume calls initSDK again.
                if (!(getCrtActivity().isResume && !getCrtActivity().isFinishing() && !getCrtActivity().isDestroyed())) {
                    return;
                }

                if (!isInitSDKSuccess) {
                    // The assessment object is built once and reused if init is retried.
                    if (mQualityAssessment == null) {
                        mQualityAssessment = new IDCardQualityAssessment.Builder()
                                .setIsIgnoreShadow(false)
                                .setIsIgnoreHighlight(false)
                                .build();
                    }

                    // The model is read from a raw resource; init's boolean becomes the flag that
                    // initSDK and startPreview check.
                    isInitSDKSuccess = mQualityAssessment.init(getCrtActivity(), ModelUtil.readModel(getCrtActivity(), R.raw.meg_idcard));
                }

                if (!isInitSDKSuccess) {
                    dismissDialog(mDialog);
                    showInitFailDialog();

                    return;
                }

                performScan();
            }

            @Override
            public void onFail() {
                // Cleared before the resume check, so a later initSDK never skips the license step
                // after a failure.
                isInitSDKSuccess = false;

                if (!(getCrtActivity().isResume && !getCrtActivity().isFinishing() && !getCrtActivity().isDestroyed())) {
                    return;
                }

                //隐藏等待进度条
                setProgressVisible(false, "");
                showLicenseFailDialog();
                // The result code is set while the dialog is still up, so it stays in place if the
                // user cancels.
                setResult(90110004);
                report("IDCardIdentify_SDK_AuthFail");
                IDCardManager.trackEvent("IDCardIdentify_SDK_AuthFail");
            }
        });

        mWarrantyThread.start();
    }

    /**
     * refreshSide runs first so mSide matches mCardType before any frame is graded; also used to
     * retry after a failure and to start the back side.
     */
    protected void performScan() {
        refreshSide();
        startPreview();
    }

    /**
     * Reached both from performScan and from onSurfaceTextureAvailable. Whichever comes last finds
     * all flags set and opens the camera; synchronized keeps the two from both passing the check.
     */
    protected synchronized void startPreview() {
        // 初次启动相机时，判断相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checked before the other conditions, so a missing camera permission shows the
            // failure dialog even if the surface is not ready yet.
            boolean permission = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!permission) {
                setProgressVisible(false, "");
                showCameraFailDialog();

                return;
            }
        }

        if (isAlreadyStartPreview || !isSurfaceAvailable || !isInitSDKSuccess) {
            return;
        }

        // Set before opening so any later call returns early; releaseCameraCarefully clears it
        // again.
        isAlreadyStartPreview = true;

        // A null camera means opening failed; the dialog explains and offers the settings page.
        if (mICamera.openCamera(this) == null) {
            setProgressVisible(false, "");
            showCameraFailDialog();

            return;
        }

        //隐藏等待进度条
        setProgressVisible(false, "");
        // Sizes the guide and texture view to the camera's layout before preview starts.
        initIdcardGuide();
        mICamera.startPreview(mTextureView.getSurfaceTexture());
        mICamera.setPreviewCallback(this);

        // Reset so the first failure after a restart counts as a new error in showFailToast.
        lastFailType = IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_UNKNOWN;

        // showFailToast shows no hints for the first 5000 ms after this.
        mBeginTime = System.currentTimeMillis();
        isCanDetected = true;

        // Posted so initIdCardRect runs after the layout pass triggered by initIdcardGuide; it
        // reads guide positions and view heights that are only valid once laid out.
        mTextureView.post(new Runnable() {
            @Override
            public void run() {
                initIdCardRect();
            }
        });

        // releaseDecoderCarefully nulls the field and a Thread can be started only once, so each
        // preview start after a release gets a new DecodeThread.
        if (mDecoder == null) {
            mDecoder = new DecodeThread();
        }

        if (!mDecoder.isAlive()) {
            mDecoder.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
        dismissDialog(mDialog);

        mIDCardHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isResume) {
                    initSDK();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        isResume = false;
        dismissDialog(mDialog);
        releaseCameraCarefully();
        releaseDecoderCarefully();
    }

    protected void showLicenseFailDialog() {
        // Retry rebuilds the license thread through initSDK; cancel finishes the activity.
        mDialog = new CommonDialog.Builder(getCrtActivity())
                .setMessage("授权失败，请核准手机系统时间，保持网络畅通！")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getCrtActivity().initSDK();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getCrtActivity().finish();
                    }
                }).create();
        mDialog.show();
    }

    /**
     * Not cancelable and ignores outside touches; the back key finishes the activity. If the
     * settings page cannot be opened, a toast is shown and the activity finishes. The result code
     * is set as soon as the dialog appears.
     */
    protected void showCameraFailDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        mDialog = new CommonDialog.Builder(this)
                .setTitle("后置摄像头打开失败")
                .setMessage("1.请在设置中开启应用的\"相机\"权限\n2.请确保后置摄像头正常可用\n3.请检查相机有无被占用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            SettingsUtil.openAppSettings(getCrtActivity());
                        } catch (Exception e) {
                            getCrtActivity().toastShort("未知异常，无法跳转设置页面！");
                            getCrtActivity().finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getCrtActivity().finish();
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.dismiss();
                            getCrtActivity().finish();
                            return true;
                        }
                        return false;
                    }
                })
                .setCancelable(false)
                .create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        setResult(90110002);
        report("IDCardIdentify_Camera_OpenFail");
    }

    /**
     * Ends the scan: confirm or back finishes the activity with the result code set below.
     */
    protected void showInitFailDialog() {
        //隐藏等待进度条
        setProgressVisible(false, "");
        mDialog = new CommonDialog.Builder(this).setMessage("检测器初始化失败").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCrtActivity().finish();
            }
        })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.dismiss();
                            getCrtActivity().finish();
                            return true;
                        }
                        return false;
                    }
                })
                .setCancelable(false)
                .create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        setResult(90110005);
        report("IDCardIdentify_SDK_InitFail");
        IDCardManager.trackEvent("IDCardIdentify_SDK_InitFail");
    }

    /**
     * The only way forward from the front side: confirming sets the back side and reopens the
     * camera, which PROCESS_IMAGE had released.
     */
    protected void showTurnBackDialog() {
        mDialog = new CommonDialog.Builder(getCrtActivity())
                .setMessage("正面扫描完成，请继续扫描身份证反面")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mCardType = 2;
                        getCrtActivity().performScan();
                    }
                }).setCancelable(false).create();
        mDialog.show();
    }

    /**
     * Confirm restarts with whatever mCardType holds. After a crop or encode failure that is the
     * same side. After an upload failure, onFailed has already reset it to 1, so the user starts
     * again from the front.
     */
    protected void showProcessFailDialog(String content) {
        mDialog = new CommonDialog.Builder(getCrtActivity())
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getCrtActivity().performScan();
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.dismiss();
                            getCrtActivity().finish();
                            return true;
                        }
                        return false;
                    }
                })
                .setCancelable(false)
                .create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    protected void dismissDialog(Dialog dialog) {
        // Tolerates null and dialogs that are already closed, so it can be called unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void report(String msg) {
        // Sends a single "detail_info" field; if put throws, the error is logged and reported and
        // the object is sent without that field.
        JSONObject reportObj = new JSONObject();
        try {
            reportObj.put("detail_info", msg);
        } catch (JSONException e) {
            IDCardManager.logError(TAG, "", e);
            IDCardManager.reportError(e);
        }
        IDCardManager.reportData(reportObj);
    }

    /**
     * Called from finish, so every exit reports its outcome, orientation and time since onCreate.
     */
    protected void reportResult() {
        JSONObject reportObj = new JSONObject();
        try {
            reportObj.put("result", isDetectSuccess ? "success" : "fail");
            reportObj.put("screenVertical", isVertical);
            reportObj.put("time", System.currentTimeMillis() - mStartTime);
        } catch (Exception e) {
            IDCardManager.logError(TAG, "", e);
            IDCardManager.reportError(e);
        }
        IDCardManager.reportData(reportObj);
    }

    protected void setProgressVisible(boolean visibility, String desc) {
        // The description is only updated when showing; hiding ignores it.
        if (visibility) {
            mLlPbContainer.setVisibility(View.VISIBLE);
            mTvPbDesc.setText(desc);
        } else {
            mLlPbContainer.setVisibility(View.GONE);
        }
    }

    protected IDCardGuideH mIdcardGuideH;

    protected void initIdcardGuide() {
        // One layout-params object is shared by the guide and the texture view. In landscape the
        // CENTER_HORIZONTAL rule is added before either view receives it, so both are centered the
        // same way.
        RelativeLayout.LayoutParams layoutParam = mICamera.getLayoutParam(this);

        if (isVertical) {
            mIdcardGuide.setLayoutParams(layoutParam);
            mIdcardGuide.setDrawRect(true);
        } else {
            layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mIdcardGuideH.setLayoutParams(layoutParam);
            mIdcardGuideH.setDrawRect(true);
        }

        mTextureView.setLayoutParams(layoutParam);
    }

    protected void initIdCardRect() {
        // Preview size in the camera's native orientation; swapped below for portrait because
        // frames are rotated before grading.
        int previewWidth = mICamera.cameraWidth;
        int previewHeight = mICamera.cameraHeight;

        if (isVertical) {
            previewWidth = mICamera.cameraHeight;
            previewHeight = mICamera.cameraWidth;
        }

        RectF position;
        if (isVertical) {
            // The position is used as fractions of the frame. For example, left 0.1 and top 0.15
            // on a 1280x720 frame give 128 and 108.
            position = mIdcardGuide.getPosition();
        } else {
            position = mIdcardGuideH.getPosition();
        }

        mRoi = new Rect();
        mRoi.left = (int) (position.left * previewWidth);
        mRoi.top = (int) (position.top * previewHeight);
        mRoi.right = (int) (position.right * previewWidth);
        mRoi.bottom = (int) (position.bottom * previewHeight);

        // Odd edges are moved inward: left and top round up, right and bottom round down. So
        // 129..1151 becomes 130..1150, and the box never grows past the computed area.
        if (!isEven(mRoi.left)) {
            mRoi.left = mRoi.left + 1;
        }

        if (!isEven(mRoi.top)) {
            mRoi.top = mRoi.top + 1;
        }

        if (!isEven(mRoi.right)) {
            mRoi.right = mRoi.right - 1;
        }

        if (!isEven(mRoi.bottom)) {
            mRoi.bottom = mRoi.bottom - 1;
        }

        if (isVertical) {
            mRectScreen = mIdcardGuide.getScreenPosition();
        } else {
            mRectScreen = mIdcardGuideH.getScreenPosition();
        }

        // The animated card frame is the guide frame plus greaterMargin, shifted up by half of it.
        // With margin 40, a 600x380 frame at top 200 becomes 640x420 at top 180, 20 px wider on
        // each side. CENTER_HORIZONTAL centers it sideways.
        int width = (int) (mRectScreen.right - mRectScreen.left);
        int height = (int) (mRectScreen.bottom - mRectScreen.top);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(mIbAnimalOneView.getLayoutParams());
        int greaterMargin = (int) getResources().getDimension(R.dimen.idcard_check_rect_big_offset);
        param.width = width + greaterMargin;
        param.height = height + greaterMargin;
        param.topMargin = (int) mRectScreen.top - greaterMargin / 2;
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mIbAnimalOneView.setVisibility(View.VISIBLE);
        mIbAnimalBreathView.setVisibility(View.VISIBLE);
        mIbAnimalOneView.setLayoutParams(param);
        mIbAnimalBreathView.setLayoutParams(param);
        mIvChinaIconLightView.setLayoutParams(param);
        mIvPeopleIconLightView.setLayoutParams(param);

        // Portrait: the tips text fills the space under the guide view. Landscape: the title bar
        // is stretched to end where the guide frame starts.
        if (isVertical) {
            mTvMegviiTips.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams megviiTipsParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            megviiTipsParam.height = mRlRootView.getHeight() - mIdcardGuide.getHeight();
            megviiTipsParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mTvMegviiTips.setLayoutParams(megviiTipsParam);
        } else {
            mTvMegviiTipsH.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams titleBarHParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleBarHParam.height = (int) (mRectScreen.top);
            mTitleBarH.setLayoutParams(titleBarHParam);
        }

        RelativeLayout.LayoutParams leftLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The tip line goes below the enlarged frame in portrait, or fills the space under the
        // frame in landscape.
        if (isVertical) {
            leftLayout.topMargin = (int) (mRectScreen.bottom + greaterMargin);
        } else {
            leftLayout.height = (int) (mRlRootView.getHeight() - mRectScreen.bottom);
            leftLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        mTvTipText.setLayoutParams(leftLayout);
        mTvTipText.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams toastLayout = new RelativeLayout.LayoutParams(mLayoutToast.getLayoutParams());
        toastLayout.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        toastLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Centers the toast vertically on the frame: frame top plus half its height, minus a
        // padding dimension.
        toastLayout.topMargin = (param.topMargin + param.height / 2 - (int) getResources().getDimension(R.dimen.idcard_check_toast_text_padding_height));
        toastLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLayoutToast.setLayoutParams(toastLayout);

        RelativeLayout.LayoutParams successLayout = new RelativeLayout.LayoutParams(mIvIconSuccess.getLayoutParams());
        successLayout.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        successLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Same vertical centering for the success icon, offset by half the icon height.
        successLayout.topMargin = (param.topMargin + param.height / 2 - (int) getResources().getDimension(R.dimen.idcard_icon_success_height) / 2);
        successLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mIvIconSuccess.setLayoutParams(successLayout);

        RelativeLayout.LayoutParams pbContainerLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pbContainerLayout.topMargin = (param.topMargin + param.height / 2 - mLlPbContainer.getHeight() / 2);
        pbContainerLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLlPbContainer.setLayoutParams(pbContainerLayout);

        // Both breathing animations are kept in fields so cancelCardAlphaAnimation can stop them;
        // they repeat forever otherwise.
        mTvTipText.setText(getResources().getString(R.string.idcard_tip_rect_first_tip));
        mTipAlphaAnimation = startBreatheAlphaAnimation(mTvTipText);
        mCardAlphaAnimation = startBreatheAlphaAnimation(mIbAnimalBreathView);
    }

    /**
     * Consumer side of the frame queue: it grades frames until one is valid, the activity ends, or
     * releaseDecoderCarefully marks it finished and interrupts it.
     */
    protected class DecodeThread extends Thread {
        /**
         * Set true by releaseDecoderCarefully and by a valid result; checked after each take, so a
         * frame queued before shutdown is not graded.
         */
        boolean mHasFinished = false;

        public void setHasSuccess(boolean hasSuccess) {
            mHasFinished = hasSuccess;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until a frame arrives; interrupt() from releaseDecoderCarefully ends
                    // the wait with InterruptedException, which the catch below ignores.
                    byte[] data = mFrameDataQueue.take();
                    if (data == null) {
                        return;
                    }

                    if (mHasFinished || isFinishing() || isDestroyed()) {
                        return;
                    }

                    // Frames that arrive while detection is paused are taken and discarded, so the
                    // queue keeps moving.
                    if (!isCanDetected) {
                        continue;
                    }

                    mImageWidth = mICamera.cameraWidth;
                    mImageHeight = mICamera.cameraHeight;

                    // Rotated by the camera angle so the image is upright. In portrait a 1280x720
                    // frame becomes 720x1280, which is why the size is swapped next.
                    mImgData = RotateUtil.rotate(data, mImageWidth, mImageHeight, mICamera.getCameraAngle(getCrtActivity()));
                    if (isVertical) {
                        mImageWidth = mICamera.cameraHeight;
                        mImageHeight = mICamera.cameraWidth;
                    }

                    IDCardQualityResult res = mQualityAssessment.getQuality(mImgData, mImageWidth, mImageHeight, mSide, mRoi);

                    if (res == null) {
                        continue;
                    }

                    boolean isValid = res.isValid();
                    // Marks the thread finished on the first valid result; the thread then
                    // returns, so the next side needs a new DecodeThread from startPreview.
                    mDecoder.setHasSuccess(isValid);

                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (isValid) {
                        handleSuccess(res);
                        return;
                    } else {
                        handleFail(res);
                    }
                }
            } catch (final Throwable e) {
                // An interrupt is the normal stop signal. Any other error is logged, its message
                // shown, result 90110008 set and the activity finished, all on the UI thread.
                if (!(e instanceof InterruptedException)) {
                    IDCardManager.logError(TAG, "decode", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toastShort(e.getMessage());
                            setResult(90110008);
                            finish();
                        }
                    });
                }
            }
        }

        /**
         * Runs on the UI thread. The listed result types hide the card outline image and every
         * other type shows it; showFailToast then decides whether to show a hint.
         */
        protected void handleFail(IDCardQualityResult res) {
            final IDCardQualityResult result = res;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    IDCardQualityResult.IDCardResultType resultType = result.idCardResultType;

                    if (resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_NONE
                            || resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_NOTINBOUND
                            || resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_NOTCLEAR
                            || resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_HAVEHIGHLIGHT
                            || resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_HAVESHADOW
                            || resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_CONVERT
                    ) {
                        dismissIcon();
                    } else {
                        showIcon();
                    }
                    showFailToast(resultType);
                }
            });
        }

        /**
         * The text travels in the "content" key that the PROCESS_IMAGE_FAIL case reads.
         */
        protected void sendFailMsg(String txt) {
            Message msg = mIDCardHandler.obtainMessage();
            msg.what = mIDCardHandler.PROCESS_IMAGE_FAIL;
            Bundle bundle = new Bundle();
            bundle.putString("content", txt);
            msg.setData(bundle);

            mIDCardHandler.sendMessage(msg);
        }

        /**
         * Runs on the decode thread. PROCESS_IMAGE is sent first so the UI shows progress and
         * stops the camera while cropping, encoding and uploading continue here.
         */
        protected void handleSuccess(IDCardQualityResult result) {
            mIDCardHandler.sendEmptyMessage(mIDCardHandler.PROCESS_IMAGE);

            // A null crop ends this attempt with a failure dialog and result code; retry scans the
            // same side again.
            Bitmap img = result.croppedImageOfIDCard();

            if (img == null) {
                sendFailMsg("图片截取失败，请重试");
                setResult(90110007);
                report("IDCardIdentify_IMG_CutFail");

                return;
            }

            String image = null;   //base64图片
            try {
                // Two encodings of the same crop: quality 70 for the upload and quality 25 for the
                // optional low-quality copy. The bitmap is recycled only after both.
                byte[] imgByte = BitmapUtil.compress(img, 70);
                image = Base64Util.encode(imgByte);
            } catch (Exception e) {
                IDCardManager.logError(TAG, "process rawImg", e);
            }

            String jSImg = null;
            try {
                byte[] imgByte = BitmapUtil.compress(img, 25);
                jSImg = Base64Util.encode(imgByte);
            } catch (Exception e) {
                IDCardManager.logError(TAG, "process jsImage", e);
            }

            if (!img.isRecycled()) {
                img.recycle();
            }

            // Both strings must be present. If either encoding threw, the whole attempt fails,
            // even if the other succeeded.
            if (TextUtils.isEmpty(image) || TextUtils.isEmpty(jSImg)) {
                sendFailMsg("图片编码失败，请重试");
                setResult(90110003);
                report("IDCardIdentify_IMG_EncodeFail");

                return;
            }

            // The front side only stores its images and asks for the flip; nothing is uploaded
            // until the back side is also captured.
            if (mCardType == 1) {
                mFrontImg = image;   //base64图片
                mJSFrontImg = jSImg;
                mIDCardHandler.sendEmptyMessage(mIDCardHandler.FRONT_TO_BACK);
            } else {
                mBackImg = image;   //base64图片
                mJSBackImg = jSImg;
                // A scene of 0 is sent as null; for example 3 is sent as "3".
                String ocrScene = null;
                if (mOcrScene != 0) {
                    ocrScene = mOcrScene + "";
                }
                UploadIDCardBean idCardBean = new UploadIDCardBean(mFrontImg, mBackImg, mOrderId, ocrScene, mBizType, mSourceId);
                try {
                    // The extra parameters must parse as a JSON object; on a parse error the
                    // failure is logged and the upload goes ahead without them.
                    if (!TextUtils.isEmpty(mExtParamsStr)) {
                        idCardBean.ext_params = com.google.gson.JsonParser.parseString(mExtParamsStr).getAsJsonObject();
                    }
                } catch (Throwable e) {
                    Logger.error("idCardScan", "ext_params", e);
                }
                NetworkClient.request(new NetworkCallback<IDCardBean>() {
                    @Override
                    public void onFailed(NetworkException e) {
                        Logger.error("idCardScan", "onFailed", e);

                        //隐藏等待进度条
                        setProgressVisible(false, "");

                        // Any upload failure discards both sides, so the retry from the failure
                        // dialog starts over with the front.
                        mCardType = 1;
                        mFrontImg = null;
                        mBackImg = null;
                        mJSFrontImg = null;
                        mJSBackImg = null;

                        // Error code 16194218 shows the server message as is. Code 1007 shows it
                        // with the code in brackets. A non-OK HTTP response shows the response
                        // code with a network message, and anything else shows the error code with
                        // a generic message.
                        if (e.getErrorCode() == 16194218) {
                            sendFailMsg(e.getMessage());
                        } else if (e.getErrorCode() == 1007) {
                            sendFailMsg("[" + e.getErrorCode() + "]" + e.getMessage());
                        } else if (!e.isResponseCodeOk()) {
                            sendFailMsg("[" + e.getErrorResponseCode() + "]网络异常，请重试");
                        } else {
                            sendFailMsg("[" + e.getErrorCode() + "]扫描失败，请重试");
                        }

                        setResult(90110006);
                        report("IDCardIdentify_Server_IdentifyFail");
                    }

                    @Override
                    public void onSuccess(final IDCardBean bean) {
                        //隐藏等待进度条
                        setProgressVisible(false, "");
                        // The success icon stays up for 200 ms before the result is returned and
                        // the activity finishes.
                        mIvIconSuccess.setVisibility(View.VISIBLE);

                        mIDCardHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed task can outlive the activity; onDestroy also
                                // removes it by clearing the handler's callbacks.
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                if (isNeedJsImg) {
                                    IDCardManager.setJsImages(mJSFrontImg, mJSBackImg);
                                }

                                Intent intent = new Intent();
                                IDCardMsg msg = new IDCardMsg();

                                // With a null bean an empty IDCardMsg is still returned with
                                // RESULT_OK.
                                if (bean != null) {
                                    msg.citizenId = bean.citizenId;
                                    msg.creditBack = bean.creditBack;
                                    msg.creditFront = bean.creditFront;
                                    msg.name = bean.name;
                                }
                                isDetectSuccess = true;
                                intent.putExtra("id_card_msg", msg);
                                setResult(Activity.RESULT_OK, intent);
                                report("IDCardIdentify_Server_IdentifySuccess");
                                finish();
                            }
                        }, 200);
                    }
                }, idCardBean, IDCardBean.class);
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isCanDetected) {
            mFrameDataQueue.offer(data);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        isSurfaceAvailable = true;
        startPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        isSurfaceAvailable = false;
        mICamera.closeCamera();

        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Runs on the UI thread for every failed frame. Hints start 5000 ms after preview begins and
     * at most one every 500 ms. When one error lasts more than 2000 ms, the blink animations and
     * an autofocus run once. Example with the preview started at 0: type A at 6000 opens a new
     * window and shows a self-hiding toast; A at 6600 extends the window to 600 ms; A at 8100
     * reaches 2100 ms and triggers the animations and autofocus.
     */
    protected void showFailToast(IDCardQualityResult.IDCardResultType resultType) {
        try {
            long currentTime = System.currentTimeMillis();

            if (currentTime - mBeginTime <= 5000) {
                return;
            }

            if ((currentTime - toastTime) < 500) {
                return;
            }

            // isFirstToast is consulted only on the first repeat ever; after that, the window
            // start comes from the else branch whenever the type changes.
            if (resultType == lastFailType) {
                isTheSameError = true;
                if (isFirstToast) {
                    firstTime = currentTime;
                    lastTime = firstTime;
                    isFirstToast = false;
                }
                // Equivalent to lastTime = currentTime: the window runs from the first sighting of
                // this type to now.
                lastTime += (currentTime - lastTime);
            } else {
                isTheSameError = false;
                firstTime = currentTime;
                lastTime = firstTime;
                // On a type change, a visible toast is only hidden in this call; the new message
                // appears on a later frame, at least 500 ms later because toastTime is updated.
                if (isMyToastShown()) {
                    lastFailType = resultType;
                    cancelMyToast();
                    toastTime = currentTime;
                    return;
                }
            }

            // Crossing 2000 ms of the same error fires once, because canShowAnimal stays false
            // until the window resets below the threshold, which also cancels the blinking.
            if ((lastTime - firstTime) > 2000) { //2000ms 自动聚焦
                if (canShowAnimal) {
                    canShowAnimal = false;
                    startToastTipAnimal();
                    // Only the two "need front" and "need back" types have a side icon to blink.
                    if (resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_NEEDFRONT) {
                        startPeopleIconAlphaAnimation();
                    } else if (resultType == IDCardQualityResult.IDCardResultType.IDCARD_QUALITY_FAILED_NEEDBACK) {
                        startChinaIconAlphaAnimation();
                    }

                    if (mICamera != null) {
                        mICamera.autoFocus();
                    }
                }
            } else {
                canShowAnimal = true;
                cancelToastTipAnimal();
                cancelPeopleIconAlphaAnimation();
                cancelChinaIconAlphaAnimation();
            }

            lastFailType = resultType;

            String str = ModelUtil.errorType2HumanStr(resultType, getApplicationContext());
            // No toast is shown when the mapping returns an empty string, and toastTime is left
            // unchanged.
            if (!"".equals(str)) {
                // A repeated error keeps its toast up; a new error's toast hides itself after one
                // second.
                if (isTheSameError) {
                    showMyToast(str, false);
                } else {
                    showMyToast(str, true);
                }
                toastTime = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /************************** 显示和取消Toast ***********************/
    protected RelativeLayout mLayoutToast;
    protected ObjectAnimator mToastAnimation;
    protected TextView mToastTitle;
    /**
     * Set to UNKNOWN by startPreview, so the first real failure always counts as a change of type.
     */
    protected IDCardQualityResult.IDCardResultType lastFailType;
    protected ImageView mToastTip;
    protected TextView mTvTipText;
    protected ImageView mIvIconSuccess;

    /**
     * Shows the outline image that initIdCardRect sized over the guide frame; dismissIcon hides
     * it.
     */
    protected void showIcon() {
        mIbAnimalOneView.setVisibility(View.VISIBLE);
    }

    protected void dismissIcon() {
        mIbAnimalOneView.setVisibility(View.GONE);
    }

    /**
     * Blinks the toast tip between alpha 0.3 and 0.8, 500 ms per direction, for up to 300 repeats;
     * cancelToastTipAnimal stops it early.
     */
    public void startToastTipAnimal() {
        mToastTip.setVisibility(View.VISIBLE);
        mToastAnimation = ObjectAnimator.ofFloat(mToastTip, "alpha", new float[]{0.3f, 0.8f, 0.3f});
        mToastAnimation.setDuration(500);
        mToastAnimation.setRepeatCount(300);
        mToastAnimation.setInterpolator(new LinearInterpolator());
        mToastAnimation.setRepeatMode(ValueAnimator.REVERSE);
        mToastAnimation.start();
    }

    /**
     * Does nothing while a toast is visible, so the text only changes after the current toast is
     * hidden. With isCancel, a one-second timer hops back to the UI thread to hide it.
     */
    protected void showMyToast(String msg, boolean isCancel) {
        if (!isMyToastShown()) {
            mLayoutToast.setVisibility(View.VISIBLE);
            mToastTitle.setText(msg);
            if (isCancel) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelMyToast();
                            }
                        });
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Hiding the toast also stops and hides its blinking tip.
     */
    protected void cancelMyToast() {
        mLayoutToast.setVisibility(View.GONE);
        cancelToastTipAnimal();
    }

    /**
     * Visibility of the toast layout is the only record of whether a toast is showing.
     */
    protected boolean isMyToastShown() {
        return mLayoutToast.getVisibility() == View.VISIBLE;
    }

    /**
     * Safe to call when nothing is running; the tip is hidden either way.
     */
    public void cancelToastTipAnimal() {
        if (mToastAnimation != null) {
            mToastAnimation.cancel();
            mToastAnimation = null;
        }
        mToastTip.setVisibility(View.GONE);
    }

    /**************************** 卡片动画 *************************/

    protected long mBeginTime;
    protected ImageView mIbAnimalOneView;
    protected ImageView mIbAnimalBreathView;

    protected ObjectAnimator mCardAlphaAnimation;   //透明度动画
    protected ObjectAnimator mTipAlphaAnimation;

    /**
     * Stops both breathing animations started at the end of initIdCardRect and hides the breathing
     * card view; the tip text stays visible at whatever alpha it had reached.
     */
    protected void cancelCardAlphaAnimation() {
        if (mCardAlphaAnimation != null) {
            mCardAlphaAnimation.cancel();
            mCardAlphaAnimation = null;
        }

        if (mTipAlphaAnimation != null) {
            mTipAlphaAnimation.cancel();
            mTipAlphaAnimation = null;
        }

        mIbAnimalBreathView.setVisibility(View.GONE);
    }

    protected ImageView mIvPeopleIconLightView;
    protected ImageView mIvChinaIconLightView;
    protected ObjectAnimator mPeopleIconAlphaAnimation;
    protected ObjectAnimator mChinaIconAlphaAnimation;

    /**
     * Called whenever the same-error window resets, so the side icon only blinks while one error
     * persists.
     */
    protected void cancelPeopleIconAlphaAnimation() {
        if (mPeopleIconAlphaAnimation != null) {
            mPeopleIconAlphaAnimation.cancel();
            mPeopleIconAlphaAnimation = null;
        }

        mIvPeopleIconLightView.setVisibility(View.GONE);
    }

    protected void cancelChinaIconAlphaAnimation() {
        if (mChinaIconAlphaAnimation != null) {
            mChinaIconAlphaAnimation.cancel();
            mChinaIconAlphaAnimation = null;
        }

        mIvChinaIconLightView.setVisibility(View.GONE);
    }

    /**
     * Blinks the emblem-side icon between alpha 0.2 and 0.8, 500 ms per direction, for up to 100
     * repeats.
     */
    protected void startChinaIconAlphaAnimation() {
        mIvChinaIconLightView.setVisibility(View.VISIBLE);
        mChinaIconAlphaAnimation = ObjectAnimator.ofFloat(mIvChinaIconLightView, "alpha", new float[]{0.2f, 0.8f, 0.2f});
        mChinaIconAlphaAnimation.setDuration(500);
        mChinaIconAlphaAnimation.setRepeatCount(100);
        mChinaIconAlphaAnimation.setInterpolator(new LinearInterpolator());
        mChinaIconAlphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
        mChinaIconAlphaAnimation.start();
    }

    /**
     * Same blink as startChinaIconAlphaAnimation, for the portrait-side icon.
     */
    protected void startPeopleIconAlphaAnimation() {
        mIvPeopleIconLightView.setVisibility(View.VISIBLE);
        mPeopleIconAlphaAnimation = ObjectAnimator.ofFloat(mIvPeopleIconLightView, "alpha", new float[]{0.2f, 0.8f, 0.2f});
        mPeopleIconAlphaAnimation.setDuration(500);
        mPeopleIconAlphaAnimation.setRepeatCount(100);
        mPeopleIconAlphaAnimation.setInterpolator(new LinearInterpolator());
        mPeopleIconAlphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
        mPeopleIconAlphaAnimation.start();
    }

    /**
     * Used at a successful grade and in finish, so no animator keeps running after scanning stops.
     */
    protected void removeAllAnimation() {
        cancelMyToast();
        cancelCardAlphaAnimation();
        cancelChinaIconAlphaAnimation();
        cancelPeopleIconAlphaAnimation();
    }

    /**
     * The match line marks a successful grade; refreshSide turns it off for the next side.
     */
    protected void setBlueLine() {
        if (isVertical) {
            mIdcardGuide.setDrawMatchLine(true);
        } else {
            mIdcardGuideH.setDrawMatchLine(true);
        }
    }

    /**
     * The tip text dims only to 0.3, so it stays readable, while other views fade fully out. Each
     * direction takes 1500 ms and repeats forever, so the returned animator must be kept and
     * cancelled.
     */
    protected ObjectAnimator startBreatheAlphaAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator;
        if (view == mTvTipText) {
            animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.3f, 1.0f});
        } else {
            animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f, 1.0f});
        }
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        return animator;
    }
    /*******************************卡片动画********************************/

    protected boolean isResume = true;

    /**
     * 是否为偶数，通过取2的余数 结果为0 即为偶数
     */
    public boolean isEven(int num) {
        // Also correct for negatives: -3 % 2 is -1, which is not 0, so -3 counts as odd.
        return num % 2 == 0;
    }

    /**
     * Time the last hint toast was shown or hidden; showFailToast waits 500 ms after it.
     */
    protected long toastTime = 0;
    /**
     * lastTime and firstTime bound how long the current error type has persisted.
     */
    protected long lastTime = 0;
    protected long firstTime = 0;
    /**
     * Only used on the first repeated error of the activity's life; it is never set back to true.
     */
    protected boolean isFirstToast = true;
    /**
     * One-shot latch so the blink animations and autofocus start once per long-running error.
     */
    protected boolean canShowAnimal = true;
    /**
     * Chooses whether the next toast stays up (same error) or hides itself after one second.
     */
    protected boolean isTheSameError = true;

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.rl_megvii_idcard_cn_back || vId == R.id.rl_megvii_idcard_cn_back_h) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (vId == R.id.scan_cn_layout_guide
                || vId == R.id.scan_cn_layout_guide_h
                || vId == R.id.tv_scan_surface) {
            // 触发手动触屏聚焦操作
            if (mICamera != null) {
                mICamera.autoFocus();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The flag is cleared in finally so a later startPreview can reopen the camera even if closing
     * threw.
     */
    protected void releaseCameraCarefully() {
        try {
            if (mICamera != null) {
                mICamera.closeCamera();
            }
        } catch (Exception e) {
            IDCardManager.logError(TAG, "releaseCameraCarefully----->", e);
        } finally {
            isAlreadyStartPreview = false;
        }
    }

    /**
     * Clears any waiting frame, marks the decoder finished and interrupts it to wake a blocked
     * take, then joins it so no frame is graded after this returns. The field is nulled in
     * finally, so startPreview always creates a fresh thread.
     */
    protected void releaseDecoderCarefully() {
        try {
            if (mFrameDataQueue != null) {
                mFrameDataQueue.clear();
            }

            if (mDecoder != null) {
                mDecoder.setHasSuccess(true);
                mDecoder.interrupt();
                mDecoder.join();
            }
        } catch (Exception e) {
            IDCardManager.logError(TAG, "releaseDecoderCarefully----->", e);
        } finally {
            mDecoder = null;
        }
    }

    @Override
    public void finish() {
        dismissDialog(mDialog);
        removeAllAnimation();
        super.finish();
        reportResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (mWarrantyThread != null) {
                mWarrantyThread.release();
            }

            if (mIDCardHandler != null) {
                mIDCardHandler.removeCallbacksAndMessages(null);
            }

            releaseCameraCarefully();
            releaseDecoderCarefully();

            if (mQualityAssessment != null) {
                mQualityAssessment.release();
            }
        } catch (Exception ignore) {

        }
    }

    /**************** toast **********************/
    protected void toastShort(@NonNull String text) {
        // Must run on the UI thread; the decode thread reaches it only through the handler or
        // runOnUiThread.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used inside anonymous listeners and callbacks, where "this" would refer to the listener
     * rather than the activity.
     */
    protected LxIDCardDetectActivity getCrtActivity() {
        return this;
    }

    /**
     * 业务类型
     */
    protected String mBizType;

    /**
     * 来源 ID
     */
    protected String mSourceId;

    /**
     * 调用页面上送的扩展参数
     */
    protected String mExtParamsStr;
}

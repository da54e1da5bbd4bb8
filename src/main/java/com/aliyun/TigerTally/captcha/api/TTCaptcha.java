/*
 * Wraps a verification dialog behind a listener-based API. The constructor fixes the options and
 * wires cancellation, and show() fills in defaults and checks connectivity before opening the
 * dialog. The dialog then reports back through the c callbacks error, failed and success, which
 * this class forwards to the caller's TTListener. The same TTOption instance is handed to the
 * dialog, so the defaults written in show() are set on the object the dialog was built with. All
 * callbacks are dropped when the listener is null.
 */
package com.aliyun.TigerTally.captcha.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.aliyun.TigerTally.captcha.core.a;
import com.aliyun.TigerTally.captcha.core.b;
import com.aliyun.TigerTally.captcha.core.c;
import com.aliyun.TigerTally.t.B;

/**
 * @brief 老虎安全验证码Android SDK, 使用该类的show()方法拉起验证码界面.
 */
public class TTCaptcha implements c {
  public interface TTListener {
    void error(TTCaptcha captcha, int code, String message);
    void failed(TTCaptcha captcha, String code);
    void success(TTCaptcha captcha, String token);
  }

  public static class TTOption {
    public String language; // 控件显示语言
    public String titleText;// 标题文案
    public String descText;
    public String slideColor;
    public String customUri;
    public boolean cancelable = true; // 验证码弹窗是否可取消，缺省可取消
    public String traceId;
    public boolean hideError = false;
  }

  private final Activity activity;
  private final a dialog;
  private final TTListener listener;
  private final TTOption option;

  public TTCaptcha(Activity act,
                   TTOption opt,
                   TTListener listener) {
    this.activity = act;
    this.listener = listener;
    // A null opt falls back to a fresh TTOption, so the dialog is cancelable by default and later
    // field reads never meet a null option.
    this.option = opt == null ? new TTOption() : opt;
    this.dialog = new a(act, this.option, this);
    this.dialog.setCanceledOnTouchOutside(this.option.cancelable);
    // Cancelling the dialog, such as with the back key or an outside touch when cancelable,
    // reaches the listener as an error with TTErrorDismiss rather than as failed.
    this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        TTCaptcha.this.error(b.TTErrorDismiss);
      }
    });
  }

  public void dismiss() {
    this.dialog.dismiss();
  }

  @Override
  public void error(b e) {
    if (this.listener != null) {
      this.listener.error(this, e.g, e.h);
    }
  }

  @Override
  public void failed(String code) {
    if (this.listener != null) {
      this.listener.failed(this, code);
    }
  }

  public void show() {
    // Defaults are written into the option object itself, so a traceId generated here is reused by
    // later show() calls on the same instance.
    if (this.option.customUri == null || this.option.customUri.isEmpty()) {
      this.option.customUri = "";
    }
    if (this.option.traceId == null || this.option.traceId.isEmpty()) {
      this.option.traceId = B.genericNt7(0);
    }
    // 无法检查网络状态时按已连接处理
    boolean isNetConnect = true;
    Activity act = this.activity;
    // Without ACCESS_NETWORK_STATE, or when no ConnectivityManager is returned, the check is
    // skipped and isNetConnect stays true.
    if (act.getPackageManager().checkPermission(
        "android.permission.ACCESS_NETWORK_STATE", act.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
      ConnectivityManager cm =
          (ConnectivityManager)this.activity.getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm != null) {
        isNetConnect = false;
        // From API 22 upward each Network is inspected, and on API 21 and below the older
        // getAllNetworkInfo array is scanned; one connected network is enough.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
          for (Network n : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(n);
            if (info != null && info.isConnected()) {
              isNetConnect = true;
              break;
            }
          }
        } else {
          NetworkInfo[] infos = cm.getAllNetworkInfo();
          for (NetworkInfo info : infos) {
            if (info != null && info.isConnected()) {
              isNetConnect = true;
              break;
            }
          }
        }
      }
    }
    // With no connected network the dialog is never shown and only TTErrorNetwork reaches the
    // listener.
    if (!isNetConnect) {
      this.error(b.TTErrorNetwork);
    } else {
      this.dialog.show();
    }
  }

  @Override
  public void success(String token, String sign, String sessionId) {
    // All three values must be non-null and non-empty; for example an empty sign yields
    // TTErrorJsBack and the listener's success is not called.
    boolean args_is_valid =
        token != null && sign != null && sessionId != null
            && !token.isEmpty() && !sign.isEmpty() && !sessionId.isEmpty();
    if (!args_is_valid) {
      this.error(b.TTErrorJsBack);
      return;
    }
    B.genericNt6(token, sign, sessionId);
    if (this.listener != null) {
      // The listener's token argument receives sessionId, while token and sign go only to
      // B.genericNt6 above.
      this.listener.success(this, sessionId);
    }
  }
}

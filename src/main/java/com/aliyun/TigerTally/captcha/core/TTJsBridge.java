/*
 * Connects the captcha web page to native code. getOption and the three on* methods are exposed to
 * JavaScript, getOptionJsCode builds a URL that pushes the same options into the page, and page
 * results are passed to the c callback set by setOptions. setOptions must run before any option is
 * read, since getOptionString dereferences option without a null check.
 */
package com.aliyun.TigerTally.captcha.core;

import android.webkit.JavascriptInterface;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

import org.json.JSONException;
import org.json.JSONObject;

public class TTJsBridge {
  private TTCaptcha.TTOption option;
  private c captchaCallback;

  @JavascriptInterface
  public String getOption() {
    return this.getOptionString();
  }
  /**
   * Example: a titleText of a"b becomes a\"b inside the JSON, which quote then wraps and escapes
   * again, so the page receives the whole JSON as one string argument.
   */
  public String getOptionJsCode() {
    // The JSON is passed as an escaped, quoted string literal, so quotes and backslashes in
    // option values keep the script intact.
    return "javascript:ttSetOption(" + JSONObject.quote(this.getOptionString()) + ")";
  }
  private String getOptionString() {
    // Null strings become "", hideError is always sent, and customUri is not included; if a put
    // throws, the fields added before it are still returned.
    JSONObject obj = new JSONObject();
    try {
      obj.put("hideError", this.option.hideError);
      obj.put("traceId", this.option.traceId == null ? "" : this.option.traceId);
      obj.put("language", this.option.language == null ? "" : this.option.language);
      obj.put("titleText", this.option.titleText == null ? "" : this.option.titleText);
      obj.put("descText", this.option.descText == null ? "" : this.option.descText);
      obj.put("slideColor", this.option.slideColor == null ? "" : this.option.slideColor);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return obj.toString();
  }

  @JavascriptInterface
  public void onError(String err) {
    if (this.captchaCallback != null) {
      // Stores err on the shared TTErrorCaptcha constant before forwarding it, so that constant
      // carries the latest text from the page.
      b.TTErrorCaptcha.h = err;
      this.captchaCallback.error(b.TTErrorCaptcha);
    }
  }
  @JavascriptInterface
  public void onFailed(String failCode) {
    // Calls arriving before setOptions, or with a null callback, are ignored.
    if (this.captchaCallback != null)
      this.captchaCallback.failed(failCode);
  }
  @JavascriptInterface
  public void onSuccess(String token, String sign, String sessionId) {
    if (this.captchaCallback != null)
      this.captchaCallback.success(token, sign, sessionId);
  }

  public void setOptions(TTCaptcha.TTOption option, c callback) {
    this.option = option;
    this.captchaCallback = callback;
  }
}

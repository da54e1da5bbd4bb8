/*
 * Shows a title and one remote image in a full-screen anchored dialog. onItemChanged stores the
 * title and URL, then showDialog builds a fresh dialog, binds both close views to this listener,
 * looks up the title and web views and calls loadContent, which wraps the URL in a minimal HTML
 * page. loadContent writes to views that showDialog looks up, so it may run only after that
 * lookup.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.ItemChangeCallback;
import com.welmenex.androidapp.utils.AnchoredDialog;
import com.welmenex.androidapp.utils.UserSession;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AttrValueDialog implements OnClickListener, ItemChangeCallback {
  private final Activity activity;
  private TextView titleView;
  private String title;
  private String url;
  private WebView webView;
  /**
   * Replaced with a new instance on every onItemChanged, so dismissDialog acts only on the latest
   * one.
   */
  private AnchoredDialog dialog;

  private final int themeRes;

  public AttrValueDialog(Activity activity) {
    this.activity = activity;
    themeRes = R.style.plum_fullsreen_dialog_buttom;
  }

  private void loadContent(String title, String url) {
    // keep the url inside the quoted src attribute
    String safeUrl = url == null ? null : url.replace("\"", "&quot;");
    String html =
        "<!DOCTYPE html>\n"
            + "<html>\n"
            + "<head>\n"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, "
            + "maximum-scale=1.0, minimum-scale=1.0, user-scalable=no,minimal-ui\">\n"
            + "<style>\n"
            + "html,body,img{margin:0;\n"
            + "padding:0;display:flex;justify-content: center;}"
            + "</style>"
            + "</head>\n"
            + "<body>\n"
            + "<img src= \""
            + safeUrl
            + "\""
            + "width=\"100%%\" >\n"
            + "</body>\n"
            + "</html>";
    webView.loadData(html, "text/html", "utf-8");
    SensorsDataAutoTrackHelper.loadData2(webView, html, "text/html", "utf-8");
    titleView.setText(title);
  }

  private void showDialog() {
    // A new dialog per call means views and click listeners are rebound each time rather than
    // reused.
    dialog = new AnchoredDialog(activity, themeRes);
    dialog.setContentView(R.layout.layout_search_attr_value_dialog);
    dialog.setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.findViewById(R.id.attr_value_dialog_close).setOnClickListener(this);
    dialog.findViewById(R.id.attr_value_dialog_iv_close).setOnClickListener(this);
    titleView = dialog.findViewById(R.id.attr_value_dialog_tv);
    webView = dialog.findViewById(R.id.attr_value_webview);
    loadContent(title, url);
    UserSession.setDialogFullScreen(dialog, activity);
    dialog.show();
  }

  @Override
  public void onItemChanged(String title, String url, boolean forceReload) {
    this.title = title;
    this.url = url;
    showDialog();
    dialog.show();
  }

  public void dismissDialog() {
    // Needed because dialog stays null until the first onItemChanged.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @SensorsDataInstrumented
  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View view) {
    // Both close views dismiss the dialog, and the check after the switch also dismisses it for
    // any other view routed here.
    switch (view.getId()) {
      case R.id.attr_value_dialog_close:
      case R.id.attr_value_dialog_iv_close:
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        break;
    }

    if (dialog.isShowing()) {
      dialog.dismiss();
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}

// Stand-in for the ixlelor pay SDK's WebViewListener: the screen that reloads a web view's page.
package com.ixlelor.web.base;

public interface WebViewListener {
    void onReload();
}

// Stand-in for the ixlelor pay SDK's debug dialog: debug mode (the page console) is switched on in
// that dialog, which this app never shows, so it stays off.
package com.ixlelor.web.debug;

public class DebugDialog {
    private static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}

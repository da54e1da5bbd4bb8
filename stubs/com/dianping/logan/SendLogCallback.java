// Stand-in for Logan's SendLogCallback: the upload's HTTP status and answer.
package com.dianping.logan;

public interface SendLogCallback {
    void onLogUpload(int statusCode, byte[] data);
}

// Stand-in for Qiniu's UploadOptions: extra upload settings (callers pass none).
package com.qiniu.android.storage;

public class UploadOptions {
}

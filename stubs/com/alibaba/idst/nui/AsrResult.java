// Stand-in for Aliyun NUI's AsrResult: a recognition result (JSON text) and its code.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
    public int resultCode;
}

// Stand-in for Aliyun NUI's KwsResult: a keyword-spotting result (the app uses none).
package com.alibaba.idst.nui;

public class KwsResult {
}

/*
 * Copies the resultStatus, result and memo entries out of a raw string map once, at construction,
 * and exposes them through getters. A null map or a missing key leaves the matching field null.
 */
package com.welmenex.androidapp.module.pay;

import java.util.Map;

/** The result map of an Alipay payment: resultStatus 9000 paid, 4000 failed, 6001 cancelled. */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

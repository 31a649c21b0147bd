package com.fenroren.xiaoniu.activity.bean;

import java.util.Map;

/**
 * The map PayTask.payV2 returns, read as its resultStatus ("9000" is paid) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, so "9000".equals(getResultStatus()) is false instead of
     * throwing.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A missing key also gives null here, through Map.get.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

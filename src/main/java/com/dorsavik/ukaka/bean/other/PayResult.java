package com.dorsavik.ukaka.bean.other;

import java.util.Map;

/**
 * The result map the Alipay app hands back; resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "PayResult{resultStatus=" + resultStatus + '}';
    }
}

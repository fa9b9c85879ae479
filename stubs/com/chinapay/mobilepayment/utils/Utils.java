// Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): not the vendor's code; only the members this app calls.
package com.chinapay.mobilepayment.utils;

public class Utils {
    private static volatile ResultInfo sResultInfo;

    /** The outcome of the last payment screen, or null when none finished since CPGlobalInfo.init(). */
    public static ResultInfo getResultInfo() {
        return sResultInfo;
    }

    /** Set by the payment screen when it closes (a test may also set an outcome itself). */
    public static void setResultInfo(ResultInfo resultInfo) {
        sResultInfo = resultInfo;
    }
}

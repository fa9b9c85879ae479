// Stand-in for the ChinaPay mobile payment SDK (com.chinapay.mobilepayment): not the vendor's code; only the members this app calls.
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public class CPGlobalInfo {
    /** Clears the state of the last payment, so the next one starts fresh. */
    public static void init() {
        Utils.setResultInfo(null);
    }
}

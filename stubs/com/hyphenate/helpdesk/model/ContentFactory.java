// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    /** The argument is unused; this app passes null. */
    public static VisitorInfo createVisitorInfo(String unused) {
        return new VisitorInfo();
    }

    public static OrderInfo createOrderInfo(String unused) {
        return new OrderInfo();
    }

    public static QueueIdentityInfo createQueueIdentityInfo(String unused) {
        return new QueueIdentityInfo();
    }
}

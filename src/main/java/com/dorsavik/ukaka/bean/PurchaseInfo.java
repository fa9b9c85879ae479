/*
 * Holds one purchase option: product id, RMB and original price strings, total amount, description
 * and award, plus a selected flag.
 */
package com.dorsavik.ukaka.bean;

public class PurchaseInfo {
    public String productId;
    public String rmb;
    public int totalAmount;
    public String desc;
    public String original;
    public int zfbAward;

    /**
     * selected starts false, and in this class only setSelected changes it.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

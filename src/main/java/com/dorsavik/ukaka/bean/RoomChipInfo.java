/*
 * Holds two private int counts, total and fragmentNum, behind final accessors; both read 0 until
 * they are set.
 */
package com.dorsavik.ukaka.bean;

public final class RoomChipInfo {
    private int total;

    private int fragmentNum;

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final int getFragmentNum() {
        return this.fragmentNum;
    }

    public final void setFragmentNum(int fragmentNum) {
        this.fragmentNum = fragmentNum;
    }
}

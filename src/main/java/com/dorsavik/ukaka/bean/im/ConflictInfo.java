/*
 * Carries one mutable flag telling whether an IM conflict occurred, set at construction and
 * changeable afterward.
 */
package com.dorsavik.ukaka.bean.im;

/**
 * 冲突IM消息
 */
public class ConflictInfo {

    private boolean isConflict;

    public ConflictInfo(boolean isConflict) {
        this.isConflict = isConflict;
    }

    public boolean isConflict() {
        return isConflict;
    }

    public void setConflict(boolean conflict) {
        isConflict = conflict;
    }
}

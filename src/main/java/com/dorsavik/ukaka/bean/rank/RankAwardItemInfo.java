/*
 * Final bean with three nullable strings for an award message, an award type and a doll image,
 * each behind a final getter and setter. Nothing checks the values, so any field may be null until
 * it is set, and readers must handle that, as the annotations declare.
 */
package com.dorsavik.ukaka.bean.rank;

import org.jetbrains.annotations.Nullable;

public final class RankAwardItemInfo {

    @Nullable
    private String awardMsg;
    @Nullable
    private String awardType;
    @Nullable
    private String dollImage;

    @Nullable
    public final String getAwardMsg() {
        return this.awardMsg;
    }

    public final void setAwardMsg(@Nullable String awardMsg) {
        this.awardMsg = awardMsg;
    }

    @Nullable
    public final String getAwardType() {
        return this.awardType;
    }

    public final void setAwardType(@Nullable String awardType) {
        this.awardType = awardType;
    }

    @Nullable
    public final String getDollImage() {
        return this.dollImage;
    }

    public final void setDollImage(@Nullable String dollImage) {
        this.dollImage = dollImage;
    }
}

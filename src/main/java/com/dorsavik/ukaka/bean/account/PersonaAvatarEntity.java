/*
 * Holds one nullable list of user icon strings. The getter returns the stored list itself, so it
 * may be null and edits show here.
 */
package com.dorsavik.ukaka.bean.account;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PersonaAvatarEntity {

    @Nullable
    private List<String> userIconList;

    @Nullable
    public final List<String> getUserIconList() {
        return this.userIconList;
    }

    public final void setUserIconList(@Nullable List<String> userIconList) {
        this.userIconList = userIconList;
    }
}

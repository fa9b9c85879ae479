/*
 * Callback that receives the style the user chose. success must be given a non-null result.
 */
package com.dorsavik.ukaka.module.live;

import com.dorsavik.ukaka.bean.other.StyleDollWrap;

import org.jetbrains.annotations.NotNull;

public interface IChooseStyleListener {

    void success(@NotNull StyleDollWrap.Bean result);

}

package com.talrera.compose.util;

/**
 * Hands a dialog's button back to the library: the app shows its own notice and calls
 * onClickCenterButton when the user goes on.
 */
public abstract class HelperAdapter {

    public abstract void onClickCenterButton();
}

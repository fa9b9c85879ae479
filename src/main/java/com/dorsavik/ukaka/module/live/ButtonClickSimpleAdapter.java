/*
 * Implements both ButtonClickListener callbacks as no-ops, so a caller only overrides the ones it
 * needs.
 */
package com.dorsavik.ukaka.module.live;

import androidx.fragment.app.DialogFragment;

public class ButtonClickSimpleAdapter implements ButtonClickListener {
    @Override
    public void clickLeft(DialogFragment dialog) {

    }

    @Override
    public void clickRight(DialogFragment dialog) {

    }
}

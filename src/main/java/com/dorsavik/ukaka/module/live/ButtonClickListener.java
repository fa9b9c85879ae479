/*
 * Callback for a dialog with left and right buttons; each method receives the dialog.
 */
package com.dorsavik.ukaka.module.live;

import androidx.fragment.app.DialogFragment;

public interface ButtonClickListener {
    void clickLeft(DialogFragment dialog);

    void clickRight(DialogFragment dialog);
}

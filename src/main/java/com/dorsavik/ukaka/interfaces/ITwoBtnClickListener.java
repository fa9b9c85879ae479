/*
 * Receives left or right button clicks from a dialog, with a position and the dialog.
 */
package com.dorsavik.ukaka.interfaces;

import androidx.fragment.app.DialogFragment;

public interface ITwoBtnClickListener {
    void onClickLeftBtn(int position, DialogFragment dialog);
    void onClickRightBtn(int position, DialogFragment dialog);
}

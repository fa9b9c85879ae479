package com.talrera.common.share.qq;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes as soon as it is created, so it never shows content.
 */
public class QzoneRespond extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finish();
    }

}

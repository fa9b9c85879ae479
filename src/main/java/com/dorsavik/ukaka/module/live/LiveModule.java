package com.dorsavik.ukaka.module.live;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Activity-scoped bindings: the plain Context that injected adapters (ChargeAdapter) are built with
 * is the activity itself.
 */
@Module
@DisableInstallInCheck
public final class LiveModule {

    @Provides
    static Context context(Activity activity) {
        return activity;
    }
}

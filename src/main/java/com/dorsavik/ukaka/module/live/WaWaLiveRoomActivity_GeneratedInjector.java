/*
 * Hilt entry point installed in the activity component; its one method fills a
 * WaWaLiveRoomActivity's injected fields.
 */
package com.dorsavik.ukaka.module.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaWaLiveRoomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WaWaLiveRoomActivity_GeneratedInjector {
  void injectWaWaLiveRoomActivity(WaWaLiveRoomActivity waWaLiveRoomActivity);
}

/*
 * Declares the activity-component entry point that Hilt_ChargeActivity casts its component to, so
 * it can inject a ChargeActivity's fields.
 */
package com.dorsavik.ukaka.module.charge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChargeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChargeActivity_GeneratedInjector {
  void injectChargeActivity(ChargeActivity chargeActivity);
}

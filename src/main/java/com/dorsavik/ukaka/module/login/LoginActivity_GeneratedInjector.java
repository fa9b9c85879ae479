/*
 * Hilt entry point in the activity component; the generated base class calls injectLoginActivity
 * to fill LoginActivity's injected fields.
 */
package com.dorsavik.ukaka.module.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}

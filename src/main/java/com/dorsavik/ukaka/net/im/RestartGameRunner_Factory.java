/*
 * Dagger factory that creates a RestartGameRunner through its no-argument constructor. get returns
 * a new instance on every call; the singleton scope recorded in the metadata is applied by the
 * component that uses this factory.
 */
package com.dorsavik.ukaka.net.im;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RestartGameRunner_Factory implements Factory<RestartGameRunner> {
  @Override
  public RestartGameRunner get() {
    return newInstance();
  }

  public static RestartGameRunner_Factory create() {
    // The factory holds no state, so a single instance is shared, created lazily by the nested
    // holder class on first use.
    return InstanceHolder.INSTANCE;
  }

  public static RestartGameRunner newInstance() {
    return new RestartGameRunner();
  }

  public static final class InstanceHolder {
    private static final RestartGameRunner_Factory INSTANCE = new RestartGameRunner_Factory();

    private InstanceHolder() {
    }
  }
}

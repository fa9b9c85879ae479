/*
 * Creates ChargeAdapter instances for the dependency graph. get draws a Context from the provider
 * and passes it to newInstance, which calls the constructor, so each get call builds a new
 * adapter.
 */
package com.dorsavik.ukaka.module.charge;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChargeAdapter_Factory implements Factory<ChargeAdapter> {
  private final Provider<Context> contextProvider;

  public ChargeAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChargeAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static ChargeAdapter_Factory create(Provider<Context> contextProvider) {
    return new ChargeAdapter_Factory(contextProvider);
  }

  public static ChargeAdapter newInstance(Context context) {
    return new ChargeAdapter(context);
  }
}

/*
 * Sets a ChargeActivity's mAdp field from a ChargeAdapter provider. injectMembers asks the
 * provider for an instance on each call, and the static injectMAdp assigns a given adapter
 * directly.
 */
package com.dorsavik.ukaka.module.charge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<ChargeAdapter> adapterProvider;

  public ChargeActivity_MembersInjector(Provider<ChargeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<ChargeAdapter> adapterProvider) {
    return new ChargeActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    injectMAdp(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.dorsavik.ukaka.module.charge.ChargeActivity.mAdp")
  public static void injectMAdp(ChargeActivity instance, ChargeAdapter mAdp) {
    // Assigns the field directly, so mAdp must stay non-private and reachable from this package.
    instance.mAdp = mAdp;
  }
}

/*
 * Fills WaWaFragment's restartGameRunner field for Dagger. The injector holds a Provider, and
 * injectMembers asks it for a RestartGameRunner on every injection. It then writes the field
 * through the static helper, so whether fragments share one runner depends on how the provider's
 * binding is scoped.
 */
package com.dorsavik.ukaka.module.live;

import com.dorsavik.ukaka.net.im.RestartGameRunner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaWaFragment_MembersInjector implements MembersInjector<WaWaFragment> {
  public final Provider<RestartGameRunner> restartGameRunnerProvider;

  public WaWaFragment_MembersInjector(Provider<RestartGameRunner> restartGameRunnerProvider) {
    this.restartGameRunnerProvider = restartGameRunnerProvider;
  }

  public static MembersInjector<WaWaFragment> create(
      Provider<RestartGameRunner> restartGameRunnerProvider) {
    return new WaWaFragment_MembersInjector(restartGameRunnerProvider);
  }

  @Override
  public void injectMembers(WaWaFragment instance) {
    injectRestartGameRunner(instance, restartGameRunnerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the annotation records the full
   * name of the field it writes.
   */
  @InjectedFieldSignature("com.dorsavik.ukaka.module.live.WaWaFragment.restartGameRunner")
  public static void injectRestartGameRunner(WaWaFragment instance,
      RestartGameRunner restartGameRunner) {
    instance.restartGameRunner = restartGameRunner;
  }
}

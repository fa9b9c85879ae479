/*
 * Dagger members injector that sets LoginActivity.client, taking one OkHttpClient from the
 * provider on each injectMembers call and assigning it through injectClient.
 */
package com.dorsavik.ukaka.module.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<OkHttpClient> clientProvider;

  public LoginActivity_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<OkHttpClient> clientProvider) {
    return new LoginActivity_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() runs once per injection, so whether activities share a client depends on how the
    // provider's binding is scoped.
    injectClient(instance, clientProvider.get());
  }

  /**
   * Static, so Hilt's generated code can assign the field directly without an injector instance.
   */
  @InjectedFieldSignature("com.dorsavik.ukaka.module.login.LoginActivity.client")
  public static void injectClient(LoginActivity instance, OkHttpClient client) {
    instance.client = client;
  }
}

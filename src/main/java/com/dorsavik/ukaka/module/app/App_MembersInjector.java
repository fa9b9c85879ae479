/*
 * Fills the four injectable fields of App from Dagger providers. injectMembers fetches one value
 * from each provider and assigns it through a static per-field setter, in the order
 * dispatchRetrofit, client, onStreamOpenRunner, iwxapi.
 */
package com.dorsavik.ukaka.module.app;

import com.dorsavik.ukaka.net.im.RestartGameRunner;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
public final class App_MembersInjector implements MembersInjector<App> {
  public final Provider<Retrofit> dispatchRetrofitProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<RestartGameRunner> onStreamOpenRunnerProvider;

  public final Provider<IWXAPI> iwxapiProvider;

  /**
   * Stores the providers only; no object is built until injectMembers runs.
   */
  public App_MembersInjector(Provider<Retrofit> dispatchRetrofitProvider,
      Provider<OkHttpClient> clientProvider, Provider<RestartGameRunner> onStreamOpenRunnerProvider,
      Provider<IWXAPI> iwxapiProvider) {
    this.dispatchRetrofitProvider = dispatchRetrofitProvider;
    this.clientProvider = clientProvider;
    this.onStreamOpenRunnerProvider = onStreamOpenRunnerProvider;
    this.iwxapiProvider = iwxapiProvider;
  }

  public static MembersInjector<App> create(Provider<Retrofit> dispatchRetrofitProvider,
      Provider<OkHttpClient> clientProvider, Provider<RestartGameRunner> onStreamOpenRunnerProvider,
      Provider<IWXAPI> iwxapiProvider) {
    return new App_MembersInjector(dispatchRetrofitProvider, clientProvider, onStreamOpenRunnerProvider, iwxapiProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() runs at injection time: an unscoped provider yields a new object per call, while
    // a scoped one returns its shared instance. If a get() throws, the fields after it stay unset.
    injectDispatchRetrofit(instance, dispatchRetrofitProvider.get());
    injectClient(instance, clientProvider.get());
    injectOnStreamOpenRunner(instance, onStreamOpenRunnerProvider.get());
    injectIwxapi(instance, iwxapiProvider.get());
  }

  @InjectedFieldSignature("com.dorsavik.ukaka.module.app.App.dispatchRetrofit")
  public static void injectDispatchRetrofit(App instance, Retrofit dispatchRetrofit) {
    instance.dispatchRetrofit = dispatchRetrofit;
  }

  @InjectedFieldSignature("com.dorsavik.ukaka.module.app.App.client")
  public static void injectClient(App instance, OkHttpClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.dorsavik.ukaka.module.app.App.onStreamOpenRunner")
  public static void injectOnStreamOpenRunner(App instance,
      RestartGameRunner onStreamOpenRunner) {
    instance.onStreamOpenRunner = onStreamOpenRunner;
  }

  @InjectedFieldSignature("com.dorsavik.ukaka.module.app.App.iwxapi")
  public static void injectIwxapi(App instance, IWXAPI iwxapi) {
    instance.iwxapi = iwxapi;
  }
}

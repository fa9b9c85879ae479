/*
 * Base class for WaWaLiveRoomActivity that connects it to Hilt injection while passing
 * BaseActivity's M and P type parameters through. The constructor registers a context-available
 * listener, so inject runs when the activity receives its context during creation.
 * componentManager lazily builds one ActivityComponentManager, using double-checked locking on a
 * volatile field. The injected flag keeps injection to a single run, and the default ViewModel
 * factory is wrapped for Hilt.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WaWaLiveRoomActivity<M, P extends BasePresenter> extends BaseActivity<M, P> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  public Hilt_WaWaLiveRoomActivity() {
    super();
    // The listener must be registered in the constructor, because the context-available callback
    // fires during creation and a later registration would miss it.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag makes inject a one-time call even if the context-available callback fires again.
    if (!injected) {
      injected = true;
      ((WaWaLiveRoomActivity_GeneratedInjector) this.generatedComponent()).injectWaWaLiveRoomActivity(UnsafeCasts.<WaWaLiveRoomActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

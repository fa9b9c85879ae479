/*
 * Base for ChargeActivity that connects it to an activity-scoped dependency component and injects
 * its fields once a context becomes available. The constructor registers a context listener. When
 * that listener fires, injectIfNeeded takes the component from the lazily created component
 * manager, casts it to the entry point and injects the activity. The injected flag stops later
 * context events from injecting a second time. The default view-model factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.dorsavik.ukaka.module.charge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ChargeActivity<M, P extends BasePresenter> extends BaseActivity<M, P> implements GeneratedComponentManagerHolder{
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChargeActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectIfNeeded();
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ChargeActivity_GeneratedInjector) generatedComponent()).injectChargeActivity(UnsafeCasts.<ChargeActivity>unsafeCast(this));
    }
  }
}

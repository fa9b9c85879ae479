/*
 * Gives LoginActivity member injection through a lazily created activity component. The
 * constructor registers a context-available listener, and that listener calls injectMembers.
 * injectMembers gets the component through componentManager and injects the activity as a
 * LoginActivity. componentManager is built once under lock and reused by generatedComponent. The
 * default ViewModel factory is also routed through the component, with the superclass factory
 * passed in as the fallback.
 */
package com.dorsavik.ukaka.module.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// >>> Start Hilt >>>
abstract class Hilt_LoginActivity<M, P extends BasePresenter> extends BaseActivity<M, P>
        implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so any later callback does nothing. It is read and written without the
     * lock.
     */
    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Registering in the constructor means the listener exists before the context becomes
        // available, so injection happens without subclass code asking for it.
        registerContextListener();
    }

    /**
     * Called by the OnContextAvailableListener to perform injection. Injection happens at most once.
     */
    public void injectMembers() {
        if (!injected) {
            // The cast requires the generated component to implement
            // LoginActivity_GeneratedInjector; unsafeCast passes this on as a LoginActivity.
            injected = true;
            ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager. The second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns a new {@link ActivityComponentManager}. Subclasses can override this method to provide
     * custom component managers for the activity.
     */
    public ActivityComponentManager createComponentManager() {
        // Returns a fresh manager on each call; componentManager calls it at most once per
        // activity.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels the component provides are built by it, and
        // others fall back to the original factory.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMembers();
                    }
                });
    }
    // <<< End Hilt <<<
}

/*
 * Wires dependency injection into IncomingCallActivity. Both constructors register a
 * context-available listener that calls inject(), which ComponentActivity fires inside its own
 * onCreate. An ActivityComponentManager is created lazily under a lock and backs
 * generatedComponent(), the injector lookup and the saved-state handle holders. The holders are
 * set up after super.onCreate and cleared after super.onDestroy. The default view model factory is
 * wrapped by DefaultViewModelFactories.
 */
package com.bratevo.bratevo.presentation.calling;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of IncomingCallActivity: injects it as soon as a context is available (before
 * onCreate) and makes its view models come from the Hilt view model factory.
 */
public abstract class Hilt_IncomingCallActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so that the unlocked null check in componentManager() sees a fully constructed
   * manager written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run the injector at most once, even if the context-available callback fires
   * again.
   */
  private boolean injected = false;

  Hilt_IncomingCallActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_IncomingCallActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, before any onCreate, so the listener is in place when the
    // context first becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Initialised after super.onCreate and cleared after super.onDestroy, so the holders span the
    // activity's created lifetime.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * componentManager() calls this hook at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call during injection returns
      // without injecting again.
      injected = true;
      ((IncomingCallActivity_GeneratedInjector) this.generatedComponent()).injectIncomingCallActivity(UnsafeCasts.<IncomingCallActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped, so view models requested without an explicit factory go
    // through the activity factory from DefaultViewModelFactories.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

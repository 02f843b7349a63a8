package de.draveria.android.dragonfly.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui2.LocaleBaseActivity;

public abstract class MainActivityBase extends LocaleBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a GeneratedComponentManager; onDestroy relies on that.
   */
  private SavedStateHandleHolder lifecycleHolder;

  /** Lazily created component manager. */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MainActivityBase() {
    // Registered in the constructor so the listener is in place before the context first becomes
    // available.
    registerContextListener();
  }

  /** Injects the activity as soon as a context is available. */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModel() {
    // The assignment happens inside the condition, so lifecycleHolder is set whenever the
    // application check passes, even if isInvalid() is false.
    if (getApplication() instanceof GeneratedComponentManager && (lifecycleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked locking; the field must stay volatile so other threads never see a
        // half-built manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity's members, only once. */
  protected void injectActivity() {
    if (!injected) {
      // Set before the inject call, so repeated context callbacks inject only once.
      injected = true;
      ((MainActivityInjector) (generatedComponent())).inject(
          (MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // Runs after super.onCreate so the creation extras are available.
    initViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application was not a GeneratedComponentManager, so clear is skipped.
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}

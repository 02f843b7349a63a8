package de.draveria.android.dragonfly.ui.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MyAccountFragmentBase
    extends BaseComposeFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean disableContextCheck;

  // Lazily initialized in componentManager()
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MyAccountFragmentBase(kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  // Creates the context wrapper on first use.
  private void ensureContextWrapper() {
    // Built once from the first base context and reused afterwards.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextCheck = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // This second check under the lock creates only one manager. Volatile makes that instance
        // visible to other threads.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this method.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a failing injection is not retried. The casts throw
      // unless generatedComponent() returns a MyAccountFragmentInjector and this resolves to a MyAccountFragment.
      injected = true;
      ((MyAccountFragmentInjector) generatedComponent())
          .inject((MyAccountFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the wrapped context, or null if the base context is null and the context check
   * is not disabled.
   */
  @Override
  public Context getContext() {
    // The flag is false until the first attach, so this returns null. Once it is true, the cached
    // wrapper is returned even after detach.
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Fails if the fragment is attached again to a different activity.
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is read before ensureContextWrapper, so the first attach always passes. Later
    // attaches must resolve to the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContextWrapper();
    inject();
  }
}

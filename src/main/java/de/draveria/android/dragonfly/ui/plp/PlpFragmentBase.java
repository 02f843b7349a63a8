package de.draveria.android.dragonfly.ui.plp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.reflect.KClass;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wraps the fragment's context and layout inflater through FragmentComponentManager and injects the
 * fragment once when it is attached.
 */
public abstract class PlpFragmentBase extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call, then kept, so every later call returns this
   * same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Takes the flag value when the wrapper is built. When false, getContext returns null while the
   * fragment is detached.
   */
  private boolean contextInitialized;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injectionDone = false;

  PlpFragmentBase(KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  /**
   * Does nothing once the wrapper exists, so a later attach reuses the first wrapper.
   */
  private void ensureContextInitialized() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the manager is created only once
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager that will be used by this Fragment. Override this if
   * you want a custom FragmentComponentManager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this Fragment through the generated component, at most once.
   */
  protected void injectFragment() {
    if (!injectionDone) {
      // Set before the inject call, so an inject that throws is not retried on the next attach.
      injectionDone = true;
      ((PlpFragmentInjector) generatedComponent()).inject((PlpFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the flag false: report no context, as a plain fragment would.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextInitialized();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection runs.
    ensureContextInitialized();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Extract Fragment layout inflater and create cloned layout inflater in current context.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  /**
   * Returns the generated component used to perform injection.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Fails when the Fragment is attached again to a different Activity. */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach, which always passes the check.
    boolean sameActivity = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextInitialized();
    injectFragment();
  }
}

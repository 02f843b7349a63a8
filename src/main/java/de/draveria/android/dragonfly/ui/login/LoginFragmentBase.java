/*
 * Sets up dependency injection for the login fragment. On attach, a context wrapper is created
 * once and the generated component, built lazily under a lock, injects the fragment's members
 * once. Later getContext calls, inflated views and default view-model creation all resolve through
 * that wrapper or component. Both onAttach overloads run the same two steps, and shared fields
 * keep the second call from repeating them.
 */
package de.draveria.android.dragonfly.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class LoginFragmentBase extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /** Context wrapper handed out by getContext(). */
  private ContextWrapper componentContext;
  /**
   * Taken from the framework flag at wrapper creation; when true, getContext bypasses its null
   * check and keeps returning the cached wrapper.
   */
  private boolean contextReady;

  /** Lazily created component manager. */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set ahead of the inject call so repeated attaches inject only once.
   */
  private boolean injected = false;

  /**
   * Package-private; forwards the view-model class unchanged to the base fragment.
   */
  LoginFragmentBase(KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so at most one manager is created even under
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment's members, only once. */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) (generatedComponent())).inject(
          (LoginFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null until attach supplies a base context, unless contextReady was already true.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapped context, which lets them reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Saved before initComponentContext, which keeps an existing wrapper, so the check compares
    // the wrapper from an earlier attach.
    final ContextWrapper wrapper = componentContext;
    // Fails with an IllegalStateException if that wrapper's activity differs from the one now
    // attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectFragment();
  }
}

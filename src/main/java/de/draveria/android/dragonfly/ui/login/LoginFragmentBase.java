package de.draveria.android.dragonfly.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

import app.fragment.GetContextFix;

import viewmodel.hilt.HiltViewModelFactories;

import hc.ComponentManager;

import kc.ActivityResolver;
import kc.ComponentManagerHolder;
import kc.Preconditions;

import Wj.ViewModelClass;

/**
 * Both onAttach overloads can run for one attach, so context setup and injection are guarded to
 * happen once per instance.
 */
public abstract class LoginFragmentBase extends BaseComposeFragment implements ComponentManagerHolder {
  /** Context wrapper handed out by getContext(). */
  private ContextWrapper componentContext;
  /**
   * Set together with componentContext; when true, getContext keeps returning the wrapper even
   * after super.getContext() is null.
   */
  private boolean contextReady;

  /** Lazily created component manager. */
  private volatile ComponentManager componentManager;

  /**
   * Guards only the first creation of componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so a second onAttach path cannot inject twice.
   */
  private boolean injected = false;

  LoginFragmentBase(ViewModelClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Built once from the first attached context; later attaches reuse it, which is why
      // onAttach(Activity) checks the activity matches.
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = GetContextFix.isGetContextFixDisabled(super.getContext());
    }
  }

  public final ComponentManager getComponentManager() {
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

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /** Injects this fragment's members, only once. */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) (generatedComponent())).inject(
          (LoginFragment) ActivityResolver.resolve(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null like the platform; after detach it returns null
    // only when contextReady is false.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component context rather than the bare host
    // context.
    return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = componentContext;
    // The wrapper is fixed to the first activity, so attaching the same instance to another
    // activity fails here.
    Preconditions.check(
        wrapper == null || ComponentManager.unwrap(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectFragment();
  }
}

package de.draveria.android.dragonfly.ui.cookie.cookiedetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

/**
 * Base for CookieDetailsFragment: wraps the context, creates its component manager lazily and
 * injects the fragment once on attach.
 */
public abstract class HiltCookieDetailsFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Guards only the creation of componentManager; it is final and set in the constructor, so it
   * exists before any lookup.
   */
  private final java.lang.Object componentManagerLock;

  private ContextWrapper contextWrapper;

  // Will be lazily initialized
  private boolean hasBaseContext;

  /**
   * Volatile so the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private boolean injected = false;

  HiltCookieDetailsFragment(
      kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass); {
      componentManagerLock = new java.lang.Object();
    }
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager of this fragment. It is lazily created the first time it is called. {@link #createComponentManager()} is used
   * to instantiate it.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Checked twice: outside the lock for speed once set, inside it so only one manager is ever
    // created.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this fragment.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once, through its generated component.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set first, so an injection that throws is not attempted again.
      injected = true;
      ((CookieDetailsFragmentInjector) generatedComponent()).injectCookieDetailsFragment((CookieDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the generated component of this fragment's component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lazyInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the fragment's wrapped context
    return lazyInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(lazyInflater, this));
  }

  /**
   * Fails when the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Copied before initContextWrapper fills the field; null means no earlier attach.
    ContextWrapper contextWrapper = this.contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    injectIfNeeded();
  }
}

package de.draveria.android.dragonfly.ui.cookie.datacapture;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

/**
 * Base for DataCaptureFragment: wraps the context, creates its component manager lazily and
 * injects the fragment once on attach.
 */
public abstract class HiltDataCaptureFragment extends BaseComposeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private final java.lang.Object componentManagerLock;

  private ContextWrapper contextWrapper;

  // Will be lazily initialized
  private boolean hasBaseContext;

  /**
   * Volatile so a thread that skips the lock in componentManager still sees a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private boolean injected = false;

  HiltDataCaptureFragment(
      kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass); {
      componentManagerLock = new java.lang.Object();
    }
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper; later attaches keep it and the first hasBaseContext
    // value.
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
    // The first check skips the lock once the manager exists; the second stops two threads from
    // each creating one.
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
      // Set before injecting, so a failed injection is not retried by a later attach.
      injected = true;
      ((DataCaptureFragmentInjector) generatedComponent()).injectDataCaptureFragment((DataCaptureFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Read before initContextWrapper, which would set the field; null here means this is the first
    // attach.
    ContextWrapper contextWrapper = this.contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    injectIfNeeded();
  }
}

package de.draveria.android.dragonfly.ui.cop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

/**
 * Base for ClubFragment: wraps the context, creates its component manager lazily and injects the
 * fragment once on attach.
 */
public abstract class HiltClubFragment extends BaseComposeFragment implements kc.c_2 {

  private final java.lang.Object componentManagerLock;

  private ContextWrapper contextWrapper;

  // Will be lazily initialized
  private boolean hasBaseContext;

  /**
   * Volatile so a thread that skips the lock in getComponentManager still sees a fully built
   * manager.
   */
  private volatile hc.f_2 componentManager;

  private boolean injected = false;

  HiltClubFragment(
      Wj.c_2<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass); {
      componentManagerLock = new java.lang.Object();
    }
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = hc.f_2.b(super.getContext(), this);
      hasBaseContext = dc.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager of this fragment. It is lazily created the first time it is called. {@link #createComponentManager()} is used
   * to instantiate it.
   */
  public final hc.f_2 getComponentManager() {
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
  protected hc.f_2 createComponentManager() {
    return new hc.f_2(this);
  }

  /**
   * Injects this fragment once, through its generated component.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried by a later attach.
      injected = true;
      ((ClubFragmentInjector) w0()).injectClubFragment((ClubFragment) kc.e_2.a(this));
    }
  }

  /**
   * Returns the generated component of this fragment's component manager.
   */
  @Override
  public final Object w0() {
    return getComponentManager().w0();
  }

  @Override
  public Context getContext() {
    // Before attach, with no base context recorded, return null rather than wrap a null context.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return gc.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    return lazyInflater.cloneInContext(hc.f_2.c(lazyInflater, this));
  }

  /**
   * Fails when the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper, which would set the field; null here means this is the first
    // attach.
    ContextWrapper currentWrapper = contextWrapper;
    kc.d_2.c(
        currentWrapper == null || hc.f_2.d(currentWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    injectIfNeeded();
  }
}

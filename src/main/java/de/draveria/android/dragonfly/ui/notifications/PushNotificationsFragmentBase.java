package de.draveria.android.dragonfly.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

import hc.f_2;

import kc.c_2;
import kc.d_2;
import kc.e_2;

/**
 * Subclasses are injected on attach and see a wrapped context, both from getContext and through
 * the layout inflater.
 */
public abstract class PushNotificationsFragmentBase extends BaseComposeFragment implements c_2 {

  /**
   * The component manager for this fragment, created on first use.
   */
  private volatile f_2 componentManager;

  /**
   * The lock for all accesses to {@link #componentManager}.
   */
  private final Object componentManagerLock = new Object();

  /**
   * The ContextWrapper instance for this class.
   */
  private ContextWrapper componentContext;

  /**
   * Result of the dc.a_2 check on the fragment's context. It's stored here because
   * super.getContext() may return null once the fragment is detached.
   */
  private boolean contextIsWrapper;

  /**
   * This is set once and never cleared. Both onAttach overloads call injectIfNeeded, but injection
   * runs at most once per instance.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this one.
   */
  PushNotificationsFragmentBase(
      Wj.c_2<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  /**
   * This runs only while componentContext is null. After that the first wrapper is kept, even if
   * the fragment is attached again.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextIsWrapper = dc.a_2.a(super.getContext());
    }
  }

  /**
   * Returns this fragment's component manager, creating it under the lock if needed.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock keeps two racing threads from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not attempted again.
      injected = true;
      ((PushNotificationsFragmentInjector) w0())
          .injectPushNotificationsFragment((PushNotificationsFragment) e_2.a(this));
    }
  }

  /**
   * Returns a ContextWrapper for this class.
   */
  @Override
  public Context getContext() {
    // This returns null only when there is no context and the stored check was false. If the check
    // was true, the old wrapper is still returned after detach.
    if (super.getContext() == null && !contextIsWrapper) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return gc.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the original inflater unchanged. Views inflated from the clone get the
    // context from f_2.c.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object w0() {
    return getComponentManager().w0();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This guards against the case where onAttach is called multiple times with a
    // different activity.
    ContextWrapper wrappedContext = componentContext;
    // componentContext is read before initContext, so a fragment with no wrapper yet always passes
    // this condition.
    d_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}

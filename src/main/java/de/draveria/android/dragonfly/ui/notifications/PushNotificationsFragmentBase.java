package de.draveria.android.dragonfly.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Subclasses are injected on attach and see a wrapped context, both from getContext and through
 * the layout inflater.
 */
public abstract class PushNotificationsFragmentBase extends BaseComposeFragment implements GeneratedComponentManagerHolder {

  /**
   * The component manager for this fragment, created on first use.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock for all accesses to {@link #componentManager}.
   */
  private final Object componentManagerLock = new Object();

  /**
   * The ContextWrapper instance for this class.
   */
  private ContextWrapper componentContext;

  /**
   * Result of the FragmentGetContextFix check on the fragment's context. It's stored here because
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
      kotlin.reflect.KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  /**
   * This runs only while componentContext is null. After that the first wrapper is kept, even if
   * the fragment is attached again.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns this fragment's component manager, creating it under the lock if needed.
   */
  public final FragmentComponentManager componentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not attempted again.
      injected = true;
      ((PushNotificationsFragmentInjector) generatedComponent())
          .injectPushNotificationsFragment((PushNotificationsFragment) UnsafeCasts.unsafeCast(this));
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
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
    // context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This guards against the case where onAttach is called multiple times with a
    // different activity.
    ContextWrapper wrappedContext = componentContext;
    // componentContext is read before initContext, so a fragment with no wrapper yet always passes
    // this condition.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}

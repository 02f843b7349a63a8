package de.draveria.android.dragonfly.ui.wishlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.reflect.KClass;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

/**
 * Base for the wishlist fragment. It builds its component lazily and injects the fragment resolved
 * by UnsafeCasts once, on the first attach.
 */
public abstract class HiltWishlistFragment extends BaseComposeFragment implements
  GeneratedComponentManagerHolder {
  private final Object lock = new Object();

  private ContextWrapper contextWrapper;
  private boolean hasContext;
  /**
   * volatile is needed so the unlocked first read in componentManager sees a fully constructed
   * manager, never a partly built one.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean injectionDone = false;

  HiltWishlistFragment(final KClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  private void initContext() {
    // Only the first call builds the wrapper, so later attaches reuse it. hasContext is read from
    // the unwrapped context at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the FragmentComponentManager that holds the component for this instance.
   * This method is called only once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call this. The flag limits injection to once per instance.
    if (!injectionDone) {
      injectionDone = true;
      ((WishlistFragmentInjector) generatedComponent()).injectWishlistFragment(
        (WishlistFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While the plain context is null, return null like an unwrapped fragment, unless the flag
    // read in initContext says otherwise.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that FragmentComponentManager builds for this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    // Read before initContext so the check sees the wrapper from an earlier attach. Attaching to a
    // different activity then fails the check.
    final ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");

    initContext();
    inject();
  }
}

package de.draveria.android.dragonfly.ui.wishlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ActivityResolver;
import component.Checks;
import component.ComponentManagerHolder;
import app.fragment.FragmentFlags;
import managers.ComponentManager;
import reflection.ViewModelClass;
import viewmodels.ViewModelFactories;

import de.draveria.android.dragonfly.ui.base.BaseComposeFragment;
import de.draveria.android.dragonfly.ui.base.BaseViewModel;

/**
 * Base for the wishlist fragment. It builds its component lazily and injects the fragment resolved
 * by ActivityResolver once, on the first attach.
 */
public abstract class HiltWishlistFragment extends BaseComposeFragment implements
  ComponentManagerHolder {
  private final Object lock = new Object();

  private ContextWrapper contextWrapper;
  private boolean hasContext;
  /**
   * volatile is needed so the unlocked first read in getComponentManager sees a fully constructed
   * manager, never a partly built one.
   */
  private volatile ComponentManager componentManager;
  private boolean injectionDone = false;

  HiltWishlistFragment(final ViewModelClass<? extends BaseViewModel<?, ?>> viewModelClass) {
    super(viewModelClass);
  }

  private void initContext() {
    // Only the first call builds the wrapper, so later attaches reuse it. hasContext is read from
    // the unwrapped context at that moment.
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
      hasContext = FragmentFlags.isGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final ComponentManager getComponentManager() {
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
   * Creates the ComponentManager that holds the component for this instance.
   * This method is called only once.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call this. The flag limits injection to once per instance.
    if (!injectionDone) {
      injectionDone = true;
      ((WishlistFragmentInjector) generatedComponent()).injectWishlistFragment(
        (WishlistFragment) ActivityResolver.resolve(this));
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
    return ViewModelFactories.getFragmentFactory(this,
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
    // Views inflated by this fragment get a context that ComponentManager builds for this
    // fragment.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    // Read before initContext so the check sees the wrapper from an earlier attach. Attaching to a
    // different activity then fails the check.
    final ContextWrapper wrapper = contextWrapper;
    Checks.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");

    initContext();
    inject();
  }
}

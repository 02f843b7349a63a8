package de.draveria.android.dragonfly.ui.plp.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BaseBottomSheetDialogFragment;

import components.ActivityResolver;
import components.ComponentManagerHolder;
import components.Preconditions;
import dialogs.FiltersDialogComponent;
import app.fragment.FragmentFlags;
import managers.ComponentManager;

/**
 * Has no component manager of its own. It injects through the component of the holder that
 * ActivityResolver returns.
 */
public abstract class PlpFiltersDialogBase extends BaseBottomSheetDialogFragment {
  private ContextWrapper componentContext;

  /**
   * When false, getContext returns null while the dialog is detached.
   */
  private boolean contextInitialized;

  private boolean injectionDone = false;

  /**
   * Does nothing once the wrapper exists, so reattaching keeps the first wrapper.
   */
  private void ensureContextInitialized() {
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentFlags.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this Fragment through the generated component, at most once.
   */
  @Override
  protected void injectFragment() {
    if (!injectionDone) {
      // Set before injecting, so an inject that throws is not retried.
      injectionDone = true;
      ((FiltersDialogComponent) ((ComponentManagerHolder) ActivityResolver.resolve(this)).generatedComponent()).inject((PlpFiltersDialogFragment) ActivityResolver.resolve(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the flag false: return null instead of building a wrapper.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextInitialized();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextInitialized();
    // Both onAttach overloads reach this point; the injectionDone guard turns the second call into
    // a no-op.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Extract Fragment layout inflater and create cloned layout inflater in current context.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(ComponentManager.createInflater(original, this));
  }

  /** Fails when the Fragment is attached again to a different Activity. */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach, which always passes the check.
    boolean sameActivity = componentContext == null
        || ComponentManager.getActivity(componentContext) == activity;
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextInitialized();
    injectFragment();
  }
}

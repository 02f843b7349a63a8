/*
 * Gives a bottom sheet dialog a component-wrapped context and inflater, and injects it once. Both
 * onAttach overloads build the wrapper through ensureContextInitialized and then call
 * injectIfNeeded, which casts this fragment's component to FiltersDialogComponent. Reattaching to
 * a different Activity fails the state check.
 */
package de.draveria.android.dragonfly.ui.plp.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dialogs.FiltersDialogComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Has no component manager of its own. It injects through the component of the holder that
 * UnsafeCasts returns.
 */
public abstract class PlpFiltersDialogBase extends BaseBottomSheetDialogFragment {
  /**
   * Created when first needed and then reused, so every later getContext call returns this same
   * wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of the get-context fix flag; when it is true, getContext keeps returning the
   * wrapper even after the base context is gone.
   */
  private boolean contextInitialized;

  private boolean injectionDone = false;

  private void ensureContextInitialized() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this Fragment through the generated component, at most once.
   */
  @Override
  protected void injectIfNeeded() {
    // Set before the inject call, so a second onAttach does not inject again, even if injection
    // threw.
    if (!injectionDone) {
      injectionDone = true;
      ((FiltersDialogComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PlpFiltersDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, the base context is null and this flag is false, so the
    // method returns null.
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
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Extract Fragment layout inflater and create cloned layout inflater in current context.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  /** Fails when the Fragment is attached again to a different Activity. */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach no wrapper exists yet and the check passes; on a later attach it
    // compares the wrapper's Activity with the new one.
    boolean sameActivity = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextInitialized();
    injectIfNeeded();
  }
}

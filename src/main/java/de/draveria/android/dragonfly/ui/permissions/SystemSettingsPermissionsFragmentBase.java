package de.draveria.android.dragonfly.ui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BaseBottomSheetDialogFragment;

import app.permissions.state.SystemSettingsPermissionsComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SystemSettingsPermissionsFragmentBase extends BaseBottomSheetDialogFragment {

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
   * This is set once and never cleared, so both onAttach overloads together inject only once.
   */
  private boolean injected = false;

  /**
   * This runs only while componentContext is null, so the first wrapper is kept for the fragment's
   * life.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * There is no component manager here. UnsafeCasts.unsafeCast(this) must implement GeneratedComponentManagerHolder, and its generatedComponent() must return a
   * SystemSettingsPermissionsComponent, or a cast fails.
   */
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a throwing injection is not retried.
      injected = true;
      ((SystemSettingsPermissionsComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectSystemSettingsPermissionsBottomSheetDialogFragment((SystemSettingsPermissionsBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns a ContextWrapper for this class.
   */
  @Override
  public Context getContext() {
    // If the stored check was true, the old wrapper is still returned after detach.
    if (super.getContext() == null && !contextIsWrapper) {
      return null;
    }
    initContext();
    return componentContext;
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This guards against the case where onAttach is called multiple times with a
    // different activity.
    ContextWrapper wrappedContext = componentContext;
    // componentContext is read before initContext, so a fragment with no wrapper yet always
    // passes.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}

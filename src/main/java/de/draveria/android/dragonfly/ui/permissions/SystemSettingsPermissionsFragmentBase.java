package de.draveria.android.dragonfly.ui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BaseBottomSheetDialogFragment;

import app.permissions.state.SystemSettingsPermissionsComponent;

import hc.f_2;

import kc.c_2;
import kc.d_2;
import kc.e_2;

public abstract class SystemSettingsPermissionsFragmentBase extends BaseBottomSheetDialogFragment {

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
   * This is set once and never cleared, so both onAttach overloads together inject only once.
   */
  private boolean injected = false;

  /**
   * This runs only while componentContext is null, so the first wrapper is kept for the fragment's
   * life.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextIsWrapper = dc.a_2.a(super.getContext());
    }
  }

  /**
   * There is no component manager here. e_2.a(this) must implement c_2, and its w0() must return a
   * SystemSettingsPermissionsComponent, or a cast fails.
   */
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a throwing injection is not retried.
      injected = true;
      ((SystemSettingsPermissionsComponent) ((c_2) e_2.a(this)).w0())
          .injectSystemSettingsPermissionsBottomSheetDialogFragment((SystemSettingsPermissionsBottomSheetDialogFragment) e_2.a(this));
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
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This guards against the case where onAttach is called multiple times with a
    // different activity.
    ContextWrapper wrappedContext = componentContext;
    // componentContext is read before initContext, so a fragment with no wrapper yet always
    // passes.
    d_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}

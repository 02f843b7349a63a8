/*
 * Connects a bottom-sheet fragment to Hilt. On attach it wraps the host context, then injects the
 * fragment once through the generated component it obtains by casting itself to a component
 * holder. getContext and the layout inflater both hand out the wrapped context, so views inflated
 * here resolve through Hilt. Attaching to an activity first checks that any existing wrapper
 * belongs to that same activity.
 */
package de.draveria.android.dragonfly.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import productinfo.ProductInfoDialogFragmentInjector;

public abstract class HiltProductInfoBottomSheetFragment extends BaseBottomSheetDialogFragment {
  private ContextWrapper contextWrapper;

  // Will be lazily initialized
  private boolean hasBaseContext;

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This is the only place hasBaseContext is set, so it stays false until the first wrap.
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment once, through the component of its host.
   */
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach overload in the same attach skips
      // injection.
      injected = true;
      // The cast succeeds only if the runtime object implements GeneratedComponentManagerHolder
      // and its component implements the injector.
      ProductInfoDialogFragmentInjector injector = (ProductInfoDialogFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.injectProductInfoDialogFragment((ProductInfoDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, both conditions hold, so null is returned rather than wrapping a null
    // context.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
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
    return lazyInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lazyInflater, this));
  }

  /**
   * Fails when the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On a first attach the wrapper is still null, so the check passes; later attaches must find
    // the same activity by identity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    injectIfNeeded();
  }
}

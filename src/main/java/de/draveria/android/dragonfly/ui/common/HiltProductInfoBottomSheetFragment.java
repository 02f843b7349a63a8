package de.draveria.android.dragonfly.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BaseBottomSheetDialogFragment;

import hc.f_2;

import kc.c_2;
import kc.d_2;
import kc.e_2;

import productinfo.ProductInfoDialogFragmentInjector;

/**
 * Product info bottom sheet base: it wraps its context and injects itself once, with no component
 * manager of its own.
 */
public abstract class HiltProductInfoBottomSheetFragment extends BaseBottomSheetDialogFragment {
  private ContextWrapper contextWrapper;

  // Will be lazily initialized
  private boolean hasBaseContext;

  /**
   * Shared by both onAttach overloads, so a second attach never injects again.
   */
  private boolean injected = false;

  /**
   * Only the first call builds the wrapper; a later attach keeps the first wrapper and the first
   * hasBaseContext value.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasBaseContext = dc.a_2.a(super.getContext());
    }
  }

  /**
   * Injects this fragment once, through the component of its host.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried on a later attach.
      injected = true;
      ProductInfoDialogFragmentInjector injector = (ProductInfoDialogFragmentInjector) ((c_2) e_2.a(this)).w0();
      injector.injectProductInfoDialogFragment((ProductInfoDialogFragment) e_2.a(this));
    }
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lazyInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the fragment's wrapped context
    return lazyInflater.cloneInContext(f_2.c(lazyInflater, this));
  }

  /**
   * Fails when the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper sets the field; null here means this is the first attach.
    ContextWrapper contextWrapper = this.contextWrapper;
    d_2.c(
        contextWrapper == null || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    inject();
  }
}

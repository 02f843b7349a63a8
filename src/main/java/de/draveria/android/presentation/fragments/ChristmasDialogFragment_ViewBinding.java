/*
 * Connects ChristmasDialogFragment's title, message and three description fields to views looked
 * up by id. It also forwards clicks on the close view to onCloseClick through a debouncing
 * listener. The text views are optional and can stay null, while the close view must exist. unbind
 * nulls the fields and removes the listener, and calling it again throws.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ChristmasDialogFragment_ViewBinding implements Unbinder {
  private ChristmasDialogFragment target;

  private View view2131361934;

  @UiThread
  public ChristmasDialogFragment_ViewBinding(final ChristmasDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.christmas_promo_title, "field 'mTitle'", TextView.class);
    target.mMessageText = Utils.findOptionalViewAsType(source, R.id.christmas_promo_message, "field 'mMessageText'", TextView.class);
    target.mDescription1 = Utils.findOptionalViewAsType(source, R.id.c1_textView, "field 'mDescription1'", TextView.class);
    target.mDescription2 = Utils.findOptionalViewAsType(source, R.id.c2_textView, "field 'mDescription2'", TextView.class);
    target.mDescription3 = Utils.findOptionalViewAsType(source, R.id.c3_textView, "field 'mDescription3'", TextView.class);
    // The lookup fails if the close view is missing, and the message names onCloseClick as the
    // method that needs it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChristmasDialogFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessageText = null;
    target.mDescription1 = null;
    target.mDescription2 = null;
    target.mDescription3 = null;

    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}

/*
 * Fills the holder's view fields by looking up ids in the given item view, and sets them back to
 * null in unbind. A field stays null when its id is absent from the inflated layout, which matches
 * the @Nullable fields. The typed lookups cast the found view to the field's class. unbind may run
 * only once: a second call throws IllegalStateException because the target reference is already
 * cleared.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;
import de.draveria.android.presentation.views.EllipsizeTextView;

public class CITextViewHolder_ViewBinding implements Unbinder {
  private CITextViewHolder target;

  @UiThread
  public CITextViewHolder_ViewBinding(CITextViewHolder target, View source) {
    this.target = target;

    target.root = source.findViewById(R.id.rootView);
    target.headlineView = Utils.findOptionalViewAsType(source, R.id.headline, "field 'headlineView'", EllipsizeTextView.class);
    target.dividerView = source.findViewById(R.id.divider);
    target.bodyView = Utils.findOptionalViewAsType(source, R.id.body, "field 'bodyView'", EllipsizeTextView.class);
    target.magazineLinkText = Utils.findOptionalViewAsType(source, R.id.magazineLinkText, "field 'magazineLinkText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CITextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.headlineView = null;
    target.dividerView = null;
    target.bodyView = null;
    target.magazineLinkText = null;
  }
}

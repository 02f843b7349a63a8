/*
 * Assigns the holder's seven views from the item view passed in and nulls them again on unbind.
 * Every lookup is optional, so a layout without one of these ids leaves that field null instead of
 * failing the bind; only the divider is found with plain findViewById and no type check. There is
 * no decor-view constructor, because a holder binds to its own item view. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;
import de.draveria.android.presentation.views.EllipsizeTextView;

public class CIImageAndTextViewHolder_ViewBinding implements Unbinder {
  private CIImageAndTextViewHolder target;

  @UiThread
  public CIImageAndTextViewHolder_ViewBinding(CIImageAndTextViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findOptionalViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.headlineView = Utils.findOptionalViewAsType(source, R.id.headline, "field 'headlineView'", TextView.class);
    target.textDividerView = source.findViewById(R.id.divider);
    // The body view must be an EllipsizeTextView; the lookup fails if the view under this id has
    // another type.
    target.bodyView = Utils.findOptionalViewAsType(source, R.id.body, "field 'bodyView'", EllipsizeTextView.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.mTitleText = Utils.findOptionalViewAsType(source, R.id.additional_text, "field 'mTitleText'", TextView.class);
    target.magazineLinkText = Utils.findOptionalViewAsType(source, R.id.magazineLinkText, "field 'magazineLinkText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CIImageAndTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.headlineView = null;
    target.textDividerView = null;
    target.bodyView = null;
    target.rootLayout = null;
    target.mTitleText = null;
    target.magazineLinkText = null;
  }
}

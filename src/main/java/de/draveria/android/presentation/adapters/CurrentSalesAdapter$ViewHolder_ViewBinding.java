/*
 * Fills CurrentSalesAdapter.ViewHolder's fields from the views inside the source view, and
 * unbind() sets them back to null. End date, image, subtitle and title are optional lookups that
 * leave the field null when the layout lacks the id. messageLineText is required, so a layout
 * without message_line fails while binding.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CurrentSalesAdapter$ViewHolder_ViewBinding implements Unbinder {

  private CurrentSalesAdapter.ViewHolder target;

  @UiThread
  public CurrentSalesAdapter$ViewHolder_ViewBinding(CurrentSalesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.endDate = Utils.findOptionalViewAsType(source, R.id.end_date, "field 'endDate'",
        TextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.img_campaign, "field 'image'",
        ImageView.class);
    target.subline = Utils.findOptionalViewAsType(source, R.id.campaign_subtitle, "field 'subline'",
        TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.campaign_title, "field 'title'",
        TextView.class);
    // A required lookup, matching the @NonNull on messageLineText, unlike the four optional
    // lookups above it.
    target.messageLineText = Utils.findRequiredViewAsType(source, R.id.message_line, "field 'messageLineText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentSalesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind() hits the exception above.
    this.target = null;

    target.endDate = null;
    target.image = null;
    target.subline = null;
    target.title = null;
    target.messageLineText = null;
  }
}

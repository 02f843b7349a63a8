/*
 * Connects an upcoming sale row holder to its layout. The constructor looks up ten required views
 * and stores them on the holder. It then attaches a debounced click listener to the item view that
 * calls the holder's onItemClicked. unbind nulls the fields and removes that listener, and it may
 * run only once.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class UpcomingSalesAdapter$UpcomingViewHolder_ViewBinding implements Unbinder {
  private UpcomingSalesAdapter.UpcomingViewHolder target;

  private View upcomingSaleItemView;

  @UiThread
  public UpcomingSalesAdapter$UpcomingViewHolder_ViewBinding(
      final UpcomingSalesAdapter.UpcomingViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout has no view with the id or the view has another type,
    // so the layout must contain all ten.
    target.description = Utils.findRequiredViewAsType(source, R.id.txt_campaign_description, "field 'description'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'parentLayout'", ViewGroup.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.subline = Utils.findRequiredViewAsType(source, R.id.upcoming_sale_subtitle, "field 'subline'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.upcoming_sale_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_campaign, "field 'image'", ImageView.class);
    target.messageLineText = Utils.findRequiredViewAsType(source, R.id.message_line, "field 'messageLineText'", TextView.class);
    target.notifyCheckBox = Utils.findRequiredViewAsType(source, R.id.toggle_notification_box, "field 'notifyCheckBox'", CheckBox.class);
    target.imagePreview1 = Utils.findRequiredViewAsType(source, R.id.img_preview1, "field 'imagePreview1'", ImageView.class);
    target.imagePreview2 = Utils.findRequiredViewAsType(source, R.id.img_preview2, "field 'imagePreview2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upcoming_sale_item, "method 'onItemClicked'");
    // The item view is kept only so that unbind can remove the listener set here.
    upcomingSaleItemView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingSalesAdapter.UpcomingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.parentLayout = null;
    target.startDate = null;
    target.subline = null;
    target.title = null;
    target.image = null;
    target.messageLineText = null;
    target.notifyCheckBox = null;
    target.imagePreview1 = null;
    target.imagePreview2 = null;

    // Removing the listener stops a later click from calling into the holder after its fields were
    // cleared.
    upcomingSaleItemView.setOnClickListener(null);
    upcomingSaleItemView = null;
  }
}

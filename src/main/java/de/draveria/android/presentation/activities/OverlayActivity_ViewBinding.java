/*
 * Finds OverlayActivity's views by id and assigns them to its package-visible fields, then sets
 * them back to null on unbind. The constructor that takes only the activity searches the window's
 * decor view, so it works only after setContentView.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import de.draveria.android.R;

public class OverlayActivity_ViewBinding implements Unbinder {
  private OverlayActivity target;

  @UiThread
  public OverlayActivity_ViewBinding(OverlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverlayActivity_ViewBinding(OverlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_overlay, "field 'image'", PhotoView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionView'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'headerView'", TextView.class);
    target.additionalTextView = Utils.findRequiredViewAsType(source, R.id.additional_text, "field 'additionalTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.stickyScrollView, "field 'mScrollView'", ScrollView.class);
    // Bound as a plain View, so no type is checked for the offline banner.
    target.mOfflineView = Utils.findRequiredView(source, R.id.internet_offline_view, "field 'mOfflineView'");
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlayActivity target = this.target;
    // Unbinding twice throws. Target is cleared before the fields so that a second call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.descriptionView = null;
    target.headerView = null;
    target.additionalTextView = null;
    target.toolbar = null;
    target.mScrollView = null;
    target.mOfflineView = null;
    target.rootLinearLayout = null;
  }
}

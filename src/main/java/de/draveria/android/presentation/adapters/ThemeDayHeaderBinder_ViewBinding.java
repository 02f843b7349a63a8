/*
 * Binds a theme-day header binder's image and card fields from a source view and clears them on
 * unbind. Both lookups are optional, so a missing id leaves the field null. Unbinding twice throws
 * IllegalStateException.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ThemeDayHeaderBinder_ViewBinding implements Unbinder {
  private ThemeDayHeaderBinder target;

  @UiThread
  public ThemeDayHeaderBinder_ViewBinding(ThemeDayHeaderBinder target, View source) {
    this.target = target;

    target.mThemeDayImage = Utils.findOptionalViewAsType(source, R.id.theme_day_image_cdp, "field 'mThemeDayImage'", ImageView.class);
    target.mCardView = Utils.findOptionalViewAsType(source, R.id.card_view_banner, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDayHeaderBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mThemeDayImage = null;
    target.mCardView = null;
  }
}

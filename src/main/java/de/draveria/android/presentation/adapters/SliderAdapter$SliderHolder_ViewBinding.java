/*
 * Connects a SliderHolder's image and title fields to the img_slider and txt_slider views and
 * clears them again in unbind. The lookups are optional, so a missing id leaves its field null.
 * unbind may run only once; a second call throws IllegalStateException.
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

public class SliderAdapter$SliderHolder_ViewBinding implements Unbinder {
  private SliderAdapter.SliderHolder target;

  @UiThread
  public SliderAdapter$SliderHolder_ViewBinding(SliderAdapter.SliderHolder target, View source) {
    this.target = target;

    target.animatedImageView = Utils.findOptionalViewAsType(source, R.id.img_slider, "field 'animatedImageView'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.txt_slider, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderAdapter.SliderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.animatedImageView = null;
    target.titleView = null;
  }
}

/*
 * Wires a slider holder to its layout: the constructor finds the image and title views in the
 * given source view and stores them on the holder, and unbind clears those fields. A binding can
 * be unbound once; a second call throws.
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

public class SliderWrapperAdapter$SliderHolder_ViewBinding implements Unbinder {
  private SliderWrapperAdapter.SliderHolder target;

  @UiThread
  public SliderWrapperAdapter$SliderHolder_ViewBinding(SliderWrapperAdapter.SliderHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id, instead of
    // failing.
    target.animatedImageView = Utils.findOptionalViewAsType(source, R.id.img_slider, "field 'animatedImageView'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.txt_slider, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SliderWrapperAdapter.SliderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animatedImageView = null;
    target.titleView = null;
  }
}

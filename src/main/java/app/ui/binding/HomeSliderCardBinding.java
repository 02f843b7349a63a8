/*
 * Binds a layout whose root is a CardView holding a HomeSliderView with id home_slider, and
 * exposes that root both as getRoot() and as card. bind finds the slider. The inflate overloads
 * inflate R.layout.home_slider_card, optionally attach it and call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.HomeSliderView;

import app.R;

public final class HomeSliderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final HomeSliderView slider;

  private HomeSliderCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull HomeSliderView slider) {
    this.rootView = rootView;
    this.card = card;
    this.slider = slider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSliderCardBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before the slider is searched.
    CardView card = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.home_slider;
      HomeSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new HomeSliderCardBinding(card, card, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeSliderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card itself rather than parent, and parent
    // supplies only layout params; bind needs the card.
    View root = inflater.inflate(R.layout.home_slider_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

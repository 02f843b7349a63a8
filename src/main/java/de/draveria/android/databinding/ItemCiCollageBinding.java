/*
 * Binds the item_ci_collage layout to typed fields. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and then calls bind. bind finds five required children by
 * numeric id in a fixed order and throws a NullPointerException naming the first one that is
 * missing. One further view is looked up but allowed to be absent.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCiCollageBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the given view to ConstraintLayout, so any other root class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView captionText;

  /**
   * rootLayout comes from the optional lookup and may be null; every other argument has passed its
   * null check before this is called.
   */
  private ItemCiCollageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView imageView, @Nullable View rootLayout,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only the three-argument inflate; attachToParent true needs a non-null parent
   * because of the addView call.
   */
  @NonNull
  public static ItemCiCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ci_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiCollageBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the first missing view.
    int id;
    missingId: {
      // The ids are integer constants rather than R fields, so they match the layout's views only
      // while those views carry exactly these values.
      id = 2131362004;
      FrameLayout containerLayout = rootView.findViewById(2131362004);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362005;
      TextView titleText = rootView.findViewById(2131362005);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362006;
      TextView subtitleText = rootView.findViewById(2131362006);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362007;
      ImageView imageView = rootView.findViewById(2131362007);
      if (imageView == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout.
      View rootLayout = rootView.findViewById(2131362008);

      // The caption is checked after the optional lookup, so a layout lacking both the optional
      // view and the caption reports the caption's id.
      id = 2131362009;
      TextView captionText = rootView.findViewById(2131362009);
      if (captionText == null) {
        break missingId;
      }

      return new ItemCiCollageBinding((ConstraintLayout) rootView, containerLayout, titleText,
          subtitleText, imageView, rootLayout, captionText);
    }
    // id holds the first failing lookup. For example, if the subtitle and the image are both
    // absent, the block exits at the subtitle check and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

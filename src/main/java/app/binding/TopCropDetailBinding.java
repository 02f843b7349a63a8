/*
 * Binds the top_crop_detail layout: a ConstraintLayout root with a top-cropped image, a title, a
 * close icon, a scrolling frame with a container, a button and a footer. inflate creates the root
 * from the resource, optionally attaches it, and hands it to bind. bind requires seven children
 * and throws naming the first one missing. The divider is looked up without being required, so its
 * field may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.TopCropImageView;
import res.R;

public final class TopCropDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  /**
   * Nullable because bind stores whatever the divider lookup returns, with no null check. Callers
   * must check it before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ScrollView frame;

  @NonNull
  public final TopCropImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView title;

  private TopCropDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView image, @NonNull TextView title, @NonNull ImageView imageClose,
      @NonNull LinearLayout container, @NonNull ScrollView frame, @NonNull Button button,
      @Nullable View divider, @NonNull TextView footer) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.imageClose = imageClose;
    this.container = container;
    this.frame = frame;
    this.button = button;
    this.divider = divider;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null here, only supplies layout params. With attachToParent true it
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.top_crop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TopCropDetailBinding.bind(root);
  }

  @NonNull
  public static TopCropDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailImage;
      TopCropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailFrame;
      ScrollView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.detailButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      View divider = ViewBindings.findChildViewById(rootView, R.id.detailDivider);

      // The divider lookup above neither assigns id nor breaks out, so its absence leaves the
      // footer check and the reported ID unaffected.
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // divider is passed through as found, possibly null, while every other argument has passed
      // its null check.
      return new TopCropDetailBinding((ConstraintLayout) rootView, image, title, imageClose,
          container, frame, button, divider, footer);
    }
    // On a break, id still names the missing required view. For instance, with everything present
    // except the footer it is R.id.footer, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

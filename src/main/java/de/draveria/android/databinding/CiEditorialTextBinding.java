/*
 * Binds the ci_editorial_text layout. inflate builds the tree under a ConstraintLayout root. bind
 * checks for the headline, two margin views, body and caption, and throws with the name of the
 * first missing ID. Only headline, body and caption are kept as fields.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class CiEditorialTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView caption;

  /**
   * The root arrives twice, as rootView and root, because bind passes the same cast view for both;
   * the margin views and root are accepted but not stored.
   */
  private CiEditorialTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headline,
      @NonNull View headLineMargin, @NonNull View headLineBodyMargin, @NonNull TextView body,
      @NonNull TextView captionTv, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.headline = headline;
    this.body = body;
    // caption is filled from the captionTv argument, found under the caption ID.
    this.caption = captionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CiEditorialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers always supply parent and attachToParent here; attaching with a null parent throws at
    // addView, and attach false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.ci_editorial_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CiEditorialTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so the first failed lookup breaks out with id naming that view.
    missingId: {
      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headLineMargin;
      View headLineMargin = rootView.findViewById(id);
      if (headLineMargin == null) {
        break missingId;
      }

      id = R.id.headLineBodyMargin;
      View headLineBodyMargin = rootView.findViewById(id);
      if (headLineBodyMargin == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionTv = rootView.findViewById(id);
      if (captionTv == null) {
        break missingId;
      }

      // Cast without a check; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CiEditorialTextBinding((ConstraintLayout) rootView, headline, headLineMargin,
          headLineBodyMargin, body, captionTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

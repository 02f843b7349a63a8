/*
 * Binds one language_variant_selection row: its LinearLayout root, also exposed as container, plus
 * the flagImage, title and description children found by id. inflate builds the tree and passes
 * its root to bind. bind throws a NullPointerException with the resource name of the first id it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.android.R;

/**
 * View binding for language_variant_selection: one language row with flag, title and description.
 */
public final class LanguageVariantSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private LanguageVariantSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView flagImage, @NonNull TextView title,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.container = container;
    this.flagImage = flagImage;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageVariantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_variant_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageVariantSelectionBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the message after a break names the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root fills both the rootView slot and the container slot.
      return new LanguageVariantSelectionBinding(container, container, flagImage, title,
          description);
    }
    // Only reached through a break, when id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

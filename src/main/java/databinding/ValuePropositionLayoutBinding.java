/*
 * Binds one value proposition row and its icon and text children. inflate builds the row from its
 * layout and passes the root to bind. bind treats that root as the container and requires the icon
 * and text beneath it; otherwise it throws a NullPointerException naming the first missing id.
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

import res.R;

/**
 * Written as missing (generated binding of value_proposition_layout; the Club product page is its
 * caller): one value proposition row, its icon and text; the row itself is valuePropositionContainer.
 */
public final class ValuePropositionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout valuePropositionContainer;

  @NonNull
  public final ImageView valuePropositionIcon;

  @NonNull
  public final TextView valuePropositionText;

  private ValuePropositionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout valuePropositionContainer, @NonNull ImageView valuePropositionIcon,
      @NonNull TextView valuePropositionText) {
    this.rootView = rootView;
    this.valuePropositionContainer = valuePropositionContainer;
    this.valuePropositionIcon = valuePropositionIcon;
    this.valuePropositionText = valuePropositionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValuePropositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout params from the parent.
    // Attaching happens afterwards only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.value_proposition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValuePropositionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup. A root of another type throws
      // ClassCastException before the missing-id path can run.
      LinearLayout valuePropositionContainer = (LinearLayout) rootView;

      // The icon is looked up before the text, so with both absent the message names
      // valuePropositionIcon.
      id = R.id.valuePropositionIcon;
      ImageView valuePropositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (valuePropositionIcon == null) {
        break missingId;
      }

      id = R.id.valuePropositionText;
      TextView valuePropositionText = ViewBindings.findChildViewById(rootView, id);
      if (valuePropositionText == null) {
        break missingId;
      }

      // rootView and valuePropositionContainer are the same object.
      return new ValuePropositionLayoutBinding((LinearLayout) rootView, valuePropositionContainer,
          valuePropositionIcon, valuePropositionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

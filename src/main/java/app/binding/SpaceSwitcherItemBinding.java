/*
 * Binds the space_switcher_item layout: a LinearLayout holding two SpaceSwitcherItemView children
 * found under first_item and second_item. inflate creates the layout against a required parent,
 * optionally attaches it, and hands the new root to bind. bind throws naming the first child it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.spaceswitch.SpaceSwitcherItemView;
import res.R;

public final class SpaceSwitcherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpaceSwitcherItemView firstItem;

  @NonNull
  public final SpaceSwitcherItemView secondItem;

  private SpaceSwitcherItemBinding(@NonNull LinearLayout rootView,
      @NonNull SpaceSwitcherItemView firstItem, @NonNull SpaceSwitcherItemView secondItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSwitcherItemBinding bind(@NonNull View rootView) {
    int id;
    // firstItem is searched before secondItem, so when both are missing the message names
    // first_item. The LinearLayout cast runs only after both are found.
    missingId: {
      id = R.id.first_item;
      SpaceSwitcherItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      SpaceSwitcherItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      return new SpaceSwitcherItemBinding((LinearLayout) rootView, firstItem, secondItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpaceSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the new root even when attachToParent is false. addView
    // then attaches it only on request.
    View root = inflater.inflate(R.layout.space_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpaceSwitcherItemBinding.bind(root);
  }
}

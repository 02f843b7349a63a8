/*
 * Binds the AR scene layout by inflating it or by taking an already inflated root. It then looks
 * up the debug, feature-point and UI-controls views by ID and stores them in final fields. inflate
 * always ends in bind, which either returns a fully filled binding or throws, naming the first ID
 * it could not find. The root ConstraintLayout is exposed twice: through getRoot() and as
 * container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaria.android.ar.scene.ArDebugView;
import com.callaria.android.ar.scene.ArUiControlsView;
import com.callaria.android.ar.scene.FeaturePointsView;

import app.nav.R;

public final class ArSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ArDebugView arDebugView;

  /**
   * Holds the same ConstraintLayout object as root, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FeaturePointsView featurePoints;

  @NonNull
  public final ArUiControlsView uiControls;

  private ArSceneBinding(@NonNull ConstraintLayout rootView, @NonNull ArDebugView arDebugView,
      @NonNull ConstraintLayout container, @NonNull FeaturePointsView featurePoints,
      @NonNull ArUiControlsView uiControls) {
    this.root = rootView;
    this.arDebugView = arDebugView;
    this.container = container;
    this.featurePoints = featurePoints;
    this.uiControls = uiControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params. Attaching happens separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.skyline_ar_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArSceneBinding bind(@NonNull View rootView) {
    // This cast runs before any ID lookup. A root that is not a ConstraintLayout therefore fails
    // with ClassCastException rather than with the missing-view message.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Each step stores its ID in id before searching. A break out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.arDebugView;
      ArDebugView arDebugView = ViewBindings.findChildViewById(rootView, id);
      if (arDebugView == null) {
        break missingId;
      }

      id = R.id.featurePoints;
      FeaturePointsView featurePoints = ViewBindings.findChildViewById(rootView, id);
      if (featurePoints == null) {
        break missingId;
      }

      id = R.id.uiControls;
      ArUiControlsView uiControls = ViewBindings.findChildViewById(rootView, id);
      if (uiControls == null) {
        break missingId;
      }

      return new ArSceneBinding((ConstraintLayout) rootView, arDebugView, root, featurePoints,
          uiControls);
    }
    // Reached only through a break. getResourceName turns the integer ID into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}

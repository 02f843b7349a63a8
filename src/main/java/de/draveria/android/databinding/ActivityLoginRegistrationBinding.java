/*
 * Binds the activity_login_registration layout. inflate builds the view tree and passes its root
 * to bind. bind finds each required child by ID in a fixed order and either wraps them in a new
 * binding or throws on the first missing one. The images and the recommendation, includen and
 * freebie texts are only checked for presence and dropped after construction. Only the option
 * containers, logo, title, register button and root stay reachable. The root must be a
 * CoordinatorLayout, which bind casts to without checking.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ActivityLoginRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object in
   * coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout loginOptions;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout registrationOptions;

  @NonNull
  public final Button registerButton;

  /**
   * Takes every view bind found but stores only those assigned below; the image views and several
   * text views are required by bind yet not retained.
   */
  private ActivityLoginRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView eleganceImage, @NonNull ImageView garbOneImage,
      @NonNull ImageView garbTwoImage, @NonNull LinearLayout loginOptions,
      @NonNull ImageView logo, @NonNull TextView recommandationText,
      @NonNull TextView includenText, @NonNull TextView title,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout registrationOptions,
      @NonNull TextView registrationRecommendationText, @NonNull TextView registrationIncludenText,
      @NonNull TextView registrationFreebieText, @NonNull Button registerButton,
      @NonNull ImageView tavinaImage) {
    this.rootView = rootView;
    this.loginOptions = loginOptions;
    this.logo = logo;
    this.title = title;
    this.coordinator = coordinator;
    this.registrationOptions = registrationOptions;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attach false so the returned view is the layout root itself;
    // attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so breaking out of this block leaves id at the
    // first absent view; nothing after that miss is searched.
    missingId: {
      id = R.id.eleganceImage;
      ImageView eleganceImage = rootView.findViewById(id);
      if (eleganceImage == null) {
        break missingId;
      }

      id = R.id.garbOneImage;
      ImageView garbOneImage = rootView.findViewById(id);
      if (garbOneImage == null) {
        break missingId;
      }

      id = R.id.garbTwoImage;
      ImageView garbTwoImage = rootView.findViewById(id);
      if (garbTwoImage == null) {
        break missingId;
      }

      id = R.id.login_options;
      LinearLayout loginOptions = rootView.findViewById(id);
      if (loginOptions == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recommandationText;
      TextView recommandationText = rootView.findViewById(id);
      if (recommandationText == null) {
        break missingId;
      }

      id = R.id.includenText;
      TextView includenText = rootView.findViewById(id);
      if (includenText == null) {
        break missingId;
      }

      // A literal numeric ID is handled like the R constants; if it is absent, the error message
      // shows whatever resource name it resolves to.
      id = 2131362396;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so this step never breaks out; a root of
      // another type throws ClassCastException instead.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.registration_options;
      LinearLayout registrationOptions = rootView.findViewById(id);
      if (registrationOptions == null) {
        break missingId;
      }

      id = R.id.registrationRecommendationText;
      TextView registrationRecommendationText = rootView.findViewById(id);
      if (registrationRecommendationText == null) {
        break missingId;
      }

      id = R.id.registrationIncludenText;
      TextView registrationIncludenText = rootView.findViewById(id);
      if (registrationIncludenText == null) {
        break missingId;
      }

      id = R.id.registrationFreebieText;
      TextView registrationFreebieText = rootView.findViewById(id);
      if (registrationFreebieText == null) {
        break missingId;
      }

      id = 2131362567;
      // Declared as Button, so the view under this ID must be a Button or subclass; findViewById's
      // generic return makes a wrong type fail with ClassCastException at this assignment.
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tavinaImage;
      ImageView tavinaImage = rootView.findViewById(id);
      if (tavinaImage == null) {
        break missingId;
      }

      return new ActivityLoginRegistrationBinding((CoordinatorLayout) rootView, eleganceImage,
          garbOneImage, garbTwoImage, loginOptions, logo, recommandationText, includenText, title,
          coordinator, registrationOptions, registrationRecommendationText,
          registrationIncludenText, registrationFreebieText, registerButton, tavinaImage);
    }
    // Only reached on a miss; the NullPointerException carries the resource name of the ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

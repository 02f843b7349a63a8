/*
 * Binds a ConstraintLayout form with four text views, an edit text, a spinner, an image, two
 * MaterialRadioButtons, a ProgressBar and a constraint Group, each found by id under the root. The
 * root itself is stored twice, as getRoot() and as formLayout. inflate builds R.layout.option_form
 * and delegates to bind. bind checks the views in a fixed order and stops at the first absent one,
 * naming it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.R;

public final class OptionFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final MaterialRadioButton firstRadioButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final MaterialRadioButton secondRadioButton;

  private OptionFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull ConstraintLayout formLayout, @NonNull AppCompatEditText editText,
      @NonNull AppCompatSpinner spinner, @NonNull TextView secondText, @NonNull ImageView image,
      @NonNull TextView thirdText, @NonNull MaterialRadioButton firstRadioButton,
      @NonNull ProgressBar progressBar, @NonNull Group group, @NonNull TextView fourthText,
      @NonNull MaterialRadioButton secondRadioButton) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.formLayout = formLayout;
    this.editText = editText;
    this.spinner = spinner;
    this.secondText = secondText;
    this.image = image;
    this.thirdText = thirdText;
    this.firstRadioButton = firstRadioButton;
    this.progressBar = progressBar;
    this.group = group;
    this.fourthText = fourthText;
    this.secondRadioButton = secondRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionFormBinding bind(@NonNull View rootView) {
    // For example, if option_progress is absent, the seven lookups before it succeed and id is
    // left at option_progress. option_group and the two lookups after it are never searched.
    int id;
    missingId: {
      id = R.id.option_first_text;
      // firstText is checked before the root cast, so its absence is reported even when the root
      // is of another type.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups, so a root of another type throws
      // ClassCastException only once option_first_text exists, and before any later lookup.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = R.id.option_edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.option_spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.option_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.option_first_radio;
      MaterialRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.option_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.option_group;
      // Group is a ConstraintLayout helper that is still a View, so findChildViewById finds it by
      // id like any other child.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.option_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.option_second_radio;
      MaterialRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (four
      // TextViews, two radio buttons), so swapping two of them would still compile but would bind
      // the wrong views.
      return new OptionFormBinding(formLayout, firstText, formLayout, editText, spinner,
          secondText, image, thirdText, firstRadioButton, progressBar, group, fourthText,
          secondRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the form root itself; parent, when given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.option_form, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

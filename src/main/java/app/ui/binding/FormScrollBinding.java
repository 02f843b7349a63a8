/*
 * Holds the views of the form_scroll layout: a ScrollView root and twenty-one required children,
 * namely layouts, labels, checkboxes, two text inputs and a Toolbar. Both inflate overloads end in
 * bind, which searches under the root for each id in declaration order. The constructor is filled
 * only once every lookup has succeeded. Every child, whatever its depth, is found by searching
 * from the root, so the rows are not used as search scopes. If any id is absent, no binding is
 * made and the exception names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class FormScrollBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;

  @NonNull public final LinearLayout formContent;

  /**
   * Only the first option row has a separate label TextView; the second and third have just a
   * checkbox and a text.
   */
  @NonNull public final LinearLayout firstOptionRow;

  @NonNull public final TextView firstOptionLabel;

  @NonNull public final CheckBox firstOptionCheckbox;

  @NonNull public final TextView firstOptionText;

  @NonNull public final LinearLayout secondOptionRow;

  @NonNull public final CheckBox secondOptionCheckbox;

  @NonNull public final TextView secondOptionText;

  @NonNull public final LinearLayout thirdOptionRow;

  @NonNull public final CheckBox thirdOptionCheckbox;

  @NonNull public final TextView thirdOptionText;

  @NonNull public final LinearLayout optionsFooter;

  @NonNull public final TextView formTitle;

  @NonNull public final TextView formSubtitle;

  @NonNull public final CheckBox inputCheckbox;

  @NonNull public final EditText firstInput;

  @NonNull public final LinearLayout inputRow;

  @NonNull public final TextView inputLabel;

  @NonNull public final EditText secondInput;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView footerText;

  /**
   * There are twenty-two parameters, many of the same type. bind passes them positionally, so
   * swapping two TextView or CheckBox arguments would still compile but wire the wrong views.
   */
  private FormScrollBinding(@NonNull ScrollView rootView, @NonNull LinearLayout formContent,
      @NonNull LinearLayout firstOptionRow, @NonNull TextView firstOptionLabel,
      @NonNull CheckBox firstOptionCheckbox, @NonNull TextView firstOptionText,
      @NonNull LinearLayout secondOptionRow, @NonNull CheckBox secondOptionCheckbox,
      @NonNull TextView secondOptionText, @NonNull LinearLayout thirdOptionRow,
      @NonNull CheckBox thirdOptionCheckbox, @NonNull TextView thirdOptionText,
      @NonNull LinearLayout optionsFooter, @NonNull TextView formTitle,
      @NonNull TextView formSubtitle, @NonNull CheckBox inputCheckbox,
      @NonNull EditText firstInput, @NonNull LinearLayout inputRow,
      @NonNull TextView inputLabel, @NonNull EditText secondInput, @NonNull Toolbar toolbar,
      @NonNull TextView footerText) {
    // The constructor only copies arguments and does no null checks; it relies on bind having
    // rejected missing views.
    this.rootView = rootView;
    this.formContent = formContent;
    this.firstOptionRow = firstOptionRow;
    this.firstOptionLabel = firstOptionLabel;
    this.firstOptionCheckbox = firstOptionCheckbox;
    this.firstOptionText = firstOptionText;
    this.secondOptionRow = secondOptionRow;
    this.secondOptionCheckbox = secondOptionCheckbox;
    this.secondOptionText = secondOptionText;
    this.thirdOptionRow = thirdOptionRow;
    this.thirdOptionCheckbox = thirdOptionCheckbox;
    this.thirdOptionText = thirdOptionText;
    this.optionsFooter = optionsFooter;
    this.formTitle = formTitle;
    this.formSubtitle = formSubtitle;
    this.inputCheckbox = inputCheckbox;
    this.firstInput = firstInput;
    this.inputRow = inputRow;
    this.inputLabel = inputLabel;
    this.secondInput = secondInput;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, typed narrowly, so callers get scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here. Adding to it happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsTertiary.form_scroll, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind searches only below the root, so the parent's
      // other children are never matched.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.form_content;
      // The generic return is inferred as LinearLayout. A view with this id of another class
      // throws ClassCastException at this assignment instead of breaking out.
      LinearLayout formContent = ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) {
        break missingId;
      }

      // Lookup order follows this sequence, not the view tree, so which missing id is reported
      // depends only on the order of these steps.
      id = ResourceIdsPrimary.first_option_row;
      LinearLayout firstOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionRow == null) {
        break missingId;
      }

      // Each step stores its id first, so id holds the lookup in progress whenever a break
      // happens.
      id = ResourceIdsPrimary.first_option_label;
      TextView firstOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLabel == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.first_option_checkbox;
      CheckBox firstOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionCheckbox == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.first_option_text;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.second_option_row;
      LinearLayout secondOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionRow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.second_option_checkbox;
      CheckBox secondOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionCheckbox == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.second_option_text;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.third_option_row;
      LinearLayout thirdOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionRow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.third_option_checkbox;
      CheckBox thirdOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionCheckbox == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.third_option_text;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.options_footer;
      LinearLayout optionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (optionsFooter == null) {
        break missingId;
      }

      // Example: if form_title is missing, the twelve lookups before it have succeeded and the
      // eight after it never run. The exception names form_title.
      id = ResourceIdsPrimary.form_title;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.form_subtitle;
      TextView formSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (formSubtitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.input_checkbox;
      CheckBox inputCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckbox == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.input_row;
      LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.input_label;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The view with the toolbar id must be an appcompat Toolbar or a subclass of it; otherwise
      // the assignment throws ClassCastException.
      id = ResourceIdsPrimary.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a ScrollView.
      return new FormScrollBinding((ScrollView) rootView, formContent, firstOptionRow,
          firstOptionLabel, firstOptionCheckbox, firstOptionText, secondOptionRow,
          secondOptionCheckbox, secondOptionText, thirdOptionRow, thirdOptionCheckbox,
          thirdOptionText, optionsFooter, formTitle, formSubtitle, inputCheckbox, firstInput,
          inputRow, inputLabel, secondInput, toolbar, footerText);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

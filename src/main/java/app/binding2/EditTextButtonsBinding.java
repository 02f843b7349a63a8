/*
 * Gives typed access to a linear layout with a text input and two buttons. inflate builds the
 * views from StringIds.editTextButtons, optionally adds them to parent, and passes the root to
 * bind. bind resolves the input first, then the first and second buttons, and builds the holder
 * only after all three are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class EditTextButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private EditTextButtonsBinding(@NonNull LinearLayout root, @NonNull EditText input,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.root = root;
    this.input = input;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditTextButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.editTextButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still set
    // to the lookup that came back null. The message therefore names that view's resource, for
    // example the second button's when only it is absent.
    missingId: {
      id = ColorIds.editTextButtonsInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ColorIds.editTextButtonsFirst;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ColorIds.editTextButtonsSecond;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new EditTextButtonsBinding((LinearLayout) rootView, input, firstButton, secondButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

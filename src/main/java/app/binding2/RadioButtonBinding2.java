/*
 * Wraps a layout whose root is a single AppCompatRadioButton. inflate builds it from
 * StringIds.radioButton, and bind casts the root without any child lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import app.nav.StringIds;

public final class RadioButtonBinding2 implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private RadioButtonBinding2(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.radioButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding2 bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not an
    // AppCompatRadioButton fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioButtonBinding2((AppCompatRadioButton) rootView);
  }
}

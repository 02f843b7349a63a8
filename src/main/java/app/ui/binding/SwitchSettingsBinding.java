/*
 * Holds the views of the switch_settings layout: a ConstraintLayout root, a Material switch, three
 * TextViews and an appcompat Toolbar. Both inflate overloads end in bind, which looks up the five
 * children in a fixed order and throws naming the first id it cannot find. The toolbar uses the
 * same id field as FormScrollBinding, but lookups are scoped to this root, so the two layouts do
 * not clash.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class SwitchSettingsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final SwitchMaterial settingSwitch;

  @NonNull public final TextView settingTitle;

  @NonNull public final TextView settingDescription;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView settingNote;

  private SwitchSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial settingSwitch, @NonNull TextView settingTitle,
      @NonNull TextView settingDescription, @NonNull Toolbar toolbar,
      @NonNull TextView settingNote) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.settingTitle = settingTitle;
    this.settingDescription = settingDescription;
    this.toolbar = toolbar;
    this.settingNote = settingNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; attaching is done with addView after
    // inflating detached.
    View root = inflater.inflate(ResourceIdsTertiary.switch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSettingsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.setting_switch;
      // A view with this id that is not a SwitchMaterial throws ClassCastException here.
      SwitchMaterial settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.setting_description;
      TextView settingDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingDescription == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.toolbar;
      // Toolbar here is the appcompat class; MaterialToolbar, being a subclass, would also be
      // accepted.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.setting_note;
      TextView settingNote = ViewBindings.findChildViewById(rootView, id);
      if (settingNote == null) {
        break missingId;
      }

      // Constructor arguments are positional and three are TextViews, so their order must match
      // the constructor's parameter order.
      return new SwitchSettingsBinding((ConstraintLayout) rootView, settingSwitch, settingTitle,
          settingDescription, toolbar, settingNote);
    }
    // Example: with setting_note missing, the other four have been found and the message names
    // setting_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the privacy overlay layout, which holds a web view, a radio group with item radio buttons
 * and texts, a save button and a toolbar, to typed fields. bind() looks up thirteen ids in order
 * and throws a NullPointerException on the first missing one. If all are found, it passes fifteen
 * views, the root counted twice, to the private constructor, which keeps seven of them.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ActivityItalyPrivacyOverlayBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Only the first radio button is stored; the second one and the three item texts must exist for
   * bind() to succeed but get no field.
   */
  public final RadioButton item1RadioButton;

  public final ProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final Button saveButton;

  /**
   * Looked up under R.id.toolbar even though the field is named toolbarView.
   */
  public final Toolbar toolbarView;

  public final WebView webView;

  /**
   * progressBarLayout receives the root view itself, cast in bind(), not a separate child.
   */
  private ActivityItalyPrivacyOverlayBinding(CoordinatorLayout rootView,
      RadioButton item1RadioButton, TextView item1TextView,
      RadioButton item2RadioButton, Guideline item2RadioButtonGuideLine,
      TextView item2TextView, TextView item3TextView,
      ProgressBar progressBar, RadioGroup radioGroup,
      Button saveButton, Guideline toolbarLabelGuideline,
      Toolbar toolbarView, CoordinatorLayout progressBarLayout,
      WebView webView, FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.item1RadioButton = item1RadioButton;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.saveButton = saveButton;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityItalyPrivacyOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityItalyPrivacyOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind() runs on the bare root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_italy_privacy_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityItalyPrivacyOverlayBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item1RadioButton;
      RadioButton item1RadioButton = rootView.findViewById(id);
      if (item1RadioButton == null) {
        break missingId;
      }

      id = R.id.item1TextView;
      TextView item1TextView = rootView.findViewById(id);
      if (item1TextView == null) {
        break missingId;
      }

      id = R.id.item2RadioButton;
      RadioButton item2RadioButton = rootView.findViewById(id);
      if (item2RadioButton == null) {
        break missingId;
      }

      id = R.id.item2RadioButtonGuideLine;
      Guideline item2RadioButtonGuideLine = rootView.findViewById(id);
      if (item2RadioButtonGuideLine == null) {
        break missingId;
      }

      id = R.id.item2TextView;
      TextView item2TextView = rootView.findViewById(id);
      if (item2TextView == null) {
        break missingId;
      }

      id = R.id.item3TextView;
      TextView item3TextView = rootView.findViewById(id);
      if (item3TextView == null) {
        break missingId;
      }

      id = com.adyen.threeds2.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The guideline parameter is filled from the id privacyToolbarLabelGuideline, not from an id
      // named toolbarLabelGuideline.
      id = R.id.privacyToolbarLabelGuideline;
      Guideline toolbarLabelGuideline = rootView.findViewById(id);
      if (toolbarLabelGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      // Casting the root here means a root of another type throws ClassCastException before the
      // web view ids are checked.
      CoordinatorLayout progressBarLayout = (CoordinatorLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      FrameLayout webViewLayout = rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, as rootView
      // and as progressBarLayout.
      return new ActivityItalyPrivacyOverlayBinding((CoordinatorLayout) rootView, item1RadioButton,
          item1TextView, item2RadioButton, item2RadioButtonGuideLine, item2TextView, item3TextView,
          progressBar, radioGroup, saveButton, toolbarLabelGuideline, toolbarView, progressBarLayout,
          webView, webViewLayout);
    }
    // A missing radioGroup, for instance, leaves id at R.id.radioGroup, and the thrown message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the progress-detail layout: a ConstraintLayout root holding a progress bar, many text
 * views and five guidelines. inflate builds the root, attaches it if asked, and always passes it
 * to bind. bind looks up eighteen children by ID in a fixed order and throws on the first one
 * missing. The root is also stored as container, so getRoot() and container are the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.R;

public final class ProgressDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footerA;

  @NonNull
  public final TextView footerB;

  @NonNull
  public final TextView footerC;

  @NonNull
  public final TextView footerD;

  /**
   * Guidelines are invisible layout anchors inside the ConstraintLayout. They are bound like any
   * other child, so a missing one fails bind just the same.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Bound from progress_subtitle; caption and title likewise come from progress_caption and
   * progress_title.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title2;

  /**
   * Not found by ID; bind stores the cast root view here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueB;

  /**
   * Bound from the label_b ID, while valueB comes from the valueB ID. Both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView labelB;

  /**
   * Many parameters share the TextView or Guideline type, so the call in bind must list arguments
   * in exactly this order. Swapped arguments of the same type would still compile.
   */
  private ProgressDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull TextView footerA, @NonNull TextView footerB, @NonNull TextView footerC,
      @NonNull TextView footerD, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineFooter, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull TextView subtitle, @NonNull ProgressBar progress,
      @NonNull TextView status, @NonNull TextView title2, @NonNull ConstraintLayout container,
      @NonNull TextView title, @NonNull TextView value, @NonNull TextView valueB,
      @NonNull TextView labelB) {
    this.root = rootView;
    this.caption = caption;
    this.footerA = footerA;
    this.footerB = footerB;
    this.footerC = footerC;
    this.footerD = footerD;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineFooter = guidelineFooter;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.subtitle = subtitle;
    this.progress = progress;
    this.status = status;
    this.title2 = title2;
    this.container = container;
    this.title = title;
    this.value = value;
    this.valueB = valueB;
    this.labelB = labelB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from that parent. Adding it is
    // a separate step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skyline_progress_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the first null result leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.progress_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so container is taken by casting the root
      // itself. A root of another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.footer_a;
      TextView footerA = ViewBindings.findChildViewById(rootView, id);
      if (footerA == null) {
        break missingId;
      }

      id = R.id.footer_b;
      TextView footerB = ViewBindings.findChildViewById(rootView, id);
      if (footerB == null) {
        break missingId;
      }

      id = R.id.footer_c;
      TextView footerC = ViewBindings.findChildViewById(rootView, id);
      if (footerC == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.footer_d;
      TextView footerD = ViewBindings.findChildViewById(rootView, id);
      if (footerD == null) {
        break missingId;
      }

      id = R.id.guideline_footer;
      Guideline guidelineFooter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFooter == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueB;
      TextView valueB = ViewBindings.findChildViewById(rootView, id);
      if (valueB == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.label_b;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      // Argument order matches the constructor, not the lookup order. The first argument and
      // container are the same object.
      return new ProgressDetailBinding((ConstraintLayout) rootView, caption, footerA, footerB,
          footerC, footerD, guidelineBottom, guidelineEnd, guidelineFooter, guidelineMiddle,
          guidelineStart, subtitle, progress, status, title2, container, title, value, valueB,
          labelB);
    }
    // Only reached by a break. For example, if every view up to value is found but valueB is not,
    // id still holds R.id.valueB here.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}

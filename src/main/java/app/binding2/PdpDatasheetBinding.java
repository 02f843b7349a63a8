/*
 * Binds the datasheet layout: a ConstraintLayout root holding a header view, a Flow helper,
 * detail, footer, label, title and value texts, an UnderlinedTextView, icon, arrow and badge
 * images, and a separator. inflate creates it from StringIds.pdpDatasheet and then calls bind.
 * bind resolves twelve children one after another and throws a NullPointerException naming the
 * first that is missing. The container field is the root itself rather than a looked-up child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callaria.android.product.pdp.datasheet.UnderlinedTextView;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The datasheet view
 */
public final class PdpDatasheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView badge;
  /**
   * Same object as rootView; it is never found by id.
   */
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final ImageView arrow;
  @NonNull
  public final Flow flow;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView label;
  /**
   * Typed as a plain View because no subtype is required here.
   */
  @NonNull
  public final View separator;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final UnderlinedTextView underlinedText;
  @NonNull
  public final TextView value;
  /**
   * Also a plain View, so any widget type under ColorIds.datasheetHeader is accepted without a
   * cast.
   */
  @NonNull
  public final View headerView;
  private PdpDatasheetBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull ConstraintLayout container,
   @NonNull TextView detailText,
   @NonNull TextView footerText,
   @NonNull ImageView icon,
   @NonNull TextView titleText,
   @NonNull UnderlinedTextView underlinedText,
   @NonNull TextView value,
   @NonNull View headerView,
   @NonNull Flow flow,
   @NonNull TextView label,
   @NonNull ImageView arrow,
   @NonNull View separator,
   @NonNull ImageView badge
  ) {
    // The constructor's parameter order differs from both the field order and the lookup order;
    // the assignments go by name, so only the call site must match the parameter list.
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.detailText = detailText;
    this.arrow = arrow;
    this.flow = flow;
    this.footerText = footerText;
    this.icon = icon;
    this.label = label;
    this.separator = separator;
    this.titleText = titleText;
    this.underlinedText = underlinedText;
    this.value = value;
    this.headerView = headerView;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static PdpDatasheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters during inflation; the tree is added to it only by the
    // explicit addView when requested.
    View root = inflater.inflate(StringIds.pdpDatasheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PdpDatasheetBinding.bind(root);
  }
  @NonNull
  public static PdpDatasheetBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the twelve lookups so a failure reports the one that
    // returned null. For example, if everything up to the arrow is found but the label is missing,
    // id is ColorIds.datasheetLabel when the exception is built.
    int id = ColorIds.datasheetHeader;
    final View headerView = ViewBindings.findChildViewById(rootView, id);
    if (headerView != null) {
      id = ColorIds.datasheetFlow;
      // Flow is a ConstraintLayout helper and is found by id like any other child.
      final Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow != null) {
        id = ColorIds.datasheetDetail;
        final TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText != null) {
          id = ColorIds.datasheetFooter;
          final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (footerText != null) {
            id = ColorIds.datasheetUnderlined;
            // The cast requires the view under ColorIds.datasheetUnderlined to be an
            // UnderlinedTextView; a plain TextView there throws ClassCastException.
            final UnderlinedTextView underlinedText = (UnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
            if (underlinedText != null) {
              id = ColorIds.datasheetIcon;
              final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (icon != null) {
                id = ColorIds.datasheetArrow;
                final ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (arrow != null) {
                  // The root is cast between the arrow and label lookups. id is left unchanged, so
                  // a root of the wrong type surfaces as ClassCastException, not as a missing-view
                  // message.
                  final ConstraintLayout container = (ConstraintLayout) rootView;
                  id = ColorIds.datasheetLabel;
                  final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (label != null) {
                    id = ColorIds.datasheetTitle;
                    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                      id = ColorIds.datasheetValue;
                      final TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (value != null) {
                        id = ColorIds.datasheetSeparator;
                        final View separator = ViewBindings.findChildViewById(rootView, id);
                        if (separator != null) {
                          id = ColorIds.datasheetBadge;
                          final ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                          if (badge != null) {
                            // container is passed for both the root and the container parameter.
                            // The remaining arguments follow the constructor's parameter order,
                            // not the order in which they were looked up.
                            return new PdpDatasheetBinding(container, container, detailText, footerText, icon, titleText, underlinedText, value, headerView, flow, label, arrow, separator, badge);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached whenever one of the nested checks failed; getResourceName turns the numeric id into
    // a readable name for the message.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

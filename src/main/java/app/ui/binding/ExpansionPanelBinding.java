/*
 * Looks up eight child views of an existing LinearLayout root and holds them in final fields: two
 * parallel sets, each a header, an ExpansionLayout panel, an indicator image and a content layout.
 * Only bind creates instances, and it takes a view that is already inflated. The first child that
 * cannot be found stops the lookup and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;

import app.R;

public final class ExpansionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstHeader;

  @NonNull
  public final ExpansionLayout firstPanel;

  @NonNull
  public final ImageView firstIndicator;

  @NonNull
  public final LinearLayout firstContent;

  @NonNull
  public final LinearLayout secondHeader;

  @NonNull
  public final ExpansionLayout secondPanel;

  @NonNull
  public final ImageView secondIndicator;

  @NonNull
  public final LinearLayout secondContent;

  /**
   * Called only from bind, after every view has been found, so no field ends up null.
   */
  private ExpansionPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstHeader, @NonNull ExpansionLayout firstPanel,
      @NonNull ImageView firstIndicator, @NonNull LinearLayout firstContent,
      @NonNull LinearLayout secondHeader, @NonNull ExpansionLayout secondPanel,
      @NonNull ImageView secondIndicator, @NonNull LinearLayout secondContent) {
    this.rootView = rootView;
    this.firstHeader = firstHeader;
    this.firstPanel = firstPanel;
    this.firstIndicator = firstIndicator;
    this.firstContent = firstContent;
    this.secondHeader = secondHeader;
    this.secondPanel = secondPanel;
    this.secondIndicator = secondIndicator;
    this.secondContent = secondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpansionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // first absent view. For example, if expansion_first_indicator is absent, the header and panel
    // lookups succeed, id becomes that indicator's id and the message names it; the five later
    // views are never searched.
    missingId: {
      id = R.id.expansion_first_header;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast on assignment. A view of another class under this id therefore throws
      // ClassCastException rather than taking the break.
      LinearLayout firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.expansion_first_panel;
      ExpansionLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.expansion_first_indicator;
      ImageView firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.expansion_first_content;
      LinearLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.expansion_second_header;
      LinearLayout secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.expansion_second_panel;
      ExpansionLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.expansion_second_indicator;
      ImageView secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.expansion_second_content;
      LinearLayout secondContent = ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ExpansionPanelBinding((LinearLayout) rootView, firstHeader, firstPanel,
          firstIndicator, firstContent, secondHeader, secondPanel, secondIndicator,
          secondContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

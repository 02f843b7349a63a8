/*
 * Binds a row that holds a date text and a share text. It offers only bind, and
 * ViewRichContentListBinding.bind calls it with a child view of the list layout. The root is kept
 * as a plain View, so the row's container type is not checked.
 */
package de.draveria.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRichContentEndDateAndShareRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView shareText;

  private ViewRichContentEndDateAndShareRowBinding(@NonNull final View rootView,
      @NonNull final TextView dateText, @NonNull final TextView shareText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichContentEndDateAndShareRowBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name
    int id;
    missingId: {
      // The date text is checked first, so it is the ID named when both texts are absent.
      id = 2131361938;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362661;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // No cast is applied, so any view that contains both IDs among itself and its descendants is
      // accepted.
      return new ViewRichContentEndDateAndShareRowBinding(rootView, dateText, shareText);
    }
    // getResources comes from the row view, which resolves the same names as the rest of the
    // application.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to an error card's header, message and retry button. The card's LinearLayout
 * is itself the root. inflate inflates without attaching, adds the root to parent only when asked,
 * and binds the root. bind finds the three children by id and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Binds error_card: a card with a header, a message and a retry button. errorCard and getRoot()
 * are the same object.
 */
public final class ErrorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorCard;

  @NonNull
  public final TextView errorCardHeader;

  @NonNull
  public final TextView errorCardMessage;

  @NonNull
  public final Button errorCardRetry;

  /**
   * The same LinearLayout is passed both as rootView and as errorCard.
   */
  private ErrorCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorCard,
      @NonNull TextView errorCardHeader, @NonNull TextView errorCardMessage,
      @NonNull Button errorCardRetry) {
    this.rootView = rootView;
    this.errorCard = errorCard;
    this.errorCardHeader = errorCardHeader;
    this.errorCardMessage = errorCardMessage;
    this.errorCardRetry = errorCardRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the card its layout params, while bind gets the card
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.error_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorCard is the root cast, not a lookup. A root that is not a LinearLayout throws a
      // ClassCastException before any id is checked.
      LinearLayout errorCard = (LinearLayout) rootView;

      // The header, then the message, then the retry button are checked in order. If the message
      // and the button are both missing, the error names the message.
      id = R.id.errorCardHeader;
      TextView errorCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorCardHeader == null) {
        break missingId;
      }

      id = R.id.errorCardMessage;
      TextView errorCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorCardMessage == null) {
        break missingId;
      }

      id = R.id.errorCardRetry;
      Button errorCardRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorCardRetry == null) {
        break missingId;
      }

      return new ErrorCardBinding((LinearLayout) rootView, errorCard, errorCardHeader,
          errorCardMessage, errorCardRetry);
    }
    // Every break comes after id has been set, so it names the child lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

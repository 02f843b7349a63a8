/*
 * Binds an existing ConstraintLayout root to its three required children: a LinearLayout
 * container, a NewsletterCheckbox and a TextView. bind resolves them in that order and throws
 * naming the first one it cannot find. No inflate method exists, so the view must be created
 * elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.login.NewsletterCheckbox;
import res.R;

public final class NewsletterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NewsletterCheckbox newsletterCheckbox;

  @NonNull
  public final TextView text;

  private NewsletterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull NewsletterCheckbox newsletterCheckbox, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.newsletterCheckbox = newsletterCheckbox;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.newsletterCheckbox;
      // The assignment types the generic lookup, so a view under this ID that is not a
      // NewsletterCheckbox causes a ClassCastException rather than a missing-view error.
      NewsletterCheckbox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here rather than earlier.
      return new NewsletterBinding((ConstraintLayout) rootView, container, newsletterCheckbox,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

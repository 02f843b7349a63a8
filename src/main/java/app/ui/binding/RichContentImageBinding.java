/*
 * Binds a layout whose root view is itself the rich content image view, so both fields refer to
 * one object and no child lookup is made. inflate creates the view from a layout resource and
 * passes it to bind. bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.campaign.cdp.richcontent.RichContentImageView;

import app.campaign2.ResourceIdsTertiary;

public final class RichContentImageBinding implements ViewBinding {
  @NonNull
  private final RichContentImageView root;

  /**
   * Holds the same object as root, since bind casts rootView into both.
   */
  @NonNull
  public final RichContentImageView richContentImage;

  private RichContentImageBinding(@NonNull RichContentImageView root,
      @NonNull RichContentImageView richContentImage) {
    this.root = root;
    this.richContentImage = richContentImage;
  }

  @Override
  @NonNull
  public RichContentImageView getRoot() {
    return root;
  }

  @NonNull
  public static RichContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Adding to parent is done separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsTertiary.richContentImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichContentImageBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check is the only failure bind reports itself. Its
    // message names the argument rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RichContentImageView richContentImage = (RichContentImageView) rootView;

    return new RichContentImageBinding((RichContentImageView) rootView, richContentImage);
  }
}

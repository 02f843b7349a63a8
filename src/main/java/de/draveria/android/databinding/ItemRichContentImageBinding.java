/*
 * Binds a layout whose root is a RichContentImageView and exposes it through both getRoot and the
 * richContentImageView field, which refer to the same object. The three-argument inflate passes
 * the new view to bind, which checks it for null and casts it.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.android.campaign.cdp.richcontent.RichContentImageView;

public final class ItemRichContentImageBinding implements ViewBinding {
  private final RichContentImageView rootView;

  public final RichContentImageView richContentImageView;

  private ItemRichContentImageBinding(RichContentImageView rootView,
      RichContentImageView richContentImageView) {
    this.rootView = rootView;
    this.richContentImageView = richContentImageView;
  }

  @Override
  public RichContentImageView getRoot() {
    return rootView;
  }

  public static ItemRichContentImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rich_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRichContentImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is needed because the image view is the root. A root of any other type fails
    // here with ClassCastException.
    RichContentImageView richContentImageView = (RichContentImageView) rootView;

    return new ItemRichContentImageBinding((RichContentImageView) rootView, richContentImageView);
  }
}

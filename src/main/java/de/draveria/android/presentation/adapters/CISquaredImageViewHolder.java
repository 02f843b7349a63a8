/*
 * Shows one content-infusion item as an image forced into a square, its height set to its measured
 * width just before the next draw after each refresh. The image is the item's image, or its
 * desktop image if that is absent. It loads as a bitmap into a single target per holder that every
 * refresh reuses.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import de.draveria.android.R;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Image;

public class CISquaredImageViewHolder extends ContentViewHolder {

  @Nullable
  @BindView(R.id.image)
  ImageView imageView;

  @Nullable
  private BitmapImageViewTarget imageTarget;

  public CISquaredImageViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.imageTarget = new BitmapImageViewTarget(imageView);
  }

  @Override
  public void refreshView(Content contentData, boolean preventCarouselRecursion,
      boolean fromShoppableMrtLanding) {
    ContentInfusion aceData = (ContentInfusion) contentData.getContent();

    imageView.setImageBitmap(null);

    Image image = aceData.getImage();
    // Falls back to the desktop image; if both are null, the view turns INVISIBLE but keeps its
    // space.
    if (image == null) {
      image = aceData.getDesktopImage();
    }
    if (image != null) {
      Glide.with(mContext)
          .asBitmap()
          .load(image.getUrl())
          .into(imageTarget);
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.INVISIBLE);
    }

    // The width is known only after layout, so the height is set in a pre-draw listener; for
    // example, a width of 540 px gives a height of 540 px. The listener removes itself after one
    // run, and returning true lets that frame draw.
    imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

      @Override
      public boolean onPreDraw() {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = imageView.getWidth();
        imageView.setLayoutParams(layoutParams);

        imageView.getViewTreeObserver().removeOnPreDrawListener(this);

        return true;
      }
    });
  }
}

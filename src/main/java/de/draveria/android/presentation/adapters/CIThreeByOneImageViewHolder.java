/*
 * Shows a ContentInfusion's image at the full width of the item, with a height derived from the
 * image's ratio. refreshView first clears the previous bitmap. It then waits for the next pre-draw
 * pass, when the view has a measured width, and at that point requests a bitmap of exactly that
 * size and sets the view's height to match. Items without an image keep their space but show
 * nothing (INVISIBLE).
 */
package de.draveria.android.presentation.adapters;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import de.draveria.android.R;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Image;

public class CIThreeByOneImageViewHolder extends ContentViewHolder {

    @BindView(R.id.image) ImageView imageView;
    /**
     * One Glide target is reused for every bind of this holder, so a new load into it replaces the
     * previous item's request.
     */
    private BitmapImageViewTarget imageTarget;
    /**
     * Kept as a field so the pre-draw listener reads the image set by the latest bind.
     */
    private Image image;

    public CIThreeByOneImageViewHolder(@NonNull final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);


        imageTarget = new BitmapImageViewTarget(imageView);
    }

    @Override
    public void refreshView(Content content, boolean isStagger, boolean isVideo) {
        ContentInfusion contentInfusion = (ContentInfusion) content.getContent();


        // Clearing first keeps the previous item's bitmap from showing while the new one loads.
        imageView.setImageBitmap(null);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        this.image = contentInfusion.getImage();
        if (image != null) {
            imageView.setVisibility(View.VISIBLE);

            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed right away so the listener runs only for the first pass after this
                    // bind.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    ViewGroup.LayoutParams layoutParams =imageView.getLayoutParams();
                    int width = imageView.getWidth();
                    // For example, a width of 1080 and a ratio of 0.333 give (int) 359.64 = 359.
                    int height = (int) (width * image.imageRatio());

                    Glide.with(mContext).asBitmap()
                            .apply(new RequestOptions().override(width, height))
                            .load(image.getUrl())
                            .transition(new GenericTransitionOptions<Bitmap>().transition(R.anim.quick_fade_in))
                            .into(imageTarget);

                    layoutParams.height = height;

                    // Returning true lets the current draw pass proceed.
                    return true;
                }
            });
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}

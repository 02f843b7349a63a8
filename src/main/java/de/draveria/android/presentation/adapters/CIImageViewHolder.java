/*
 * Shows one content-infusion item as a single image, loaded by Glide as a bitmap with a quick
 * fade-in. The holder creates one BitmapImageViewTarget and reuses it on every refresh, so a new
 * load into it replaces the request left from the previous item.
 */
package de.draveria.android.presentation.adapters;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import de.draveria.android.R;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Image;

public class CIImageViewHolder extends ContentViewHolder {

    @Nullable
    @BindView(R.id.image)
    ImageView imageView;

    @Nullable
    private BitmapImageViewTarget imageTarget;

    public CIImageViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.imageTarget = new BitmapImageViewTarget(imageView);
    }

    @Override
    public void refreshView(Content contentData, boolean preventCarouselRecursion, boolean fromShoppableMrtLanding) {
        ContentInfusion aceData = (ContentInfusion) contentData.getContent();

        // Clears the previous item's bitmap first, so a recycled holder shows nothing until the
        // new image arrives.
        imageView.setImageBitmap(null);

        Image image = aceData.getImage();
        if (image != null) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(image.getUrl())
                    .transition(new GenericTransitionOptions<Bitmap>().transition(R.anim.quick_fade_in))
                    .into(imageTarget);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so an item without an image keeps
            // the same size.
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Renders one content-infusion item as an image plus headline, divider, body and additional text,
 * styled by colors, fonts and sizes carried in the item. refreshView casts the content payload to
 * ContentInfusion, then shows or hides each view according to whether its part is present, and
 * restyles every view it shows, so a recycled holder does not keep an earlier item's look. Images
 * load through Glide, optionally cropped to a circle by the inner CircleTransform. The layout's
 * own text colors, captured at construction, are the fallback when an item gives no color.
 */
package de.draveria.android.presentation.adapters;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.AdditionalText;
import de.draveria.android.data.entities.Body;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Headline;
import de.draveria.android.domain.contentinfusion.CIBusinessLogic;
import de.draveria.android.presentation.views.EllipsizeTextView;

import java.security.MessageDigest;

public class CIImageAndTextViewHolder extends ContentViewHolder {

    @Nullable
    @BindView(R.id.headline)
    TextView headlineView;
    @Nullable
    @BindView(R.id.additional_text)
    TextView mTitleText;
    @Nullable
    @BindView(R.id.body)
    EllipsizeTextView bodyView;
    @Nullable
    @BindView(R.id.divider)
    View textDividerView;
    @Nullable
    @BindView(R.id.image)
    ImageView imageView;
    @Nullable
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @Nullable
    @BindView(R.id.magazineLinkText)
    TextView magazineLinkText;

    /**
     * Every shown headline is set to this many lines; a body with its own font family lowers that
     * to six further down.
     */
    private static final int MAX_LINES = 7;
    /**
     * Fallback fonts, loaded once per holder and reused whenever an item names no font family.
     */
    private final Typeface fontRegular;
    private final Typeface fontLight;
    /**
     * Layout text colors, restored when an item carries no font color of its own.
     */
    private final ColorStateList defaultBodyColors;
    private final ColorStateList defaultAdditionalTextColors;

    public CIImageAndTextViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        fontRegular = FontUtils.loadFont(itemView.getContext(), R.font.font_regular);
        fontLight = FontUtils.loadFont(itemView.getContext(), R.font.font_light);
        // Must come after ButterKnife.bind, because bodyView and mTitleText are only assigned
        // there; the colors are read before any refresh changes them.
        defaultBodyColors = bodyView.getTextColors();
        defaultAdditionalTextColors = mTitleText.getTextColors();
    }

    @Override
    public void refreshView(Content content, boolean preventCarouselRecursion, boolean fromShoppableMrtLanding) {
        // Throws ClassCastException if the payload is of another type.
        ContentInfusion data = (ContentInfusion) content.getContent();

        String backgroundColor = data.getBackgroundColor();
        // With no background color, the layout background is cleared to transparent.
        if (backgroundColor != null) {
            // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; for example "#FF0000"
            // gives opaque red.
            rootLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        } else {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // An image object with no URL counts as no image, and GONE removes the view from the
        // layout instead of leaving a gap.
        boolean hasValidImageUrl = data.getImage() != null && data.getImage().getUrl() != null;
        if (hasValidImageUrl) {
            loadImage(data);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        Headline headline = data.getHeadline();
        if (headline != null) {
            headlineView.setVisibility(View.VISIBLE);
            headlineView.setText(headline.getText());
            // The headline color goes straight to Color.parseColor, while body and additional text
            // colors go through Utils.getIntegerColor.
            headlineView.setTextColor(Color.parseColor(headline.getFontColor()));
            headlineView.setLines(MAX_LINES);
            // A named font family is resolved again through FontUtils.loadFont on every refresh;
            // with no family the preloaded regular font is restored.
            if (headline.getFontFamily() != null) {
                headlineView.setTypeface(FontUtils.loadFont(mContext, headline.getFontFamily()));
            } else {
                headlineView.setTypeface(fontRegular);
            }
        } else {
            headlineView.setVisibility(View.GONE);
        }

        if (data.getDivider() != null) {
            textDividerView.setVisibility(View.VISIBLE);
            // The divider is tinted from its own color string on every refresh, so a recycled
            // holder takes the new item's divider color.
            textDividerView.setBackgroundColor(Color.parseColor(data.getDivider().getColor()));
        } else {
            textDividerView.setVisibility(View.GONE);
        }

        Body body = data.getBody();
        if (body != null) {
            bodyView.setVisibility(View.VISIBLE);
            calculateBodyFontSize(body, bodyView);
            bodyView.setText(body.getText());
            String fontColor = body.getFontColor();
            if (fontColor != null) {
                // The body color goes through Utils.getIntegerColor; when null, the layout's color
                // is restored.
                int color = Utils.getIntegerColor(mContext, fontColor);
                bodyView.setTextColor(color);
            } else {
                bodyView.setTextColor(defaultBodyColors);
            }


            if (body.getFontFamily() != null) {
                bodyView.setTypeface(FontUtils.loadFont(mContext, body.getFontFamily()));
                // This runs even when the headline is hidden; otherwise the headline keeps the
                // MAX_LINES value set above.
                headlineView.setLines(6);
            } else {
                bodyView.setTypeface(fontLight);
            }

            // Set additional text
            AdditionalText additionalText = data.getAdditionalText();
            // Additional text is shown only inside the body branch. With no body it is hidden.
            if (additionalText != null) {
                mTitleText.setVisibility(View.VISIBLE);
                mTitleText.setText(additionalText.getText());
                fontColor = additionalText.getFontColor();
                if (fontColor != null) {
                    mTitleText.setTextColor(Utils.getIntegerColor(mContext, fontColor));
                } else {
                    mTitleText.setTextColor(defaultAdditionalTextColors);
                }
                Typeface typeface;
                String fontFamily = additionalText.getFontFamily();
                if (fontFamily != null) {
                    typeface = FontUtils.loadFont(mContext, fontFamily);
                } else {
                    typeface = fontRegular;
                }
                mTitleText.setTypeface(typeface);
                // The backend size is first mapped to a dimension resource id; getDimension
                // returns pixels, hence COMPLEX_UNIT_PX, so the size is not scaled a second time.
                int fontSize = CIBusinessLogic.convertFontSizeBackendToNative(additionalText.getFontSize());
                float fontSizeDimension = mContext.getResources().getDimension(fontSize);
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDimension);
            } else {
                mTitleText.setVisibility(View.GONE);
            }
        } else {
            bodyView.setVisibility(View.GONE);
            mTitleText.setVisibility(View.GONE);
        }
        // The carousel flag picks the layout: true stacks the children vertically, false places
        // them side by side.
        rootLayout.setOrientation(preventCarouselRecursion ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // Called for every item, whichever of the branches above ran.
        setupMagazineLink(data, magazineLinkText);
    }

    /**
     * Expects getImage() and its URL to be non-null, which refreshView checks before calling.
     */
    private void loadImage(@NonNull ContentInfusion contentData) {
        String imageUrl = contentData.getImage().getUrl();
        if (contentData.getImageCircular()) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(new RequestOptions().transform(new CircleTransform()))
                    .into(imageView);
            // Used the TypedValue class to convert dp to pixels
            int paddingInPixels = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10,
                    mContext.getResources().getDisplayMetrics());
            imageView.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);
            // FIT_CENTER with adjusted bounds keeps the whole circle visible inside the padding.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
        } else {
            Glide.with(mContext)
                    .load(imageUrl)
                    .into(imageView);
            // Padding and scale type are reset here, so a recycled holder that last showed a
            // circular image does not keep that styling.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Custom class for ImageView with rounded (Circular) image.
     */
    private class CircleTransform extends BitmapTransformation {
        CircleTransform() {
        }

        @Nullable
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the result's side always equals the shorter
            // side of the source.
            return circleCrop(pool, toTransform);
        }

        @Nullable
        private Bitmap circleCrop(@NonNull BitmapPool pool, @Nullable Bitmap source) {
            if (source == null) return null;
            // For example, a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200
            // square is kept.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

            // The output comes from Glide's bitmap pool; ARGB_8888 keeps an alpha channel, so the
            // corners outside the circle stay transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP maps the square bitmap at the canvas origin, and the circle of radius r
            // centered at (r, r) paints only the disc inside it.
            paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }
}

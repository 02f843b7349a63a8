/*
 * Base RecyclerView holder for content cells: subclasses fill the cell in refreshView, and two
 * shared helpers style body text from backend values. The Context is taken once from the item view
 * in the constructor and reused by both helpers to resolve dimensions, colors and fonts.
 * calculateBodyFontSize maps a backend font size to a native dimension. setupMagazineLink shows or
 * hides a deep-link text view and gives it the body's color and font.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Body;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.domain.contentinfusion.CIBusinessLogic;

public abstract class ContentViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;

    public ContentViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * Called from InnerRecyclerAdapter.onBindViewHolder with the cell's content, its vertical flag
     * and the group's unicorn flag; each subclass decides how these shape its layout.
     */
    public abstract void refreshView(Content content, boolean isVertical, boolean isUnicornMainSlide);

    /**
     * Leaves the current text size untouched when the backend size is null or not positive.
     * Otherwise it maps the backend size to a dimension resource, reads that in pixels and
     * subtracts one sp rounded to whole pixels, e.g. a 42px dimension and a 3px one_sp give 39px.
     */
    public void calculateBodyFontSize(@NonNull Body bodyInfo, @NonNull TextView bodyTextView) {
        Float fontSizeBackend = bodyInfo.getFontSize();
        if (fontSizeBackend != null && fontSizeBackend > 0) {
            int fontSizeNative = CIBusinessLogic.convertFontSizeBackendToNative(fontSizeBackend);
            // The value is already in pixels, which is why the size is applied with
            // COMPLEX_UNIT_PX so Android does not scale it again.
            float fontDimensionSP = mContext.getResources().getDimension(fontSizeNative)
                    - mContext.getResources().getDimensionPixelSize(R.dimen.one_sp);
            bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontDimensionSP);
        }
    }

    /**
     * With a deep link the view becomes visible with the link's text; without one it is set to
     * GONE, so it takes no layout space.
     */
    public void setupMagazineLink(@NonNull ContentInfusion content, @NonNull TextView magazineLinkTextView) {
        if (content.getDeeplink() != null) {
            magazineLinkTextView.setVisibility(View.VISIBLE);
            magazineLinkTextView.setText(content.getDeeplink().getText());

            Body bodyInfo = content.getBody();

            if (bodyInfo.getFontColor() != null) {
                int textColor = Utils.getIntegerColor(mContext, bodyInfo.getFontColor());
                magazineLinkTextView.setTextColor(textColor);

                // The background is cast to GradientDrawable; a null background skips only the
                // stroke, while the text color is still applied.
                GradientDrawable gradientDrawable =
                        (GradientDrawable) magazineLinkTextView.getBackground();
                if (gradientDrawable != null) {
                    // Drawables inflated from the same resource share state, so mutate() keeps the
                    // 1px stroke recolor from showing up on other views that use this background.
                    gradientDrawable.mutate();
                    gradientDrawable.setStroke(1, textColor);
                }
            }
            // Falls back to the bundled light font when the body names no font family.
            if (bodyInfo.getFontFamily() != null) {
                magazineLinkTextView.setTypeface(FontUtils.loadFont(mContext, bodyInfo.getFontFamily()));
            } else {
                magazineLinkTextView.setTypeface(FontUtils.loadFont(mContext, R.font.font_light));
            }
        }
        else {
            magazineLinkTextView.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds one ContentInfusion item into a text card with an optional background color, headline,
 * colored divider, body text and a magazine link. The constructor binds the views, loads two
 * fallback typefaces and captures the layout's own background and text colors. refreshView uses
 * these captured values whenever an item brings no color or font of its own, so a recycled holder
 * returns to the layout defaults instead of keeping the previous item's look. Each part is either
 * filled and shown or hidden with GONE.
 */
package de.draveria.android.presentation.adapters;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Body;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Divider;
import de.draveria.android.data.entities.Headline;
import de.draveria.android.presentation.views.EllipsizeTextView;

public class CITextViewHolder extends ContentViewHolder {

    @Nullable
    @BindView(R.id.rootView) View root;
    @Nullable
    @BindView(R.id.headline) EllipsizeTextView headlineView;
    @Nullable
    @BindView(R.id.divider) View dividerView;
    @Nullable
    @BindView(R.id.body) EllipsizeTextView bodyView;
    @Nullable
    @BindView(R.id.magazineLinkText) TextView magazineLinkText;

    /**
     * Fallback typefaces, loaded once per holder: regular for the headline, light for the body,
     * used whenever the item names no font family.
     */
    private Typeface fontRegular;
    private Typeface fontLight;

    /**
     * Layout defaults, restored when an item carries no color of its own.
     */
    private Drawable.ConstantState defaultBackground;
    /**
     * Captured before any item sets a color; a ColorStateList keeps the colors for every view
     * state, not just the current one.
     */
    private ColorStateList defaultHeadlineColors;
    private ColorStateList defaultBodyColors;

    public CITextViewHolder(@NonNull final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        fontRegular = FontUtils.loadFont(itemView.getContext(), R.font.font_regular);
        fontLight = FontUtils.loadFont(itemView.getContext(), R.font.font_light);

        // Only the ConstantState is kept, so each restore can build a new Drawable with
        // newDrawable; if the layout has no background, restoring sets it to null.
        if (root != null && root.getBackground() != null) {
            defaultBackground = root.getBackground().getConstantState();
        }
        defaultHeadlineColors = headlineView.getTextColors();
        defaultBodyColors = bodyView.getTextColors();
    }

    @Override
    public void refreshView(Content content, boolean isStagger, boolean isVideo) {
        // The cast assumes this holder only receives items whose content is a ContentInfusion; any
        // other type throws ClassCastException.
        ContentInfusion contentInfusion = (ContentInfusion) content.getContent();

        // Background
        String backgroundColor = contentInfusion.getBackgroundColor();
        if (backgroundColor != null) {
            root.setBackgroundColor(Utils.getIntegerColor(mContext, backgroundColor));
        } else if (root != null) {
            root.setBackground(defaultBackground != null
                    ? defaultBackground.newDrawable(root.getResources()) : null);
        }

        // Headline
        Headline headline = contentInfusion.getHeadline();
        // A null headline, or one whose text is null or empty, hides the headline view with GONE
        // so it takes no space.
        if (headline != null && !TextUtils.isEmpty(headline.getText())) {
            headlineView.setVisibility(View.VISIBLE);
            headlineView.setText(headline.getText());

            String fontColor = headline.getFontColor();
            // Without a color of its own, the headline takes the layout's default color again.
            if (fontColor != null) {
                headlineView.setTextColor(Utils.getIntegerColor(mContext, fontColor));
            } else {
                headlineView.setTextColor(defaultHeadlineColors);
            }

            // A named family is loaded on every bind; otherwise the regular fallback is set again,
            // which replaces a family left by a previous item.
            if (headline.getFontFamily() != null) {
                headlineView.setTypeface(FontUtils.loadFont(mContext, headline.getFontFamily()));
            } else {
                headlineView.setTypeface(fontRegular);
            }
        } else {
            headlineView.setVisibility(View.GONE);
        }


        // Separator
        Divider divider = contentInfusion.getDivider();
        // A divider object whose color is null is treated like no divider at all.
        if (divider != null && divider.getColor() != null) {
            dividerView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(Utils.getIntegerColor(mContext, divider.getColor()));
        } else {
            dividerView.setVisibility(View.GONE);
        }


        // Body
        Body body = contentInfusion.getBody();
        // Unlike the headline, visibility depends only on the body object being present, so a body
        // with empty text still shows the view.
        if (body != null) {
            bodyView.setVisibility(View.VISIBLE);

            calculateBodyFontSize(body, bodyView);

            bodyView.setText(body.getText());

            String fontColor = body.getFontColor();
            if (fontColor != null) {
                bodyView.setTextColor(Utils.getIntegerColor(mContext, fontColor));
            } else {
                bodyView.setTextColor(defaultBodyColors);
            }

            if (body.getFontFamily() != null) {
                bodyView.setTypeface(FontUtils.loadFont(mContext, body.getFontFamily()));
            } else {
                // The body falls back to the light typeface, while the headline falls back to
                // regular.
                bodyView.setTypeface(fontLight);
            }
        } else {
            bodyView.setVisibility(View.GONE);
        }

        setupMagazineLink(contentInfusion, magazineLinkText);
    }
}

/*
 * Sizes and fills a banner card inside a header view. bindView must run first: it binds the image
 * and card from the header's theme-day child and sets the card to full screen width, with a height
 * taken from a fixed aspect ratio. refresh then loads the image URL or hides the card, and
 * onBackPressed makes the card fully transparent.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.domain.DeviceManager;

public class ThemeDayHeaderBinder implements HeaderBinder<String> {

    @Nullable
    @BindView(R.id.theme_day_image_cdp)
    ImageView mThemeDayImage;
    @Nullable
    @BindView(R.id.card_view_banner)
    CardView mCardView;

    @NonNull
    private final Context mContext;

    public ThemeDayHeaderBinder(@NonNull final Context context) {
        mContext = context;
    }

    @Override
    public void bindView(@NonNull final View headerView) {
        final View themeDayView = headerView.findViewById(R.id.cdp_theme_day);
        ButterKnife.bind(this, themeDayView);

        final Resources res = mContext.getResources();
        final int screenWidth = Utils.getScreenWidth(mContext);

        // For a phone 1080 px wide the height is (int)(1080 / 7.55) = 143 px; a tablet 1536 px
        // wide gets (int)(1536 / 26.608696) = 57 px.
        final float aspectRatio = DeviceManager.isTablet(mContext) ? 26.608696f : 7.55f;

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth,
                (int) (screenWidth / aspectRatio)
        );

        int defaultMargin = (int) res.getDimension(R.dimen.cdp_header_margin);
        layoutParams.topMargin = defaultMargin;
        layoutParams.bottomMargin = defaultMargin;

        mCardView.setLayoutParams(layoutParams);
    }

    @Override
    public void refresh(@Nullable final String themeDayImageUrl) {
        if (!TextUtils.isEmpty(themeDayImageUrl)) {
            Glide.with(mContext)
                    .load(themeDayImageUrl)
                    .into(mThemeDayImage);
            mCardView.setVisibility(View.VISIBLE);
        } else {
            mCardView.setVisibility(View.GONE);
        }
    }

    public void onBackPressed() {
        // Only alpha changes, so the card keeps its visibility and its space in the layout.
        mCardView.setAlpha(0);
    }
}

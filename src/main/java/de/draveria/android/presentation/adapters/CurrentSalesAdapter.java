/*
 * ListView adapter that merges the current campaigns and at most one controlled banner into a
 * single list of rows. The constructor computes the cell size from the list width and then builds
 * the item list once with joinListItems. getView picks one of two layouts by item type. Campaign
 * rows get a 16:9 image loaded with Glide and an end date that is colored red when the campaign
 * ends today. Banner rows get a height from their ratio. getItem and getCount are overridden to
 * read mItems rather than ArrayAdapter's own storage.
 */
package de.draveria.android.presentation.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.draveria.android.EndDateCalculator;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.data.entities.ControlledBanner;
import de.draveria.android.data.entities.CurrentCampaignsEntity;

import java.util.ArrayList;
import java.util.List;

public class CurrentSalesAdapter extends ArrayAdapter<Object> {

    /**
     * ListView needs view types numbered from 0 to getViewTypeCount() - 1, so these two constants
     * and the count must stay in step.
     */
    private static final int CAMPAIGN_TYPE = 0;
    private static final int BANNER_TYPE = 1;
    private static final int VIEW_TYPES_COUNT = 2;
    @NonNull
    private final LayoutInflater mInflater;
    private final int mHeight;
    private final int mWidth;
    private EndDateCalculator mEndDateCalculator;
    /**
     * Holds Campaign and ControlledBanner objects side by side; getItemViewType tells them apart
     * by class.
     */
    private List<Object> mItems = new ArrayList<>();
    private CurrentCampaignsEntity mEntity;

    public CurrentSalesAdapter(@NonNull Context context, @NonNull CurrentCampaignsEntity currentCampaignsEntity, int campaignListViewWidth, String currentSystemTime) {
        // Passes 0 as the layout resource because getView inflates its own layouts.
        super(context, 0);
        mInflater = LayoutInflater.from(context);
        final int COLUMNS = context.getResources().getInteger(R.integer.num_columns_main);
        // The width of one column, with integer division, e.g. a 1080px list with 2 columns gives
        // 540px and a height of 540 * 9 / 16 = 303px.
        mWidth = campaignListViewWidth / COLUMNS;
        mHeight = mWidth * 9 / 16;
        mEndDateCalculator = new EndDateCalculator(currentSystemTime);
        mEntity = currentCampaignsEntity;
        // Must run after mEntity is set, because it reads the campaigns and banner from it.
        joinListItems();
    }

    @Nullable
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        switch (getItemViewType(position)) {
            case CAMPAIGN_TYPE:
                ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_current_sale, parent, false);
                    holder = new ViewHolder(convertView);
                    // The image size is set only when a row is inflated; recycled rows keep the
                    // size they got then.
                    ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = mHeight;
                    holder.image.setLayoutParams(layoutParams);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                setContent(holder, (Campaign) getItem(position));
                break;

            case BANNER_TYPE:
                ControlledBanner controlledBanner = (ControlledBanner) getItem(position);
                // The banner's height and image are set only on a fresh inflate, so a recycled
                // banner view is returned as it is. A width of 540px and a ratio of 0.5 give a
                // 270px high image.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_controlled_banner, parent, false);
                    ControlledBannerViewHolder bannerViewHolder = new ControlledBannerViewHolder(convertView);
                    bannerViewHolder.image.getLayoutParams().height = (int) (mWidth * controlledBanner.getRatio());
                    Glide.with(getContext()).load(controlledBanner.imageUrl).into(bannerViewHolder.image);
                }
        }
        return convertView;
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a ControlledBanner counts as a campaign and is cast to Campaign
        // in getView.
        if (mItems.get(position) instanceof ControlledBanner) {
            return BANNER_TYPE;
        }
        return CAMPAIGN_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPES_COUNT;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @SuppressLint("CheckResult")
    private void setContent(@NonNull ViewHolder holder, @NonNull Campaign campaign) {
        Glide.with(getContext())
                .load(campaign.banner_url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.place_holder_drawable))
                .transition(new GenericTransitionOptions<Drawable>().transition(R.anim.quick_fade_in))
                .into(holder.image);

        // When the formatted end time is empty, the end-date text is cleared and endDateToday is
        // left unchanged.
        if (!TextUtils.isEmpty(campaign.end_time_formatted)) {
            // Prefix and formatted time are joined with a space and trimmed, so an empty prefix
            // leaves just the time.
            String endDateString = String.format("%s %s", getContext().getString(R.string.ending),
                    campaign.end_time_formatted).trim();
            if (mEndDateCalculator.isCampaignEndDateToday(campaign.end_time)) {
                Spannable endTimeTextSpan = new SpannableString(endDateString);
                // Only the time part is colored: with prefix "Ends" and time "6 pm" the text is
                // "Ends 6 pm" and the span runs from index 5 to 9.
                endTimeTextSpan.setSpan(new ForegroundColorSpan(
                                getContext().getResources().getColor(R.color.end_date_draveria_red)),
                        endDateString.lastIndexOf(campaign.end_time_formatted),
                        endDateString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.endDate.setText(endTimeTextSpan);
                // The result is also written back onto the Campaign object, so the model records
                // whether it ends today.
                campaign.endDateToday = 1;
            } else {
                holder.endDate.setText(endDateString);
                campaign.endDateToday = 0;
            }
        } else {
            holder.endDate.setText(null);
        }
        holder.title.setText(campaign.name);
        holder.subline.setText(campaign.subline);
        // A null messageLine hides the view with GONE; otherwise Utils.showMessageLine renders it
        // together with the message_line string.
        if (campaign.messageLine != null) {
            holder.messageLineText.setVisibility(View.VISIBLE);
            Utils.showMessageLine(holder.messageLineText, campaign.messageLine, getContext().getString(R.string.message_line));
        } else {
            holder.messageLineText.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the entity has a mobile control banner and the device is not in landscape.
     * Because joinListItems checks this in the constructor, a banner is never added to an adapter
     * created in landscape.
     */
    public boolean hasControlledBanner() {
        return mEntity.metadata.controlBanners != null && mEntity.metadata.controlBanners.copBannerMobile != null &&
                getContext().getResources().getConfiguration().orientation !=
                        Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean afterBannerPosition(int groupPosition) {
        // Dereferences controlBanners and copBannerMobile directly, so it needs
        // hasControlledBanner() to be true. The comparison is strict: with a banner position of 3,
        // group 4 returns true and group 3 returns false.
        return mEntity.metadata.controlBanners.copBannerMobile.position < groupPosition;
    }

    /**
     * Campaigns are added first. The banner is then inserted at its own position when
     * hasValidPosition accepts it, or appended at the end. For example, 5 campaigns and a position
     * of 2 give c0, c1, banner, c2, c3, c4.
     */
    private void joinListItems() {
        List<Campaign> campaigns = mEntity.metadata.current;
        mItems.addAll(campaigns);
        if (hasControlledBanner()) {
            ControlledBanner controlledBanner = mEntity.metadata.controlBanners.copBannerMobile;
            if (controlledBanner.hasValidPosition(campaigns.size() + 1)) {
                int position = controlledBanner.getPosition();
                mItems.add(position, controlledBanner);
            } else {
                mItems.add(controlledBanner);
            }
        }
    }

    class ViewHolder {

        @Nullable
        @BindView(R.id.img_campaign)
        ImageView image;
        @Nullable
        @BindView(R.id.end_date)
        TextView endDate;
        @Nullable
        @BindView(R.id.campaign_title)
        TextView title;
        @Nullable
        @BindView(R.id.campaign_subtitle)
        TextView subline;
        @NonNull
        @BindView(R.id.message_line)
        TextView messageLineText;

        ViewHolder(@NonNull View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the banner's ImageView, which must exist in the layout.
     */
    class ControlledBannerViewHolder {

        @NonNull
        @BindView(R.id.imageView)
        ImageView image;

        ControlledBannerViewHolder(@NonNull View view) {
            ButterKnife.bind(this, view);
        }
    }
}

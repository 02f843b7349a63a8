/*
 * Shows upcoming campaigns as cards. Each row gets a full-width banner, a start date, title and
 * subline, an optional message line, an expandable description and up to two preview images, all
 * loaded with Glide. When the feature toggle allows it, a checkbox lets the user ask for a
 * reminder. Tapping it posts an UpcomingNotificationEvent on the default EventBus and records the
 * row in a static position, which the next bind of that row uses to play an animated check
 * drawable. The first row may also show a one-time tap target tooltip on that checkbox.
 */
package de.draveria.android.presentation.adapters;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.presentation.views.ExpandableTextView;
import de.draveria.android.toggle.FeatureToggle;
import de.draveria.android.transport.UpcomingNotificationEvent;

import java.util.ArrayList;
import java.util.List;

public class UpcomingSalesAdapter extends RecyclerView.Adapter<UpcomingSalesAdapter.UpcomingViewHolder> {

    @NonNull
    private final LayoutInflater mInflater;

    /**
     * The constructor keeps the caller's list object, so setCampaigns clears and refills that same
     * list.
     */
    private List<Campaign> mWelmeLin = new ArrayList<>();
    private Activity mContext;
    /**
     * Static, so every instance of this adapter shares it: it holds the adapter position of the
     * row whose reminder box was last tapped, or -1 for none.
     */
    private static int mPosition;
    private final int screenWidth;
    private final int mHeight;

    public UpcomingSalesAdapter(@NonNull final Activity context, @NonNull final List<Campaign> upcoming) {
        mContext = context;
        mWelmeLin = upcoming;
        mInflater = LayoutInflater.from(context);
        // Example: on a screen 1080 px wide, screenWidth is 1082 and mHeight is (int)(1082 *
        // 0.5625) = 608.
        screenWidth = Utils.getScreenWidth(context) + 2;
        // 16:9 banner
        mHeight = (int) (screenWidth * 0.5625f);
        // Because mPosition is static, this also drops any animation still pending from another
        // instance of this adapter.
        resetPosition();
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new UpcomingViewHolder(mInflater
                .inflate(R.layout.item_upcoming_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(final UpcomingViewHolder holder, int position) {
        // The campaign comes from the holder's current adapter position, while the animation check
        // below compares the bind-time position argument.
        final Campaign campaign = mWelmeLin.get(holder.getAdapterPosition());
        final boolean isPhone = mContext.getResources().getBoolean(R.bool.is_phone);
        Glide.with(mContext)
                .load(campaign.banner_url)
                .into(holder.image);
        String startText = String.format("%s %s", mContext.getString(R.string.starting), campaign.start_time_formatted);
        holder.startDate.setText(startText);
        holder.title.setText(campaign.name);
        holder.subline.setText(campaign.subline);
        // Without a message line, phones drop the view entirely, while other devices keep its
        // space as INVISIBLE.
        if (campaign.messageLine != null) {
            holder.messageLineText.setVisibility(View.VISIBLE);
            final String formatMessageLine = mContext
                    .getString(R.string.upcoming_message_line);
            Utils.showMessageLine(holder.messageLineText, campaign.messageLine, formatMessageLine);
        } else {
            holder.messageLineText.setVisibility(isPhone ? View.GONE : View.INVISIBLE);
        }
        holder.description.setText(campaign.description);
        final Typeface typeface = FontUtils.loadFont(mContext, R.font.font_light);
        holder.description.setTypeface(typeface);

        if (holder.description instanceof ExpandableTextView) {
            final ExpandableTextView descriptionText = (ExpandableTextView) holder.description;
            // Ellipsizing waits for the next pre-draw pass, when the view has been laid out. The
            // listener removes itself first so it runs once per bind, and returning true lets that
            // frame draw.
            descriptionText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    descriptionText.getViewTreeObserver().removeOnPreDrawListener(this);
                    descriptionText.ellipsize(campaign.description);
                    return true;
                }
            });
        }

        if (FeatureToggle.with(mContext).isUpcomingNotificationEnabled()) {
            holder.notifyCheckBox.setVisibility(View.VISIBLE);
            final Typeface typefaceToggle = FontUtils.loadFont(mContext, R.font.font_regular);
            holder.notifyCheckBox.setTypeface(typefaceToggle);

            // The static drawable follows the campaign's stored state, not the box's own state.
            final boolean checked = campaign.isNotifyMe();
            holder.notifyCheckBox.setChecked(checked);
            holder.notifyCheckBox.setButtonDrawable(checked ? R.drawable.ic_notify_on : R.drawable.ic_notify_off);

            // Only the row last tapped, on API 23 and later, swaps in an animated drawable. Here a
            // checked campaign selects the off_v23 resource and an unchecked one the on_v23
            // resource, the reverse of the static choice above, and the drawable is started if it
            // is animated.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&  mPosition ==position) {
                holder.notifyCheckBox.setButtonDrawable(checked ? R.drawable.ic_notify_off_v23 : R.drawable.ic_notify_on_v23);
                final Drawable drawable = holder.notifyCheckBox.getButtonDrawable();
                if(drawable !=null && drawable instanceof AnimatedVectorDrawable){
                    ((AnimatedVectorDrawable) drawable).start();
                }else if(drawable !=null && drawable instanceof AnimatedVectorDrawableCompat){
                    ((AnimatedVectorDrawableCompat) drawable).start();
                }
            }

            // CheckBox flips its own checked state before this runs, so isChecked is the new
            // state. Example: an unchecked box is tapped, isChecked is true, the event asks for a
            // reminder, and setChecked(false) puts the box back; it shows the new state only when
            // the row is bound again. Offline, nothing is posted and the box keeps its flipped
            // state.
            holder.notifyCheckBox.setOnClickListener(view -> {
                if (Utils.isOnline(mContext)) {
                    final boolean isChecked = holder.notifyCheckBox.isChecked();
                    EventBus.getDefault().post(new UpcomingNotificationEvent(campaign.url_key, isChecked));
                    // Storing the row here makes its next bind play the animation.
                    mPosition = holder.getAdapterPosition();
                    holder.notifyCheckBox.setChecked(!isChecked);
                }
            });

            // Turning the toggle off before showing makes the tooltip appear at most once while
            // the toggle stays off, even if row 0 is bound again.
            if (holder.getAdapterPosition() == 0 && FeatureToggle.with(mContext).isUpcomingNotificationShowCaseEnabled()) {
                FeatureToggle.with(mContext).setUpcomingNotificationShowCaseEnabled(false);
                TapTargetView.showFor(mContext, TapTarget.forView(holder.notifyCheckBox, "",
                        mContext.getString(R.string.upcoming_reminder_tooltip))
                                .outerCircleColor(R.color.draveria_green)      // Specify a color for the outer circle
                                .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(R.color.white)   // Specify a color for the target circle
                                .titleTextColor(R.color.white)      // Specify the color of the title text
                                .descriptionTextSize(20)            // Specify the size of the description text
                                .descriptionTextColor(R.color.white) // Specify the color of the description text
                                .textColor(R.color.white)            // Specify a color for both the title and description text
                                .textTypeface(FontUtils.loadFont(mContext, R.font.font_regular))     // Specify a typeface for the text
                                .dimColor(R.color.black_overlay)            // Dim behind the view with the given color
                                .drawShadow(false)                   // Whether to draw a drop shadow or not
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .tintTarget(false)                   // Whether to tint the target view's color
                                .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                                .targetRadius(55),
                        new TapTargetView.Listener() {
                            @Override
                            public void onTargetClick(TapTargetView view) {
                                super.onTargetClick(view);
                                EventBus.getDefault().post(new UpcomingNotificationEvent(campaign.url_key, true));
                            }
                        });
            }
        } else {
            holder.notifyCheckBox.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(campaign.preview_image1_url)
                .into(holder.imagePreview1);

        // The first preview is always loaded; the second is hidden when its URL is null or empty.
        if (TextUtils.isEmpty(campaign.preview_image2_url)) {
            holder.imagePreview2.setVisibility(View.GONE);
        } else {
            holder.imagePreview2.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(campaign.preview_image2_url)
                    .into(holder.imagePreview2);
        }
    }


    @Override
    public int getItemCount() {
        return mWelmeLin.size();
    }

    public Campaign getItem(int position) {
        return mWelmeLin.get(position);
    }

    /**
     * Refreshes every row, since no finer change is reported.
     */
    public void setCampaigns(@NonNull final List<Campaign> campaigns) {
        mWelmeLin.clear();
        mWelmeLin.addAll(campaigns);
        notifyDataSetChanged();
    }

    /**
     * With -1 no position matches, so no bind plays the reminder animation until a box is tapped
     * again.
     */
    public void resetPosition() {
        mPosition = -1;
    }

    /**
     * Declared as an inner class, so each holder can read the adapter's context and banner size.
     */
    class UpcomingViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        @BindView(R.id.linear_parent)
        ViewGroup parentLayout;

        @NonNull
        @BindView(R.id.upcoming_sale_title)
        TextView title;

        @NonNull
        @BindView(R.id.start_date)
        TextView startDate;

        @NonNull
        @BindView(R.id.message_line)
        TextView messageLineText;

        @NonNull
        @BindView(R.id.upcoming_sale_subtitle)
        TextView subline;

        @NonNull
        @BindView(R.id.img_preview1)
        ImageView imagePreview1;

        @NonNull
        @BindView(R.id.img_preview2)
        ImageView imagePreview2;

        @NonNull
        @BindView(R.id.img_campaign)
        ImageView image;

        @NonNull
        @BindView(R.id.txt_campaign_description)
        TextView description;

        @NonNull
        @BindView(R.id.toggle_notification_box)
        CheckBox notifyCheckBox;

        /**
         * Reached through the generated binding's debounced listener on the whole item; only an
         * ExpandableTextView description changes.
         */
        @OnClick(R.id.upcoming_sale_item)
        void onItemClicked() {
            if(description instanceof ExpandableTextView) {
                final ExpandableTextView descriptionText = (ExpandableTextView) description;
                    descriptionText.toggle();
            }

        }

        UpcomingViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);

            final int orientation = mContext.getResources().getConfiguration().orientation;
            // In landscape the banner keeps the size from its layout; otherwise it is set to
            // screenWidth by mHeight.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, mHeight);
                image.setLayoutParams(layoutParams);
            }

            int height = mContext.getResources().getDimensionPixelSize(R.dimen.preview_image_height);
            // Zero width with weight 1 splits the row equally between the two previews. Both views
            // share this one params object, and when the second preview is GONE the first takes
            // the full width.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height);
            params.weight = 1;
            imagePreview1.setLayoutParams(params);
            imagePreview2.setLayoutParams(params);
            // getLayoutTransition returns null unless the layout declares one, so the parent
            // layout must have one. CHANGING animates size changes inside it, such as the
            // description expanding.
            parentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

}

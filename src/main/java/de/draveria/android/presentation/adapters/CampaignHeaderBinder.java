/*
 * Fills a campaign header with a 16:9 mood area, a title, subtitle, expandable description, end
 * date, an optional promotion banner and an optional message line. The mood area shows either an
 * embedded video or the banner image. bindView must run first with the header view, because it
 * binds every field. refresh then fills those fields from one Campaign and remembers it for
 * onBackPressed. Tapping the promotion banner fetches promotions through Retrofit and posts the
 * result as an event on the default EventBus. reset, pause and resume pass through to the video
 * WebView and are for the host to call.
 */
package de.draveria.android.presentation.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.data.entities.Promotion;
import de.draveria.android.data.entities.PromotionDetails;
import de.draveria.android.data.entities.PromotionEntity;
import de.draveria.android.data.entities.VideoMood;
import de.draveria.android.domain.web.VideoWebClient;
import de.draveria.android.presentation.views.ExpandableTextView;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.NetworkErrorEvent;
import de.draveria.android.transport.XmasBannerDataEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignHeaderBinder implements HeaderBinder<Campaign> {

	private static final String TAG = CampaignHeaderBinder.class.getSimpleName();

	@BindView(R.id.campaign_mood_holder) @NonNull FrameLayout moodLayout;
	@BindView(R.id.campaign_title) @NonNull TextView mTitle;
	@BindView(R.id.campaign_subtitle) @NonNull TextView mSubTitle;
	@BindView(R.id.campaign_description) @NonNull TextView mDescription;
	@BindView(R.id.cardview_xmas_special) @NonNull FrameLayout mXmasSpecialContainer;
	@BindView(R.id.text_xmas_special) @NonNull TextView mXmasSpecialText;
	@BindView(R.id.product_separator) @NonNull View productSeparator;
	@BindView(R.id.progress_bar) @NonNull ProgressBar mProgressBar;
	@BindView(R.id.end_date) @NonNull TextView mDate;
	@BindView(R.id.campaign_image) @NonNull ImageView campaignImage;
	@BindView(R.id.campaign_video_mood) @NonNull WebView campaignVideoWebView;
	@BindView(R.id.message_line) @NonNull TextView messageLineTextView;

	@NonNull
	private final Context mContext;
	/**
	 * The last campaign passed to refresh; while it is null, onBackPressed only fades the
	 * description and recolors the date.
	 */
	private Campaign mCampaign;

	public CampaignHeaderBinder(@NonNull Context context) {this.mContext = context;}

	@OnClick(R.id.campaign_description)
	public void onClick() {
		// The description toggles only if the layout inflated an ExpandableTextView; for a plain
		// TextView the click does nothing.
		if (mDescription instanceof ExpandableTextView) {
			((ExpandableTextView) mDescription).toggle();
		}
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.cardview_xmas_special)
	public void onXmasSpecialClick() {
		// The banner stops taking clicks while the request runs, so repeated taps cannot start
		// overlapping calls; both callbacks make it clickable again.
		mXmasSpecialContainer.setClickable(false);
		mProgressBar.setVisibility(View.VISIBLE);
		RetrofitClient.getInterface(mContext).promotions()
				.enqueue(new Callback<PromotionEntity>() {
					@Override
					public void onResponse(@NonNull Call<PromotionEntity> call,
					                       @NonNull Response<PromotionEntity> response) {
						mProgressBar.setVisibility(View.GONE);
						mXmasSpecialContainer.setClickable(true);
						final XmasBannerDataEvent event = new XmasBannerDataEvent();
						// The body can be null, for example on an error status; the event is then
						// posted without the success flag or the texts being set here.
						final PromotionEntity entity = response.body();
						if ((entity != null) &&
								(entity.metadata != null) && !entity.metadata.isEmpty()) {
							// Only the first entry is used; a list of three promotions yields the
							// texts of index 0.
							final Promotion promotion = entity.metadata.get(0);
							final PromotionDetails participateText = promotion.participateText;

							event.success = true;
							event.proposalText = promotion.proposalText;
							event.message = participateText.message;
							event.imageDescription1 = participateText.imageDescription1;
							event.imageDescription2 = participateText.imageDescription2;
							event.imageDescription3 = participateText.imageDescription3;
						}
						// Every completed response posts an event, so listeners must check
						// success.
						EventBus.getDefault().post(event);
					}

					@Override
					public void onFailure(@NonNull Call<PromotionEntity> call,
					                      @NonNull Throwable t) {
						mProgressBar.setVisibility(View.GONE);
						mXmasSpecialContainer.setClickable(true);
						// A cancelled call ends silently; any other failure posts a
						// NetworkErrorEvent that carries the cause.
						if (!call.isCanceled()) {
							EventBus.getDefault().post(new NetworkErrorEvent(t));
						}
					}
				});
	}

	@Override
	public void bindView(@NonNull final View headerView) {
		ButterKnife.bind(this, headerView);

		// Any orientation other than landscape sizes the mood area to the screen width; for
		// example, 1080 gives 9720 / 16 = 607 after integer division.
		if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			// 16:9 mood area
			final int imageHeight =
					Utils.getScreenWidth(mContext) * 9 / 16;
			// These are LinearLayout params, so the mood layout's parent is expected to be a
			// LinearLayout.
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Utils.getScreenWidth(mContext), imageHeight);
			moodLayout.setLayoutParams(layoutParams);
		} else {
			headerView.setMinimumWidth(Utils.getScreenWidth(mContext));
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void refresh(@NonNull final Campaign campaign) {
		// Blanking the WebView before loading the new campaign stops the previous video from
		// playing on.
		reset();
		mCampaign = campaign;

		final String videoId;
		// An explicit video id wins; only if it is null or empty does the first entry of the
		// videos list stand in. For example, video "" with videos [a, b] uses a's id.
		String tempVideoId = campaign.video;
		if (TextUtils.isEmpty(tempVideoId) && (campaign.videos != null &&
				!campaign.videos.isEmpty())) {
			tempVideoId = campaign.videos.get(0).id;
		}
		videoId = tempVideoId;
		// Video needs a non-empty id and an API level above 19; otherwise the banner image loads
		// at immediate priority with full disk caching.
		if (canShowVideo(videoId)) {
			animateVideoView(videoId);
		} else {
			campaignVideoWebView.setVisibility(View.GONE);
			campaignImage.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(campaign.banner_url).apply(new RequestOptions()
					.priority(Priority.IMMEDIATE)
					.diskCacheStrategy(DiskCacheStrategy.ALL)).into(campaignImage);
		}

		mTitle.setText(campaign.name);
		mSubTitle.setText(campaign.subline);
		mDescription.setText(campaign.description);
		mDescription.setTypeface(FontUtils.loadFont(mContext, R.font.font_light));

		// trim drops the trailing space when the formatted end time is empty: a label L with an
		// empty time gives "L " and then "L".
		final String dateText = String.format("%s %s", mContext.getString(R.string.ending),
				campaign.end_time_formatted).trim();
		mDate.setText(dateText);

		// The description fades in over 300 ms, starting 350 ms after refresh; onBackPressed fades
		// it out again.
		mDescription.postDelayed(() -> mDescription.animate().alpha(1).setDuration(300).start(),
				350);

		// The promotion banner is shown only if the campaign has a promotion line
		final String promotion_line = campaign.promotion_line;
		// The banner and the product separator are exclusive, so exactly one of them is visible.
		if (TextUtils.isEmpty(promotion_line)) {
			mXmasSpecialContainer.setVisibility(View.GONE);
			productSeparator.setVisibility(View.VISIBLE);
		} else {
			mXmasSpecialContainer.setVisibility(View.VISIBLE);
			productSeparator.setVisibility(View.GONE);
			setXmasText(promotion_line);
		}

		// Only a null message line hides the view; any other value, including an empty one, goes
		// to Utils.showMessageLine.
		if (campaign.messageLine != null) {
			messageLineTextView.setVisibility(View.VISIBLE);
			Utils.showMessageLine(messageLineTextView, campaign.messageLine,
					mContext.getString(R.string.message_line));
		} else {
			messageLineTextView.setVisibility(View.GONE);
		}
	}

	private void animateVideoView(String videoId) {
		campaignImage.setVisibility(View.GONE);
		displayVideo(videoId);
	}

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	private static boolean canShowVideo(@Nullable final String videoId) {
		// SDK_INT > 19 means API level 20 or higher.
		return !TextUtils.isEmpty(videoId) && android.os.Build.VERSION.SDK_INT > 19;
	}

	@Nullable
	private static String getVideoId(@NonNull final Campaign campaign) {
		final List<VideoMood> videos = campaign.videos;
		if ((videos == null) || videos.isEmpty()) {
			return null;
		}

		final VideoMood videoMood = videos.get(0);
		if (videoMood == null) {
			return null;
		}

		return videoMood.id;
	}
	/**
	 * The null check lets this run before bindView has bound the field. Loading a blank page stops
	 * the player; API levels below 18 use clearView instead.
	 */
	public void reset() {
		if (campaignVideoWebView != null) {
			if (Build.VERSION.SDK_INT < 18) {
				campaignVideoWebView.clearView();
			} else {
				campaignVideoWebView.loadUrl("about:blank");
			}
		}
	}


	/**
	 * Passes the host's pause through to the WebView; the null check covers calls made before
	 * bindView.
	 */
	public void pause() {
		if (campaignVideoWebView != null) {
			campaignVideoWebView.onPause();
		}
	}

	public void resume() {
		if (campaignVideoWebView != null) {
			campaignVideoWebView.onResume();
		}
	}

	/**
	 * Fades out the description and greys the date. When the campaign ends today (endDateToday ==
	 * 1), the time part of the date is colored with the end-date color.
	 */
	public void onBackPressed() {
		mDescription.animate().alpha(0).start();
		mDate.setTextColor(mContext.getResources().getColor(R.color.grayish_yellow));

		if ((mCampaign != null) && (mCampaign.endDateToday == 1)) {
			final String dateText = String.format("%s %s", mContext.getString(R.string.ending),
					mCampaign.end_time_formatted);

			final SpannableString spannableString = new SpannableString(dateText);
			final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					mContext.getResources().getColor(R.color.end_date_draveria_red));
			// lastIndexOf finds the time even if the label contains the same text; with label
			// "Ends" and time "today", the span covers indexes 5 to 10 of "Ends today".
			spannableString.setSpan(colorSpan,
					dateText.lastIndexOf(mCampaign.end_time_formatted),
					dateText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			mDate.setText(spannableString);
		}
	}

	private void displayVideo(String videoId) {

		// These settings stay on the WebView across refreshes; JavaScript and DOM storage are
		// enabled for the embedded player page.
		final WebSettings webSettings = campaignVideoWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		campaignVideoWebView.setVisibility(View.VISIBLE);

		campaignVideoWebView.setWebViewClient(new VideoWebClient(mContext));
		campaignVideoWebView.setWebChromeClient(new WebChromeClient());

		// The video id goes into the player page path, along with a fixed accent color parameter.
		campaignVideoWebView.loadUrl(
				String.format("https://player.vimeo.com/video/%s?color=52AF94", videoId));

		final ViewTreeObserver vto = campaignVideoWebView.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Keep the player at 16:9
				final int imageHeight = campaignVideoWebView.getWidth() * 9 / 16;
				final ViewGroup.LayoutParams layoutParams = campaignVideoWebView.getLayoutParams();
				layoutParams.height = imageHeight;
				// Setting the same params object again makes the view request a new layout with
				// the changed height.
				campaignVideoWebView.setLayoutParams(
						campaignVideoWebView.getLayoutParams());
				campaignVideoWebView.getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});
	}

	private void setXmasText(@Nullable final String xmasText) {
		// Text without a "%s" placeholder leaves the banner text as it was, whether from the
		// layout or from a previous campaign.
		if ((xmasText != null) && xmasText.contains("%s")) {
			final String moreText = mContext.getResources().getString(R.string.more_text);
			// The "%s" placeholder is replaced by an image, the appended "more" text is underlined
			final String text = xmasText + ' ' + moreText;
			// indexOf takes the first "%s". For "Win %s now" with "more", the text is "Win %s now
			// more", the image covers 4 to 6, and the underline and color cover 11 to 15.
			final int from = text.indexOf("%s");
			final int to = from + "%s".length();

			final SpannableString spannableString = new SpannableString(text);
			// The ImageSpan draws the drawable in place of the two placeholder characters.
			final ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.xmas_4x);

			spannableString.setSpan(imageSpan, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			final int length = spannableString.length();
			final int underlineStartPos = length - moreText.length();
			spannableString.setSpan(new UnderlineSpan(), underlineStartPos, length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			final int color =
					mContext.getResources().getColor(R.color.draveria_green);
			spannableString.setSpan(new ForegroundColorSpan(color), underlineStartPos,
					length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mXmasSpecialText.setText(spannableString);
		} else {
			return;
		}
	}
}

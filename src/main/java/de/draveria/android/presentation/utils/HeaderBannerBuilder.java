/*
 * Shows a header banner in a bottom sheet and tracks how the user leaves it. The constructor binds
 * the inflated views and sends a mark-as-read request. It starts loading the banner image,
 * configures the web view and, for a plain web URL, preloads an extended page. Only when the
 * bitmap arrives is the dialog created, shown and its BottomSheetBehavior captured. seeMore and
 * closeSheet rely on that state: seeMore either follows a deep link or expands the sheet to the
 * web view, and closeSheet dismisses and logs which kind of banner was closed.
 */
package de.draveria.android.presentation.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.data.entities.HeaderBanner;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.deeplinking.DeepLinkHandler;
import de.draveria.android.domain.web.DraveriaWebViewClient;
import de.draveria.android.logger.Log;
import de.draveria.android.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builder helper to popup a Header Banner.
 */
public class HeaderBannerBuilder {

    /**
     * Views from layout_header_banner, filled when ButterKnife.bind runs in the constructor; they
     * are nullable because the binding looks them up as optional.
     */
    @Nullable
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @Nullable
    @BindView(R.id.bannerImageView)
    ImageView bannerImageView;

    @Nullable
    @BindView(R.id.seeMoreButton)
    Button seeMoreButton;

    @Nullable
    @BindView(R.id.smallBannerLayout)
    View smallBannerLayout;

    @Nullable
    @BindView(R.id.lineView)
    View lineView;

    @Nullable
    @BindView(R.id.expandedWebView)
    WebView expandedWebView;

    /**
     * Assigned only in the image callback; seeMore's web branch uses it to expand and pin the
     * sheet.
     */
    private BottomSheetBehavior behavior;

    /**
     * Created in the image callback, so it stays null until the bitmap arrives; closeSheet checks
     * for that.
     */
    private BottomSheetDialog mBottomSheetDialog;

    @NonNull
    private final HeaderBanner mHeaderBanner;

    @NonNull
    private final Activity mActivity;

    /**
     * Binding must run before any field use below; the network call and image load finish later,
     * so the sheet appears after the constructor returns.
     */
    public HeaderBannerBuilder(@NonNull final Activity activity, @NonNull ViewGroup bgLayout, @NonNull HeaderBanner headerBanner) {
        mHeaderBanner = headerBanner;
        mActivity = activity;
        final LayoutInflater inflater = LayoutInflater.from(bgLayout.getContext());
        final View root = inflater.inflate(R.layout.layout_header_banner, bgLayout, false);
        ButterKnife.bind(this, root);

        // Marks the banner read as soon as the builder exists, whether or not the sheet is ever
        // shown; the outcome is only logged, and a missing body logs false.
        RetrofitClient.getInterface(activity).markAsRead(headerBanner.getMarkReadUrl()).enqueue(new Callback<BaseEntity>() {

            @Override
            public void onResponse(@NonNull Call<BaseEntity> baseEntityCall, @NonNull Response<BaseEntity> response) {
                BaseEntity body = response.body();
                Log.d("Response", "Success:" + (body != null && body.success));
            }

            @Override
            public void onFailure(@NonNull Call<BaseEntity> baseEntityCall, @NonNull Throwable throwable) {
                Log.e("Error", throwable.getLocalizedMessage());
            }
        });

        // The sheet is built and shown only in onResourceReady, so if the image never loads no
        // dialog appears and no screen view is sent.
        Glide.with(activity).asBitmap().load(headerBanner.getImageUrl())
            .apply(new RequestOptions().priority(Priority.IMMEDIATE)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                bannerImageView.setImageBitmap(bitmap);
                mBottomSheetDialog = new BottomSheetDialog(activity);
                mBottomSheetDialog.setContentView(root);
                mBottomSheetDialog.show();
                // After setContentView the root sits inside the dialog's sheet container, and
                // BottomSheetBehavior.from needs that parent, not root itself.
                behavior = BottomSheetBehavior.from((View) root.getParent());
                // Deep link is checked first, so a deep-link banner counts as such although it
                // also has a URL; only a banner with neither is static.
                if (mHeaderBanner.isDeepLink()) {
                    DraveriaTracker.sendScreenView(activity, "HeaderIconOverlayDeeplink");
                } else if (!TextUtils.isEmpty(mHeaderBanner.getUrl())) {
                    DraveriaTracker.sendScreenView(activity, "HeaderIconOverlayWebView");
                } else {
                    DraveriaTracker.sendScreenView(activity, "HeaderIconOverlayStatic");
                }
            }
        });

        titleTextView.setText(headerBanner.getTitle());

        // Configured even when no page will load; JavaScript is on and caching off, so each open
        // fetches the page again. Mixed content mode exists only from Lollipop on.
        WebSettings settings = expandedWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        Typeface fontRegular = FontUtils.loadFont(activity, R.font.font_regular);
        seeMoreButton.setTypeface(fontRegular);

        // An empty URL hides the button and divider but keeps their space; a deep-link URL matches
        // neither check, so those views keep their layout visibility.
        if (TextUtils.isEmpty(headerBanner.getUrl())) {
            seeMoreButton.setVisibility(View.INVISIBLE);
            lineView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(headerBanner.getUrl()) && !headerBanner.isDeepLink()) {

            seeMoreButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);

            // Adds three query parameters to the banner URL; if the URL already has a query they
            // follow it after '&', each value encoded by Uri.Builder.
            String dynamicUrl = Uri.parse(headerBanner.getUrl()).buildUpon()
                .appendQueryParameter("device", DeviceManager.getCurrentDeviceType(activity))
                .appendQueryParameter("appVersion", Utils.getApplicationVersion(activity))
                .appendQueryParameter("contentVersion", "android")
                .toString();

            expandedWebView.setWebViewClient(new DraveriaWebViewClient(activity));
            // Lets the page close itself: a window close request from the page dismisses the sheet
            // and logs a close event.
            expandedWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    closeSheet();
                    super.onCloseWindow(window);
                }
            });
            // Loading starts now, before seeMore makes the web view visible.
            expandedWebView.loadUrl(dynamicUrl);
        }
    }

    /**
     * Follows a deep link through the application context and closes the sheet, or swaps the small
     * banner for a full-height web view. Does nothing for an empty URL, and needs the dialog and
     * behavior set in the image callback.
     */
    @OnClick(R.id.seeMoreButton)
    public void seeMore() {
        if (TextUtils.isEmpty(mHeaderBanner.getUrl())) {
            return;
        }
        if (mHeaderBanner.isDeepLink()) {
            DeepLinkHandler handler = new DeepLinkHandler(seeMoreButton.getContext().getApplicationContext());
            handler.resolve(Uri.parse(mHeaderBanner.getUrl()));
            mBottomSheetDialog.dismiss();
            DraveriaTracker.sendEventHeaderBanner(mActivity, "HeaderBanner_followDeepLink");
        } else {
            expandedWebView.setVisibility(View.VISIBLE);
            expandedWebView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            smallBannerLayout.setVisibility(View.GONE);
            // Any drag is answered by expanding again, so the sheet cannot be pulled down while
            // the web view shows; leaving goes through the close button or the page.
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            DraveriaTracker.sendEventHeaderBanner(mActivity, "HeaderBanner_expandWebView");
        }
    }

    /**
     * Also reached from the page's close request. The null check covers a close before the image
     * has loaded; the event is logged either way, chosen in the same order as the screen view.
     */
    @OnClick(R.id.closeButton)
    public void closeSheet() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }

        if (mHeaderBanner.isDeepLink()) {
            DraveriaTracker.sendEventHeaderBanner(mActivity, "HeaderBanner_closeDeepLink");
        } else if (!TextUtils.isEmpty(mHeaderBanner.getUrl())) {
            DraveriaTracker.sendEventHeaderBanner(mActivity, "HeaderBanner_closeWebView");
        } else {
            DraveriaTracker.sendEventHeaderBanner(mActivity, "HeaderBanner_closeStaticOverlay");
        }
    }

}

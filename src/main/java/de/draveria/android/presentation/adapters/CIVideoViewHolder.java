/*
 * Plays a ContentInfusion's video in a WebView through a VideoController. On a tablet with a
 * square video it also shows the headline, body and divider in a text block whose height follows
 * the player. The holder listens on the default EventBus. Pause, resume and force-reset events act
 * on every registered holder, while reset and reload act only in the holder whose WebView hash
 * code matches the event. When the platform does not allow video, a fixed picture is shown and the
 * WebView is hidden.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.Divider;
import de.draveria.android.data.entities.Video;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.web.video.VideoController;
import de.draveria.android.transport.ForceResetVideoEvent;
import de.draveria.android.transport.PauseVideoEvent;
import de.draveria.android.transport.ReloadVideoEvent;
import de.draveria.android.transport.ResetVideoEvent;
import de.draveria.android.transport.ResumeVideoEvent;

public class CIVideoViewHolder extends ContentViewHolder {


    private static final String TAG = CIVideoViewHolder.class.getSimpleName();
    @Nullable
    @BindView(R.id.webview) WebView webView;
    @Nullable
    @BindView(R.id.percent_layout_parent) View pView;
    @Nullable
    @BindView(R.id.imageview) ImageView imageView;
    @Nullable
    @BindView(R.id.text_layout) View textLayout;
    @Nullable
    @BindView(R.id.headline) TextView headlineTextView;
    @Nullable
    @BindView(R.id.body) TextView bodyTextView;
    @Nullable
    @BindView(R.id.divider) View dividerView;

    /**
     * One controller per holder, built on this holder's WebView and reused for every bind;
     * refreshView configures it and loads the new video each time.
     */
    @NonNull private final VideoController mVideoController;

    /**
     * Writes the height into the existing layout params without requesting a layout; returning
     * true lets the pass draw.
     */
    @NonNull private final ViewTreeObserver.OnPreDrawListener mTextLayoutPreDrawListener = () -> {
        textLayout.getLayoutParams().height = webView.getHeight();
        return true;
    };

    public CIVideoViewHolder(@NonNull final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // From here on, every onEvent method below receives matching events posted on the default
        // bus while the holder's view is attached; it unregisters when the view is detached and
        // registers again when it is re-attached.
        EventBus.getDefault().register(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The check stops the first attach after the constructor's register from
                // registering a second time, which EventBus rejects with an exception.
                if (!EventBus.getDefault().isRegistered(CIVideoViewHolder.this)) {
                    EventBus.getDefault().register(CIVideoViewHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(CIVideoViewHolder.this);
            }
        });
        // The controller captures webView, so it must be created after ButterKnife.bind has
        // assigned that field.
        mVideoController = new VideoController(webView);
    }

    @Override
    public void refreshView(Content content, boolean isStagger, boolean isVideo) {
        // For video lists the percent container gets new full-width, wrap-content LinearLayout
        // params, replacing the ones it had.
        if (isVideo) {
            pView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (VideoController.isVideoEnabledOnPlatform()) {
            ContentInfusion contentInfusion = (ContentInfusion) content.getContent();
            mVideoController.configure();
            Video video = contentInfusion.getVideo();

            mVideoController.load(video);
            // The text block is filled only on a tablet with a square video; headline and body are
            // read without null checks, so such items need both.
            if (DeviceManager.isTablet(mContext) && video.isSquare()) {
                headlineTextView.setText(contentInfusion.getHeadline().getText());
                bodyTextView.setText(contentInfusion.getBody().getText());

                Divider divider = contentInfusion.getDivider();
                if (divider != null && divider.getColor() != null) {
                    dividerView.setBackgroundColor(Utils.getIntegerColor(mContext, divider.getColor()));
                }

                textLayout.setVisibility(View.VISIBLE);
                // This listener is registered only once per holder. On every draw it copies the
                // WebView height to the text block, so both stay the same height.
                textLayout.getViewTreeObserver().removeOnPreDrawListener(mTextLayoutPreDrawListener);
                textLayout.getViewTreeObserver().addOnPreDrawListener(mTextLayoutPreDrawListener);

            } else {
                textLayout.setVisibility(View.GONE);
            }
        } else {
            // The controller is not used here; the fallback picture stands in for the hidden
            // WebView.
            imageView.setImageResource(R.drawable.draveria_pic);
            webView.setVisibility(View.GONE);
        }
    }

    public void onEvent(PauseVideoEvent event) {
        mVideoController.pause();
    }

    public void onEvent(ResumeVideoEvent event) {
        mVideoController.resume();
    }

    /**
     * The event carries one WebView's hash code, so only the holder that owns that WebView resets
     * and all others ignore it.
     */
    public void onEvent(@NonNull ResetVideoEvent event) {
        if (event.mHashcode == webView.hashCode()) {
            mVideoController.reset();
        }
    }

    public void onEvent(@NonNull ReloadVideoEvent event) {
        if (event.mHashCode == webView.hashCode()) {
            mVideoController.reload();
        }
    }

    /**
     * Unlike ResetVideoEvent, this resets every registered holder regardless of hash code.
     */
    public void onEvent(ForceResetVideoEvent event) {
        mVideoController.reset();
    }
}

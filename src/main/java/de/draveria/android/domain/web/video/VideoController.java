/*
 * Shows a video in the given WebView by loading an embedded player page for the video's id, and
 * sizes the view once, just before its first draw. initialize installs the web client, enables
 * JavaScript and plugins, and registers a one-shot pre-draw listener. That listener reads the
 * Video stored by loadVideo, so loadVideo must run before the view's first pre-draw pass. pause,
 * resume and clear pass straight through to the WebView.
 */
package de.draveria.android.domain.web.video;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;

import de.draveria.domain.entities.campaign.ci.Video;
import de.draveria.shared.ContextExtensionsKt;

public class VideoController {

    private final WebView webView;
    /**
     * Set by loadVideo and read by the pre-draw listener to choose the sizing rule.
     */
    private Video video;

    public VideoController(WebView webView) {
        this.webView = webView;
    }

    private static String buildVideoUrl(String id) {
        return String.format("https://player.vimeo.com/video/%s?color=52AF94", id);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initialize() {
        webView.setWebViewClient(new VideoWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // size the player once, then stop listening
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // Square videos get an equal width and height: the current height in landscape,
                // the current width in portrait, so a 1080-wide portrait view becomes 1080 by
                // 1080.
                if (video.isSquare()) {
                    if (ContextExtensionsKt.isLandscape(webView.getContext())) {
                        params.width = webView.getHeight();
                        params.height = webView.getHeight();
                    } else {
                        params.height = webView.getWidth();
                        params.width = webView.getWidth();
                    }

                } else {
                    if (ContextExtensionsKt.isLandscape(webView.getContext())) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // calculate height for 16:9 ratio
                        params.height = (webView.getWidth() * 9) / 16;
                    }
                }
                webView.setLayoutParams(params);
                // Removing the listener keeps sizing to a single pass rather than repeating before
                // every later draw; returning true lets this frame draw.
                webView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public void loadVideo(Video video) {
        this.video = video;
        String id = video.getId();
        // A null or empty id loads nothing, but the video is still stored for sizing.
        if (!TextUtils.isEmpty(id)) {
            webView.loadUrl(buildVideoUrl(id));
        }
    }

    public void pause() {
        webView.onPause();
    }

    public void clear() {
        webView.loadUrl("about:blank");
    }

    public void resume() {
        webView.onResume();
    }
}

/*
 * Shows a full-screen consent page in a WebView that the back key cannot close. The screen ends
 * only when the page calls dismiss through the JavaScript bridge, or when a WebErrorEvent arrives
 * on the EventBus. onCreate records that consent was shown, configures the WebView and builds an
 * https URL from the resolved host, the device type, the app version and a legacy flag. The bridge
 * also passes the page's data maps to the tracker. EventBus registration and tracking start in
 * onStart and stop in onStop, and every pause starts the controller's timeout.
 */
package de.draveria.android.presentation.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.draveria.android.HostResolver;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentInformationManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.domain.web.ConsentClient;
import de.draveria.android.domain.web.DraveriaWebPage;
import de.draveria.android.transport.WebErrorEvent;

import java.util.Map;

import javax.inject.Inject;

public class ItalyHardConsentActivity extends BaseActivity implements Injectable {

    public ItalyHardConsentActivity() {
    }

    @Inject
    ItalyConsentSyncManager mSyncManager;
    @Inject
    ItalyConsentController mConsentController;

    @Inject
    ItalyConsentInformationManager mInformationManager;

    private static final String JS_INTERFACE_NAME = "DraveriaConsentInterface";

    @Inject
    SettingsPersistence mSettingsPersistence;

    @Nullable
    @BindView(android.R.id.content)
    View contentView;

    @Nullable
    @BindView(R.id.webview)
    WebView mWebView;

    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ButterKnife.bind, because binding searches the window's
        // decor view.
        setContentView(R.layout.activity_italy_hard_consent);

        ButterKnife.bind(this);

        // The shown flag is set before the page loads, so it is recorded even if loading later
        // fails.
        syncScreenView();

        try {
            // CookieSyncManager.getInstance throws IllegalStateException unless an instance was
            // created earlier; catching it lets the page load anyway.
            CookieSyncManager.getInstance().sync();
        } catch (final IllegalStateException e) {
            // a failed cookie sync is ignored
        }

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);

        // On KitKat and later, the web view is pushed down by status_bar_height. The new
        // FrameLayout params replace any the layout set, which assumes the parent is a
        // FrameLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            final int topOffset = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
            params.setMargins(0, topOffset, 0, 0);
            mWebView.setLayoutParams(params);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                // The progress bar is optional in the layout, so progress updates are simply
                // dropped when it is missing.
                if (mProgressBar == null) return;
                // Progress 40 shows the bar only if it is GONE, so an INVISIBLE bar stays hidden;
                // progress 100 hides it again.
                if (newProgress < 100 && mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // The page reaches these methods as window.DraveriaConsentInterface. Renaming the constant
        // breaks the page's calls.
        mWebView.addJavascriptInterface(new DraveriaConsentInterface(this), JS_INTERFACE_NAME);
        mWebView.setWebViewClient(new ConsentClient(this));
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        // Sent as isAndroidLegacy: "0" on KitKat and later, "1" below KitKat.
        String isAndroidLegacy;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isAndroidLegacy = "0";
        } else {
            isAndroidLegacy = "1";
        }

        final Uri consentUri = new Uri.Builder()
                .scheme("https")
                .authority(HostResolver.getHost(this))
                .appendQueryParameter("device", DeviceManager.getCurrentDeviceType(this))
                .appendQueryParameter("appVersion", Utils.getApplicationVersion(this))
                .appendQueryParameter("isAndroidLegacy", isAndroidLegacy)
                .path(DraveriaWebPage.HARD_CONSENT_OVERLAY.getPath())
                .build();

        mWebView.loadUrl(consentUri.toString());
    }

    /**
     * Only sets the consent-shown flag in settings, which requires injection to have finished
     * before onCreate.
     */
    private void syncScreenView() {
        mSettingsPersistence.setConsentShownFlag();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with unregister in onStop, so web error events only reach the
        // activity while it is started.
        EventBus.getDefault().register(this);
        DraveriaTracker.startActivityTracking(this, "ItalyHardConsent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the one before the activity finishes.
        mConsentController.startTimeOut();
    }

    /**
     * This EventBus version finds handlers by the method name onEvent, so renaming it stops error
     * delivery. Any WebErrorEvent closes the consent screen.
     */
    public void onEvent(final WebErrorEvent event) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        DraveriaTracker.stopActivityTracking(this);
    }

    @Override
    public void onBackPressed() {
        //disable back button
    }

    public class DraveriaConsentInterface {

        private final Activity mActivity;

        DraveriaConsentInterface(Activity activity) {
            mActivity = activity;
        }

        /**
         * JavaScript calls arrive on a WebView background thread, not the UI thread. The bridge
         * passes only strings, so the page sends its data as a JSON object string. A null string is
         * ignored.
         */
        @JavascriptInterface
        public void sendDataMap(@Nullable String data) {
            if (data != null) {
                // Gson parses '{"a":1}' into a map with a -> 1.0, because untyped numbers become
                // Double. Malformed JSON throws JsonSyntaxException on the bridge thread.
                DraveriaTracker.forwardEventToDataLayer(mActivity,
                        new Gson().<Map<String, Object>>fromJson(data, new TypeToken<Map<String, Object>>() {}.getType()));
            }
        }

        @JavascriptInterface
        public void dismiss() {
            // This is how the page closes the screen, since the back key is disabled.
            mActivity.finish();
        }
    }

}

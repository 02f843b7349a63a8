/*
 * Shows a consent overlay. onCreate marks the overlay as shown and turns the body text into a
 * spannable whose clickable parts open the privacy policy or the newsletter settings in
 * WebViewActivity. Confirming shows the progress bar and asks the information manager to send the
 * confirmation. Results arrive as EventBus events, and the onEvent methods then hide the progress
 * bar and either finish or show an error. The activity listens on the bus only between onStart and
 * onStop, and back is disabled.
 */
package de.draveria.android.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.POStringMatcher;
import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentInformationManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.domain.web.DraveriaWebPage;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.transport.ConsentConfirmedEvent;
import de.draveria.android.transport.ConsentNeededErrorEvent;
import de.draveria.android.transport.ConsentSendErrorEvent;
import de.draveria.android.transport.UserConsentNeededEvent;

import javax.inject.Inject;

public class ItalyConsentActivity extends BaseActivity implements Injectable {
    /**
     * This request code ties the newsletter page's result back to onActivityResult. The privacy
     * page is opened without a result and does not use it.
     */
    private static final int REQUEST_CODE_NEWSLETTER_PAGE = 0x1003;


    @Nullable
    @BindView(R.id.bodyTextView)
    TextView bodyTextView;

    @BindView(R.id.confirm_button)
    @Nullable
    Button confirmButton;

    @BindView(android.R.id.content)
    @Nullable
    View contentView;

    @Inject
    ItalyConsentController mConsentController;
    @Inject
    ItalyConsentInformationManager mInformationManager;
    @BindView(R.id.progressBar)
    @Nullable
    ProgressBar mProgressBar;
    @Inject
    SettingsPersistence mSettingsPersistence;
    @Inject
    ItalyConsentSyncManager mSyncManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_italy_consent);

        ButterKnife.bind(this);

        // Set on every creation, including recreation after a configuration change, before any
        // user action.
        mSettingsPersistence.setConsentShownFlag();

        String bodyTextFull = getString(R.string.NewsletterConsentOverlayText);

        POStringMatcher poStringMatcher = new POStringMatcher();

        // POStringMatcher builds the spannable text and calls back with the view and an index for
        // each tap, which handleTextClick then routes.
        bodyTextView.setText(
                poStringMatcher.buildSpannableString(
                        bodyTextFull, (v, index) -> handleTextClick(v, index)
                )
        );
        // Links take the body's own text color, so they do not stand out by color.
        bodyTextView.setLinkTextColor(bodyTextView.getCurrentTextColor());
        // Without LinkMovementMethod, a TextView does not deliver taps on clickable spans.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        confirmButton.setTypeface(FontUtils.loadFont(this, R.font.font_regular));
    }

    private void handleTextClick(View view, int index) {
        // Index 1 opens the privacy policy; every other index, including 0, opens the newsletter
        // settings.
        if (index == 1) {
            DraveriaTracker.sendEventClickPrivacyTop(this);
            startPrivacyPolicyWebView();
        } else {
            onNewslettersClicked();
        }
    }

    private void onNewslettersClicked() {
        DraveriaTracker.sendEventConsentNewsletterSettings(this);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_path", DraveriaWebPage.MY_NEWSLETTERS.getPath());
        intent.putExtra("extra_title", getString(DraveriaWebPage.MY_NEWSLETTERS.getTitleId()));
        intent.putExtra("extra_from_newsletters_popup", true);
        // Started for a result so that returning from the newsletter page triggers a new consent
        // check in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_NEWSLETTER_PAGE);
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmButtonClicked() {
        mProgressBar.setVisibility(View.VISIBLE);
        DraveriaTracker.sendEventConsentConfirm(this);
        mInformationManager.sendConfirmation();
    }

    public void onEvent(@NonNull UserConsentNeededEvent event) {
        mProgressBar.setVisibility(View.GONE);

        BaseEntity response = event.getResponse();
        // Finishes only on a non-null, unsuccessful response. A null or successful response leaves
        // the overlay open with the progress bar hidden.
        if (response != null && !response.success) {
            finish();
        }
    }

    public void onEvent(@NonNull ConsentSendErrorEvent event) {
        mProgressBar.setVisibility(View.GONE);

        MessageUtils.showSnackBar(
                contentView,
                getString(R.string.message_error)
        );
    }

    public void onEvent(@NonNull ConsentNeededErrorEvent event) {
        mProgressBar.setVisibility(View.GONE);

        MessageUtils.showSnackBar(
                contentView,
                getString(R.string.message_error)
        );
    }

    public void onEvent(@NonNull ConsentConfirmedEvent event) {
        mProgressBar.setVisibility(View.GONE);

        BaseEntity response = event.getResponse();
        // A missing response is treated as a generic error rather than as success.
        if (response == null) {
            MessageUtils.showSnackBar(
                    contentView,
                    getString(R.string.message_error)
            );
            return;
        }

        if (response.success) {
            finish();
        } else {
            // Otherwise the response's error list is shown and the overlay stays open for another
            // attempt.
            MessageUtils.showErrorMessage(
                    this,
                    contentView,
                    response.errors
            );
        }
    }

    private void startPrivacyPolicyWebView() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_path", DraveriaWebPage.PRIVACY_POLICY.getPath());
        intent.putExtra("extra_title", getString(R.string.NewsletterConsentOverlayTextLink));

        // custom settings
        intent.putExtra("extra_from_newsletters_popup", true);

        transitionToActivity(intent);
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClicked() {
        DraveriaTracker.sendEventConsentClose(this);
        finish();
    }

    /**
     * Back is swallowed, so the user must confirm, close, or leave through a link.
     */
    @Override
    public void onBackPressed() {
        // no-op
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored: any return from the newsletter page, even a cancelled one,
        // shows progress and re-checks whether consent is needed.
        if (requestCode == REQUEST_CODE_NEWSLETTER_PAGE) {
            mProgressBar.setVisibility(View.VISIBLE);
            mSyncManager.checkUserConsentNeeded();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This pairs with the unregister in onStop, so events posted while the overlay is stopped
        // are not received here.
        EventBus.getDefault().register(this);
        DraveriaTracker.startActivityTracking(this, "ItalyConsent");
        DraveriaTracker.sendEventConsentShow(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause, including leaving for a web page, starts the controller's timeout.
        mConsentController.startTimeOut();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        DraveriaTracker.stopActivityTracking(this);
    }
}

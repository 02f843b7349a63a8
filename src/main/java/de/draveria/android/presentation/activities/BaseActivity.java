/*
 * Base activity for screens that share toolbar styling, locale wrapping, screen transitions and a
 * network indicator. While resumed it holds a registered connectivity receiver that calls
 * updateNetworkIndicator, which does nothing here, so subclasses override it. onStart reports the
 * current state once, so the indicator is right before the first broadcast. It also handles
 * deep-link and remote-configuration events, storing the latter through the injected persistence.
 */
package de.draveria.android.presentation.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.oneapplication.OneApp;
import de.draveria.shared.ContextExtensionsKt;
import de.draveria.android.transport.DeepLinkResolvedEvent;
import de.draveria.android.transport.RemoteConfigurationEvent;
import app.sharing.LoginPromptState;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity {

    @Inject
    RemoteConfigurationPersistence mRemoteConfigurationPersistence;

    @Nullable
    private ConnectivityReceiver mConnectivityReceiver;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the toolbar must be installed as the support action bar before
     * getSupportActionBar can return it to enable the Up button.
     */
    protected void setupCustomActionBar(@NonNull final Toolbar toolbar) {
        setSupportActionBar(toolbar);
        invertStatusBarColor(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        modifyStatusBarColor();
        applyFontForToolbarTitle(toolbar);
    }

    public static void applyFontForToolbarTitle(final Toolbar toolbar) {
        FontUtils.applyFontForToolbarTitle(toolbar);
    }

    /**
     * ORs the light-status-bar flag into the view's existing flags, keeping the others, so status
     * bar icons draw dark; below API 23 nothing changes.
     */
    protected void invertStatusBarColor(@NonNull final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = view.getSystemUiVisibility();
            color = color | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(color);
        }
    }

    /**
     * The new screen swipes in here and swipes out again in finishWithTransition.
     */
    protected void transitionToActivity(final Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.swipe_in, R.anim.dialog_hide);
    }

    public void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.dialog_show, R.anim.swipe_out);
    }

    protected void modifyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour changes only on API 21+ and only once the prompt state reports
            // its text as checked. It is purple while the prompt should show, otherwise the
            // primary dark colour.
            final LoginPromptState timeMachine = ((OneApp) getApplication()).getTimeMachine();
            if (timeMachine.getTextChecked()) {
                final Window window = getWindow();
                final int colorResourceId = (timeMachine.getShouldShowPrompt()) ? R.color.purple : R.color.color_primary_dark;
                window.setStatusBarColor(getResources().getColor(colorResourceId));
            }
        }
    }

    @Override
    protected void attachBaseContext(@NonNull final Context base) {
        // Wraps the base context with the app's current locale, so every resource this activity
        // loads resolves in that locale.
        super.attachBaseContext(ContextExtensionsKt.withLocale(base, Utils.getCurrentLocale(base)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateNetworkIndicator(Utils.isOnline(getApplication()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mConnectivityReceiver = new ConnectivityReceiver();
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on resume and unregistered on pause, so the receiver exists only while in the
        // foreground and each resume creates a fresh one.
        registerReceiver(mConnectivityReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mConnectivityReceiver != null) {
            unregisterReceiver(mConnectivityReceiver);
            mConnectivityReceiver = null;
        }
    }

    public void updateNetworkIndicator(boolean isOnline) {
    }

    public void onEvent(@NonNull final DeepLinkResolvedEvent deepLinkResolvedEvent) {
        // Matches by substring of the target class name. If it contains this activity's simple
        // name, this activity adopts the intent and recreates itself; otherwise the target is
        // started.
        if (deepLinkResolvedEvent.getIntent().getComponent().getClassName().contains(this.getClass().getSimpleName())) {
            setIntent(deepLinkResolvedEvent.getIntent());
            recreate();
        } else {
            startActivity(deepLinkResolvedEvent.getIntent());
        }
    }

    public void onEvent(@NonNull final RemoteConfigurationEvent remoteConfigurationEvent) {
        // Null features are ignored, leaving the stored configuration unchanged.
        if (remoteConfigurationEvent.getFeatures() != null) {
            mRemoteConfigurationPersistence.updateConfiguration(remoteConfigurationEvent.getFeatures());
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(@NonNull final Context context, final Intent intent) {
            updateNetworkIndicator(Utils.isOnline(context));
        }
    }

}

/*
 * Shows the notification preference screen with a toolbar and leaves through a custom exit
 * animation. A footer is visible only while the system reports notifications as blocked for the
 * app, and tapping it opens the system notification settings. The check runs again in every
 * onResume, so the footer updates after the user returns from those settings. Between onStart and
 * onStop the activity listens to the default shared preferences and passes changes of the
 * push-enabled key to PushNotificationTracking. onPause and onResume also forward the lifecycle to
 * the Adjust SDK.
 */
package de.draveria.android.presentation.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.PushNotificationTracking;
import de.draveria.android.domain.deeplinking.DraveriaProtocolUriBuilder;

public class SettingsActivity extends AppCompatPreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * overridePendingTransition must come right after finish to replace the default exit
     * animation; the back button and Up both leave this way.
     */
    private void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.dialog_show, R.anim.swipe_out);
    }

    @Nullable
    @BindView(R.id.txt_settings_footer)
    TextView footerText;

    @OnClick(R.id.txt_settings_footer)
    public void onFooterTextClick() {
        startActivity(Utils.getNotificationsSettingsIntent(getApplicationContext()));
    }

    /**
     * NotificationManagerCompat reports whether notifications are blocked for the app at system
     * level; the footer shows only in that case.
     */
    private void initFooterText() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onBackPressed() {
        finishWithTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle(R.string.notifications);
        super.addPreferencesFromResource(R.xml.preferences);
        // setContentView runs before ButterKnife.bind so the toolbar and footer exist when they
        // are looked up.
        super.setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar; the flag is ORed in so other visibility flags stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = toolbar.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            toolbar.setSystemUiVisibility(flags);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FontUtils.applyFontForToolbarTitle(toolbar);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up starts the declared parent activity with the main-menu deep link as its data;
            // CLEAR_TOP closes activities stacked above a running parent instance instead of
            // stacking a new one on top.
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            upIntent.setData(DraveriaProtocolUriBuilder.generateMainMenuLink());
            upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(upIntent);
            finishWithTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
        initFooterText();
    }

    @Override
    public void onSharedPreferenceChanged(@NonNull SharedPreferences sharedPreferences, @NonNull String key) {
        // Only the push-enabled key is forwarded; a key missing from the preferences is read as
        // false.
        if (key.equals(getString(R.string.key_push_enabled))) {
            PushNotificationTracking.setPushEnabled(
                    this,
                    sharedPreferences.getBoolean(key, false)
            );
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so changes are handled only while the
        // activity is visible.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

}

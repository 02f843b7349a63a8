/*
 * Starts and ends activities for up-navigation, self-restart and fade-transition switches.
 */
package de.draveria.android;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;

import de.draveria.android.presentation.activities.ClubBaseActivity;

public final class NavigationHelper {

  public static void navigateUp(ClubBaseActivity activity) {
    // The parent intent comes from the activity's declared parent, so the activity must declare
    // one for the flags below to be added.
    Intent intent = NavUtils.getParentActivityIntent(activity);
    startNewTask(activity, intent);
  }

  public static void restartActivity(Activity activity) {
    final Intent intent = activity.getIntent();
    // CLEAR_TOP, so restarting reuses the back stack instead of stacking a copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.finish();
    activity.startActivity(intent);
  }

  public static void startWithFadeTransition(Activity oldActivity, Intent intent) {
    oldActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    oldActivity.startActivity(intent);
    oldActivity.finish();
  }

  private static void startNewTask(ClubBaseActivity activity, Intent intent) {
    // NEW_TASK together with CLEAR_TOP starts the parent in a task and clears whatever sits above
    // it. The activity is told about the navigation only after the start.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    activity.onNavigatedUp();
  }
}

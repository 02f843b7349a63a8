/*
 * Dagger AndroidInjector that injects the members of PushNotificationSettingsActivity instances.
 */
package di2;

import de.draveria.android.presentation.activities.PushNotificationSettingsActivity;

public interface PushNotificationSettingsComponent extends dagger.android.AndroidInjector<PushNotificationSettingsActivity> {}

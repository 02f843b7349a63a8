/*
 * Dagger AndroidInjector that injects the members of ClubAppStartMessageDialogFragment instances.
 */
package di2;

import de.draveria.android.appstartmessage.ClubAppStartMessageDialogFragment;

public interface ClubAppStartMessageDialogComponent extends dagger.android.AndroidInjector<ClubAppStartMessageDialogFragment> {}

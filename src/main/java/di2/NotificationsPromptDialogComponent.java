/*
 * Dagger AndroidInjector that injects the members of NotificationsPromptDialog instances.
 */
package di2;

import app.rating2.NotificationsPromptDialog;

public interface NotificationsPromptDialogComponent extends dagger.android.AndroidInjector<NotificationsPromptDialog> {}

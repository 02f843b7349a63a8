/*
 * Action that makes the reducer show the change-email form.
 */
package de.draveria.domain.doi

object ShowChangeEmailForm : DoubleOptInAction()

/*
 * Action that makes the reducer raise showMainScreen for one step.
 */
package de.draveria.domain.doi

object GoBack : DoubleOptInAction()

/*
 * Action requesting another confirmation mail; the reducer shows loading for it.
 */
package de.draveria.domain.doi

object ResendEmail: DoubleOptInAction()

/*
 * Event kinds for One analytics, typed as ClubEventProvider values.
 */
package de.draveria.shared.domain.analytics.segment

import analytics.ClubEventProvider

enum class OneEventType : ClubEventProvider {
    ORDER_COMPLETED, PLACEHOLDER
}

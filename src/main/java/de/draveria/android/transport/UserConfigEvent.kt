/*
 * Wraps a UserConfig as an event value with value-based equality.
 */
package de.draveria.android.transport

import de.draveria.domain.user.UserConfig

data class UserConfigEvent(val userConfig: UserConfig)

/*
 * Formats a count of seconds as zero-padded minutes and seconds, e.g. 125 gives 02:05.
 */
package app.ui.util

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Minutes are not capped at 59, so 3725 gives 62:05.
 */
fun formatMinutesSeconds(durationSec: Int) =
    "%02d:%02d".format(
        durationSec.toDuration(DurationUnit.SECONDS).inWholeMinutes,
        durationSec.toDuration(DurationUnit.SECONDS).inWholeSeconds % 60
    )

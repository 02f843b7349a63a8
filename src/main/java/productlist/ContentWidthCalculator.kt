/*
 * Computes the width left for grid content: the portrait screen width minus an outer margin on
 * each side and a gap between each pair of adjacent columns. The gaps are read once at
 * construction. The span count and the tablet check are read again on every access of
 * availableWidth.
 */
package productlist

import android.content.Context
import com.callaria.android.base.portraitScreenWidth as getPortraitScreenWidth
import de.draveria.shared.isTablet
import app.nav.AnimIds
import app.nav.DimenRes

class ContentWidthCalculator(private val context: Context) {
    private val horizontalGap = context.resources.getDimensionPixelSize(DimenRes.gridMargin)
    private val verticalGap = context.resources.getDimensionPixelSize(DimenRes.gridTabletGap)

    val availableWidth: Int
        get() {
            val spanCount = (context.resources.getInteger(AnimIds.gridSpanCount))
            val spans = (horizontalGap / 2)

            // On a phone with gridMargin 16 and 2 spans, padding is 32 + 1*8 = 40, so 1080 gives
            // 1040. On a tablet with gridTabletGap 12 and 3 spans, padding is 32 + 24 = 56.
            val paddings = if (!context.isTablet()) {
                (horizontalGap * 2) + ((spanCount - 1) * spans)
            } else {
                (horizontalGap * 2) + ((spanCount - 1) * verticalGap)
            }

            return context.getPortraitScreenWidth() - paddings
        }
}

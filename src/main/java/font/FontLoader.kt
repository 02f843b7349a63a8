package font

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import app.campaign2.FontRes

/**
 * Loads the app's fonts from the font resources and applies them to views the platform styles
 * itself.
 */
object FontLoader {

    fun load(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    /**
     * Sets the title font on the toolbar's title and subtitle views.
     */
    fun applyTo(toolbar: Toolbar) {
        val typeface = ResourcesCompat.getFont(toolbar.context, FontRes.titleFont)
        for (index in 0 until toolbar.childCount) {
            (toolbar.getChildAt(index) as? TextView)?.typeface = typeface
        }
    }
}

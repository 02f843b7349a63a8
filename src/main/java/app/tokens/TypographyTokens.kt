package app.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The design tokens of the type scale, one per AppTypography slot (read by the bea AppTheme).
 * Light and Bold variants differ only in weight; TopLine captions are spaced out.
 */
object TypographyTokens {
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_01_TABLET = TextStyle(fontSize = 48.sp, lineHeight = 56.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_02_TABLET = TextStyle(fontSize = 40.sp, lineHeight = 48.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_03_TABLET = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_01_MOBILE = TextStyle(fontSize = 36.sp, lineHeight = 44.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_02_MOBILE = TextStyle(fontSize = 30.sp, lineHeight = 38.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_03_MOBILE = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_04 = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_HEADLINE_05 = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_01_TABLET = TextStyle(fontSize = 40.sp, lineHeight = 48.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_02_TABLET = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_01_MOBILE = TextStyle(fontSize = 30.sp, lineHeight = 38.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_02_MOBILE = TextStyle(fontSize = 26.sp, lineHeight = 34.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_03 = TextStyle(fontSize = 22.sp, lineHeight = 30.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_04 = TextStyle(fontSize = 18.sp, lineHeight = 26.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_DISPLAY_05 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)
    val DESIGN_TOKEN_TYPIGRAPHY_CAPTION_01_LIGHT = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Light)
    val DESIGN_TOKEN_TYPIGRAPHY_CAPTION_01_BOLD = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_CAPTION_02_LIGHT = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Light)
    val DESIGN_TOKEN_TYPIGRAPHY_CAPTION_02_BOLD = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_CAPTION_TOP_LINE_01 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    val DESIGN_TOKEN_TYPIGRAPHY_CAPTION_TOP_LINE_02 = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    val DESIGN_TOKEN_TYPIGRAPHY_SUBTITLE_01_LIGHT = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Light)
    val DESIGN_TOKEN_TYPIGRAPHY_SUBTITLE_02_LIGHT = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Light)
    val DESIGN_TOKEN_TYPIGRAPHY_PARAGRAPH_01_LIGHT = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Light)
    val DESIGN_TOKEN_TYPIGRAPHY_PARAGRAPH_02_LIGHT = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Light)
    val DESIGN_TOKEN_TYPIGRAPHY_SUBTITLE_01_BOLD = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_SUBTITLE_02_BOLD = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_PARAGRAPH_01_BOLD = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val DESIGN_TOKEN_TYPIGRAPHY_PARAGRAPH_02_BOLD = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
}

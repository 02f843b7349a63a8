/*
 * Holds a fixed palette of Compose colors as ARGB literals in one object, so every use reads the
 * same shared instances.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AppColors2 {
    val lightPink = Color(0xFFD1E8E3)
    val softPink = Color(0xFF8EC5B7)
    val deepRed = Color(0xFF5F8B80)
    val lightGrey = Color(0xFFE9E9E9)
    val paleGreen = Color(0xFFC6C6C7)
    val mintGreen = Color(0xFF8D8D8E)
    val darkGreen = Color(0xFF565657)
    val blueGrey = Color(0xFF1D1D1F)
    val white = Color(0xFFFFFFFF)
    val cream = Color(0xFFF9F8F6)
    val paleGrey = Color(0xFFECF6F1)
    val taupe = Color(0xFFA0D3BA)
    val slate = Color(0xFF42A675)
    val peach = Color(0xFFFFF6E6)
    val apricot = Color(0xFFFFD380)
    val sand = Color(0xFFFFA800)
    val ivory = Color(0xFFFDEBEB)
    val pearl = Color(0xFFF49C9C)
    val linen = Color(0xFFF24F2B)
    /**
     * Only this entry has an alpha byte below FF (0x33), so it draws partly transparent; every
     * other color here is fully opaque.
     */
    val shadow = Color(0x33020202)
}

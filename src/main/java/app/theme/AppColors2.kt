package app.theme

import app.paint.y0_2

object AppColors2 {
    val lightPink = y0_2.d(0xFFD1E8E3)
    val softPink = y0_2.d(0xFF8EC5B7)
    val deepRed = y0_2.d(0xFF5F8B80)
    val lightGrey = y0_2.d(0xFFE9E9E9)
    val paleGreen = y0_2.d(0xFFC6C6C7)
    val mintGreen = y0_2.d(0xFF8D8D8E)
    val darkGreen = y0_2.d(0xFF565657)
    val blueGrey = y0_2.d(0xFF1D1D1F)
    val white = y0_2.d(0xFFFFFFFF)
    val cream = y0_2.d(0xFFF9F8F6)
    val paleGrey = y0_2.d(0xFFECF6F1)
    val taupe = y0_2.d(0xFFA0D3BA)
    val slate = y0_2.d(0xFF42A675)
    val peach = y0_2.d(0xFFFFF6E6)
    val apricot = y0_2.d(0xFFFFD380)
    val sand = y0_2.d(0xFFFFA800)
    val ivory = y0_2.d(0xFFFDEBEB)
    val pearl = y0_2.d(0xFFF49C9C)
    val linen = y0_2.d(0xFFF24F2B)
    /**
     * Unlike every other entry, this one is built with b rather than d, and its leading byte is 33
     * instead of FF.
     */
    val shadow = y0_2.b(0x33020202)
}

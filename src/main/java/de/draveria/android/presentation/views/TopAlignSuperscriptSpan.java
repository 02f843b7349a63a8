package de.draveria.android.presentation.views;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class TopAlignSuperscriptSpan extends SuperscriptSpan {

    protected float textScale = 1.0f;
    protected float alignRatio = 0.0f;

    /**
     * Constructs a TopAlignSuperscriptSpan with custom alignment &amp; a text scaling factor.
     *
     * @param alignRatio is the ratio of ascent to descent to align on. Must be on (0, 1).
     * @param textScale  is the text scaling factor.
     */
    public TopAlignSuperscriptSpan(float alignRatio, float textScale) {
        // Ratios outside (0, 1) keep 0, which means top alignment.
        if (alignRatio > 0 && alignRatio < 1) {
            this.alignRatio = alignRatio;
        }

        this.textScale = textScale;
    }

    /**
     * Updates the rendering properties of the span to display correctly.
     *
     * @param tp is the graphic parameters to apply to the source.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        // Read before resizing, because setTextSize changes the ascent.
        float sourceAscent = tp.ascent();
        tp.setTextSize(tp.getTextSize() * textScale);
        float superscriptAscent = tp.getFontMetrics().ascent;
        // Ascents are negative, so a negative shift raises the text. For example, ascent -40 at
        // scale 0.5 gives -20; ratio 0 adds -40 - (-20) = -20, aligning the tops.
        tp.baselineShift = (int) (tp.baselineShift + (sourceAscent - (sourceAscent * alignRatio) - (superscriptAscent - (superscriptAscent * alignRatio))));
    }

    /**
     * Updates the rendering properties of the span to estimate the size correctly.
     *
     * @param tp graphic parameters
     */
    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring with the same size and shift keeps the layout consistent with drawing.
        updateDrawState(tp);
    }
}

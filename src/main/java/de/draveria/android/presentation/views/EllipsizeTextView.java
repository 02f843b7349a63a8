/*
 * A text view that, before each draw, cuts long text down to a target line count and ends it with
 * an underlined suffix from attribute 3 of the EllipsizeTextView styleable. The target is the
 * count given to setLines or, without one, how many lines fit the view's height. Nothing is cut at
 * five lines or fewer. onDraw re-runs the check, so text set later is trimmed on its next frame.
 */
package de.draveria.android.presentation.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import de.draveria.android.R;

@SuppressWarnings("deprecation")
public class EllipsizeTextView extends AppCompatTextView {

    private static final int MAX_ELLIPSIZE_LINES = 5;

    @Nullable
    private String mContentMore = null;

    /**
     * Maximum number of lines of text to display at once.
     */
    private int lines;

    public EllipsizeTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EllipsizeTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * defStyleRes is dropped; this delegates to the three-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EllipsizeTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    private void init(@Nullable AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView, 0, 0);
            try {
                mContentMore = a.getString(3);
            } finally {
                a.recycle();
            }
        }
        // TextView already implements the pre-draw listener, so the view registers itself.
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        try {
            // Without a set count, a 300-pixel view with 50-pixel lines gives 6; any exception
            // while trimming is printed and drawing continues.
            int currentLines = lines == 0 ? getHeight() / getLineHeight() : lines;
            if(performTrim(currentLines)) return super.onPreDraw();
        } catch (Exception e) {
            e.printStackTrace();
            return super.onPreDraw();
        }
        return super.onPreDraw();
    }

    private boolean performTrim(int currentLines) {
        if (currentLines > MAX_ELLIPSIZE_LINES && getLayout() != null) {

            if (currentLines != getLayout().getLineCount()) {
                currentLines -= 1;
            }

            int index = getLayout().getLineEnd(currentLines);
            int lengthContentMore = mContentMore.length();

            // Trims only if the cut leaves room for the suffix and the text runs past the target.
            // Example: line end 120 and a 10-character suffix keep the first 110 characters, cut
            // back to just after the last space, then add the suffix; with no space only the
            // suffix remains.
            boolean hasToTrim = index > 0 && index > lengthContentMore && index - lengthContentMore < getText().toString().length()
                    && getLayout().getLineCount() > currentLines;

            if (hasToTrim) {
                String newText = getText().toString().substring(0, index - lengthContentMore);
                newText = newText.substring(0, newText.lastIndexOf(" ") + 1);
                newText += mContentMore;

                SpannableString spannableString = new SpannableString(newText);
                int length = newText.length();
                // The suffix span is underlined and takes the current text colour.
                int start = newText.lastIndexOf(mContentMore);
                spannableString.setSpan(new UnderlineSpan(), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getCurrentTextColor()), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                setText(spannableString);
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        onPreDraw();
        super.onDraw(canvas);
    }

    /**
     * Only stores the count used for trimming; it is not passed on to TextView.
     */
    @Override
    public void setLines(int lines) {
        this.lines = lines;
    }
}

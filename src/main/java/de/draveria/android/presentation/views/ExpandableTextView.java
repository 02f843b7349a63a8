/*
 * A text view that switches between the full text and a collapsed form limited to a default line
 * count and ending in a coloured, underlined suffix. The suffix, its colour and the default count
 * (2 when absent) come from the EllipsizeTextView styleable. The first pre-draw captures the
 * current text and collapses it, and later pre-draws trim again while collapsed. toggle flips the
 * state, and ellipsize replaces the text and collapses it.
 */
package de.draveria.android.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import de.draveria.android.R;

public class ExpandableTextView extends AppCompatTextView {

    private int mMaxLines;
    private int mColorMore;
    @Nullable private String mContentMore = null;
    /**
     * The full text, kept so that expanding can restore what trimming cut away.
     */
    private String mOriginalText;
    private int defaultLines;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView, 0, 0);
            try {
                mContentMore = a.getString(3);
                mColorMore = a.getColor(2, getCurrentTextColor());
                defaultLines = a.getInt(1, 2);
            } finally {
                a.recycle();
            }
        }
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    /**
     * mMaxLines equal to defaultLines marks the collapsed state; it starts at 0, so with a default
     * of 2 the first call collapses. Text with fewer lines than the default is left as is.
     */
    public void toggle() {

        if (TextUtils.isEmpty(mOriginalText)) {
            mOriginalText = getText().toString();
        }

        if (getLayout() != null && getLayout().getLineCount() < defaultLines)
            return;

        if (mMaxLines == defaultLines) {
            mMaxLines = Integer.MAX_VALUE;
            setText(mOriginalText);
            setMaxLines(mMaxLines);
        } else {
            mMaxLines = defaultLines;
            setMaxLines(mMaxLines);
            trimTextAndAppendMore();
        }
    }

    private void trimTextAndAppendMore() {

        Layout layout = getLayout();

        if (layout == null) {
            return;
        }

        // A missing suffix becomes empty, so trimming still cuts at a word boundary.
        if (mContentMore == null) {
            mContentMore = "";
        }
        int lengthContentMore = mContentMore.length();

        // Only text that overflows the default count is cut.
        if (getLayout().getLineCount() <= defaultLines)
            return;

        int index = layout.getLineEnd(defaultLines - 1);

        if (index > 0 && index > lengthContentMore && index - lengthContentMore < mOriginalText.length()) {
            String newText = mOriginalText.substring(0, index - lengthContentMore);
            newText = newText.substring(0, newText.lastIndexOf(" ") + 1);
            newText += mContentMore;

            SpannableString spannableString = new SpannableString(newText);
            int length = newText.length();
            int start = newText.lastIndexOf(mContentMore);
            spannableString.setSpan(new UnderlineSpan(), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mColorMore), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            setText(spannableString);
        } else {
            setText(mOriginalText);
        }
    }

    @Override
    public boolean onPreDraw() {
        if (TextUtils.isEmpty(mOriginalText)) {
            toggle();
        } else if (mMaxLines == defaultLines) {
            trimTextAndAppendMore();
        }

        return super.onPreDraw();
    }

    /**
     * Sets new text and collapses it; trimming happens now if a layout exists, otherwise on the
     * next pre-draw.
     */
    public void ellipsize(String text) {
        mOriginalText = text;
        mMaxLines = defaultLines;
        setMaxLines(mMaxLines);
        setText(text);
        trimTextAndAppendMore();
    }
}

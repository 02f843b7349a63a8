/*
 * Turns a formatted price into text whose trailing decimal part is drawn as a smaller, raised
 * span. formatWithSuperscriptDecimals asks extractDecimalPart for the last run of a separator
 * followed by digits. It then locates that run and attaches a TopAlignSuperscriptSpan over it.
 * Without such a run, the string is returned unchanged.
 */
package de.draveria.android.domain;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import de.draveria.shared.view.TopAlignSuperscriptSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CurrencyFormatter {

    /**
     * Returns the last separator followed by digits, or an empty string when there is none. For
     * "19.99 €" the result is ".99".
     */
    public String extractDecimalPart(String input) {
        Matcher matcher = Pattern.compile("([,\\.]\\d+)").matcher(input);
        String decimalPart = "";
        // Loops to the final match, so for "1.299,50" the result is ",50", not ".299".
        while (matcher.find()) {
            decimalPart = matcher.group();
        }

        return decimalPart;
    }

    public CharSequence formatWithSuperscriptDecimals(String formattedPrice) {
        if(formattedPrice == null) {
            return "";
        }

        String decimalPart = extractDecimalPart(formattedPrice);
        if (!TextUtils.isEmpty(decimalPart)) {
            SpannableString spannable = new SpannableString(formattedPrice);

            // The found run is the last match, so lastIndexOf lands on it. For "19.99 €" the start
            // is 2 and the end is 2 + 3 = 5.
            int startIndex = formattedPrice.lastIndexOf(decimalPart);
            int endIndex = startIndex + decimalPart.length();

            float newSize = 0.2f;

            spannable.setSpan(new TopAlignSuperscriptSpan(newSize, 0.7f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            return spannable;
        } else {
            return formattedPrice;
        }
    }
}

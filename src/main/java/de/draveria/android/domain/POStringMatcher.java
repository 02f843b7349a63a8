/*
 * Finds substrings wrapped in %l markers and turns them into clickable spans. match returns the
 * text with the markers stripped at index 0, followed by each marked piece in order.
 * buildSpannableString runs a second regex pass over the original text to place a WClickableSpan,
 * numbered from 1, over each piece in the stripped text.
 */
package de.draveria.android.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;

import de.draveria.android.presentation.views.WClickableSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class POStringMatcher {

  public POStringMatcher() {
  }

  @NonNull
  public List<String> match(@Nullable String inputPrefixedString) {
    List<String> result = new ArrayList<>();

    // Null or empty input, or input without a marker pair, yields an empty list.
    if (inputPrefixedString == null || inputPrefixedString.isEmpty()) return result;
    // The reluctant .+? pairs each %l with the nearest following %l and needs at least one
    // character between them, so %l%l does not match.
    Pattern pattern = Pattern.compile("%l(.+?)%l");
    Matcher matcher = pattern.matcher(inputPrefixedString);

    while (matcher.find()) {
      String groupFound = matcher.group();

      String matchString = groupFound.replaceAll("%l", "");
      // replace rewrites every occurrence of this group, while the matcher keeps scanning the
      // unchanged original string.
      inputPrefixedString = inputPrefixedString.replace(groupFound, matchString);

      result.add(matchString);
    }
    if (!result.isEmpty()) {
      result.add(0, inputPrefixedString);
    }

    return result;
  }

  @NonNull
  public SpannableString buildSpannableString(String inputPrefixedString,
                                   WClickableSpan.OnSpanSelected listener) {
    List<String> matches = this.match(inputPrefixedString);

    // Without markers, the original text is wrapped with no spans.
    if (matches.isEmpty()) return new SpannableString(inputPrefixedString);

    String stringToSpan = matches.get(0);
    SpannableString spannableString = new SpannableString(stringToSpan);
    Matcher matcher = Pattern.compile("%l(.+?)%l").matcher(inputPrefixedString);
    int removed = 0;

    for (int i = 1; i < matches.size(); i++) {
      String match = matches.get(i);
      // Each span sits where its marked piece was, shifted left by the markers removed before it.
      matcher.find();
      int startIndex = matcher.start() - removed;
      // Example: for "a %lbc%l d %le%l", the first match starts at 2 and removed becomes 4, so
      // "bc" spans 2 to 4. The second match starts at 11, shifts to 7 and spans 7 to 8 over "e" in
      // "a bc d e".
      removed += matcher.group().length() - match.length();
      int endIndex = startIndex + match.length();

      spannableString.setSpan(
          new WClickableSpan(i, listener),
          startIndex,
          endIndex,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }
}

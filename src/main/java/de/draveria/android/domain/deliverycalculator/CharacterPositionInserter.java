/*
 * Text watcher that keeps one separator character at a fixed index while the user types: it adds
 * the separator when the text reaches that index and removes it when the text gets shorter.
 * beforeTextChanged records the old length, which afterTextChanged uses to tell typing from
 * deleting. Changes made in afterTextChanged trigger the watcher again before it returns.
 */
package de.draveria.android.domain.deliverycalculator;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;

public class CharacterPositionInserter implements TextWatcher {
    private final char mInsertion;
    private final int mPosition;
    private int mLengthBefore = 0;

    public CharacterPositionInserter(char insertion, int position) {
        mInsertion = insertion;
        mPosition = position;
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int start, int count, int after) {
        mLengthBefore = charSequence.length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
        // Example with '-' at position 4: typing the fourth character gives length 4 after an old
        // length of 3, so '-' is appended as "1234-". Backspacing the '-' also gives length 4, but
        // the old length 5 reaches insertionPos, so nothing is added back.
        int insertionPos = mPosition + 1;
        int sizeChange = editable.length();

        if (sizeChange == mPosition) {
            boolean justDeleted = mLengthBefore >= insertionPos;
            if (!justDeleted) {
                editable.append(mInsertion);
            }
        } else if (sizeChange == insertionPos) {
            if (!containsInsertionCharacter(editable, mInsertion)) {
                editable.insert(mPosition, String.valueOf(mInsertion));
            }
        } else if (sizeChange < mPosition) {
            // Once the text is shorter than the separator index, any separator left in it is
            // removed.
            removeInsertions(editable, mInsertion);
        } else if (sizeChange > insertionPos) {
            // user typed more characters after inserting the insertion pattern
            int lastIdx = sizeChange - 1;
            // A separator typed beyond its slot is removed again.
            if (editable.charAt(lastIdx) == mInsertion) {
                editable.delete(lastIdx, sizeChange);
            }
        }
    }

    private static void removeInsertions(@NonNull Editable editable, char insertion) {
        int size = editable.length();
        char arr[] = new char[size];
        editable.getChars(0, size, arr, 0);

        // Walks backwards so a deletion does not shift characters not yet checked. The live text
        // is checked again because each delete re-runs the watcher, which can change it.
        for (int i = size - 1; i >= 0; i--) {
            if (arr[i] == insertion && i < editable.length() && editable.charAt(i) == insertion) {
                editable.delete(i, i + 1);
            }
        }
    }

    private static boolean containsInsertionCharacter(@NonNull Editable editable, char insertion) {
        boolean ret = false;

        int size = editable.length();
        char arr[] = new char[size];
        editable.getChars(0, size, arr, 0);

        for (char c : arr) {
            if (c == insertion) {
                ret = true;
                break;
            }
        }

        return ret;
    }
}

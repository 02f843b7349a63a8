/*
 * Writes each message to the Android system log, then forwards it to the next LogNode in the
 * chain, if one is set.
 */
package de.draveria.android.logger;

import android.support.annotation.Nullable;

public class LogWrapper implements LogNode {

    private LogNode mNext;

    public LogNode getNext() {
        return mNext;
    }

    public void setNext(final LogNode node) {
        mNext = node;
    }

    @Override
    public void log(final int priority, final String tag, final String msg,
                        @Nullable final Throwable tr) {
        String useMsg = msg;
        if (useMsg == null) {
            useMsg = "";
        }
        if (tr != null) {
            useMsg += "\n" + android.util.Log.getStackTraceString(tr);
        }
        android.util.Log.println(priority, tag, useMsg);
        if (mNext != null) {
            // The next node receives the message with the stack trace already appended, plus the
            // same Throwable.
            mNext.log(priority, tag, useMsg, tr);
        }
    }
}

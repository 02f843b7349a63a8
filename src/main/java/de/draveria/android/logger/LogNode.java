/*
 * Single callback that receives one log entry: priority, tag, message and throwable.
 */
package de.draveria.android.logger;

public interface LogNode {
    void log(int priority, String tag, String message, Throwable throwable);
}

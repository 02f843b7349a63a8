/*
 * Callbacks for a countdown's start, each tick with seconds left, and finish.
 */
package de.draveria.android.domain;

public interface TimerListener {
    void onTimerStart();
    void onTimerTick(int secondsRemaining);
    void onTimerFinish();
}

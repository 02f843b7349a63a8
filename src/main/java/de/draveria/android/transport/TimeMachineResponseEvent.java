/*
 * Carries a boxed Boolean flag for showing the time machine; the flag may be null, so check it
 * before unboxing.
 */
package de.draveria.android.transport;

public class TimeMachineResponseEvent {

    private final Boolean mShowTimeMachine;

    public TimeMachineResponseEvent(Boolean showTimeMachine) {
        mShowTimeMachine = showTimeMachine;
    }

    public Boolean getShowTimeMachine() {
        return mShowTimeMachine;
    }
}

package de.draveria.android.transport;

import android.graphics.RectF;

/**
 * Transport class for matrix change event.
 */

public class MatrixChangeEvent {
    /**
     * The constructor leaves this null until the sender assigns it.
     */
    public RectF bounds;

    public MatrixChangeEvent() {}
}

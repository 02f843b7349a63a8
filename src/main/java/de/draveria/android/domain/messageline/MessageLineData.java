/*
 * Int constants for a message line's style and type, with @IntDef annotations Style and Type
 * letting lint check that an annotated int holds one of the listed values.
 */
package de.draveria.android.domain.messageline;

import android.support.annotation.IntDef;

public class MessageLineData {

    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_CHRISTMAS = 1;
    /**
     * Belongs to Type, not Style, even though it shares the value 1 with STYLE_CHRISTMAS.
     */
    public static final int HIGHLIGHT_DELIVERY_TIMES = 1;

    /**
     *
     * Use {@link Type} to
     * make your code safer by enforcing correct assignments */
    public static final int DELIVERY_BEFORE_DATE = 0;
    public static final int FREE_SHIPPING = 2;

    @IntDef({STYLE_DEFAULT, STYLE_CHRISTMAS})
    public @interface Style {}

    @IntDef({DELIVERY_BEFORE_DATE, HIGHLIGHT_DELIVERY_TIMES, FREE_SHIPPING})
    public @interface Type {}
}

/*
 * Int codes for deep link types. The source-retained @Flag IntDef lets lint check that annotated
 * ints use these constants, and it is absent at runtime.
 */
package de.draveria.android.domain.deeplinking;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LinkTypes {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag=true, value={
        ECIRCLE,
        NI,
        DP,
        UNKNOWN
    })
    public @interface Flag {
    }

    public final static int ECIRCLE = 1;
    public final static int NI = 2;
    public final static int DP = 3;
    public final static int UNKNOWN = 3;
}

package app.dimens;

import de.draveria.android.R;

/**
 * Resource ids by name; each field points at the resource of the same name in the app's R class.
 */
public final class Dimens {

    public static int space6 = R.dimen.space6;

}

/*
 * Tells whether the package named in the constants has never been updated, by comparing its
 * install and last-update times from the injected context's package manager.
 */
package de.draveria.android.toolbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import de.draveria.android.Constants;
import de.draveria.android.logger.Log;

import javax.inject.Inject;

public class PackageHelper {
    private static final String TAG = "PackageHelper";

    @NonNull
    private final PackageManager mPackageManager;

    @Inject
    public PackageHelper(@NonNull Context context) {
        mPackageManager = context.getPackageManager();
    }

    public boolean isFirstInstall() {
        boolean result = false;
        try {
            PackageInfo packageInfo = mPackageManager.getPackageInfo(Constants.packageName, 0);
            // Equal times mean a fresh install, e.g. 1000 >= 1000 gives true; a later update
            // raises lastUpdateTime and gives false. A missing package is logged and yields false.
            result = packageInfo.firstInstallTime >= packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "PackageManager.NameNotFoundException", e);
        }
        return result;
    }
}

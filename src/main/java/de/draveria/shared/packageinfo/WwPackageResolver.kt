/*
 * Reports whether a given app package is installed by searching the package manager's installed
 * applications (flags 0) for a matching package name.
 */
package de.draveria.shared.packageinfo

import android.content.Context
import de.draveria.shared.domain.packageinfo.PackageResolver
import de.draveria.shared.domain.packageinfo.DraveriaAppPackage

class WwPackageResolver(private val context: Context) : PackageResolver {

    override fun isInstalled(packageToFind: DraveriaAppPackage): Boolean {
        val packageManager = context.packageManager
        return packageManager.getInstalledApplications(0)
            .any { it.packageName == packageToFind.packageName }
    }
}

/*
 * Builds the path of a named file under filesDir/datastore without creating it.
 */
package app.datastore2

import android.content.Context
import java.io.File

fun Context.getDataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/$fileName")
}

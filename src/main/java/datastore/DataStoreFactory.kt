/*
 * Builds a single-process DataStore. The file is supplied lazily through produceFile, and the
 * store's work runs in the given scope.
 */
package datastore

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import app.datastore.DefaultCorruptionHandler
import app.datastore.EmptyCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File

object DataStoreFactory {

    // The given corruptionHandler is not used; a default handler is always installed.
    fun <T> create(
        serializer: Serializer<T>,
        corruptionHandler: EmptyCorruptionHandler<T>?,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<T> {

       // All migrations are wrapped into one initializer task, which SingleProcessDataStore runs
       // before the data is first served. Migrations run in list order, and an empty list gives a
       // task that does nothing.
       return SingleProcessDataStore<T>(
            produceFile=produceFile,
            serializer = serializer,
            corruptionHandler = DefaultCorruptionHandler(),
            initTasksList = listOf(DataMigrationInitializer.Companion.getInitializer(migrations)),
            scope = scope)
    }

}

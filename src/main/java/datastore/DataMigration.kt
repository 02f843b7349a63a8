/*
 * Suspending migration steps: a check, a transform of current data, then cleanup.
 */
package datastore

interface DataMigration<T> {
    suspend fun cleanUp()
    suspend fun migrate(currentData: T): T
    suspend fun shouldMigrate(currentData: T): Boolean
}

package datastore

import kotlinx.coroutines.flow.Flow

/**
 * transform is suspending, so it may wait or read before returning the new state.
 */
interface DataStore<T> {

    /**
     * Transform the data.
     *
     * @param transform that maps the current state to the new state
     */
    suspend fun updateData(transform: suspend (t: T) -> T): T

    /**
     * The data as a Flow.
     */
    val data: Flow<T>
}

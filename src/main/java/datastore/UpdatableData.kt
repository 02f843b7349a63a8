package datastore

/**
 * A basic interface that allows updating data in a functional way.
 *
 */
interface UpdatableData<T> {

    /**
     * Transform the data.
     * @param transform that maps the current state to the new state
     */
    suspend fun updateData(transform: suspend (t: T) -> T): T
}

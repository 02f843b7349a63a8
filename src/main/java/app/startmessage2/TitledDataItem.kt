package app.startmessage2

/** Representation of data with associated title and timestamp. */
open class TitledDataItem<T : Any> (
    private val title: String?,
    private val data: T,
    private val uniqueIdentifierTimeStamp: Long,
)

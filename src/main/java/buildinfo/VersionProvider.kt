package buildinfo

/**
 * What the app knows of its own build: its version and package, and the debug switches a build
 * sets.
 */
interface VersionProvider {

    val isDebugMode: Boolean

    val isForceOffline: Boolean

    val version: String

    val packageName: String

    val isSimulatePoorConnection: Boolean

    val isRobolectricRunner: Boolean
}

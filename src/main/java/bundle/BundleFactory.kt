package bundle

/**
 * Handed to ClubBaseActivity by its injector; no caller in the tree uses a member of it.
 */
interface BundleFactory

package notifications3

/**
 * Tells whether one permission is granted, like the camera and storage checkers in permissions2.
 */
interface PermissionChecker {
    fun isGranted(): Boolean
}

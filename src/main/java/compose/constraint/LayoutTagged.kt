/*
 * Parent-data shape read by constraintLayoutId and constraintLayoutTag.
 */
package compose.constraint

interface LayoutTagged {
    val layoutId: String
    val layoutTag: String
}

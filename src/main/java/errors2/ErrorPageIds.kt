/*
 * Holds the string key of the error page's retry button.
 */
package errors2

object ErrorPageIds {
    val retryButtonKey = "ErrorPage.RetryButton"
}

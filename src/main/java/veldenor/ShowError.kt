/*
 * Carries a possibly null error, which the reducer stores while ending loading.
 */
package veldenor

data class ShowError(
    internal val error: Throwable?,
) : VeldeNorAction()

package de.draveria.android.onedomain.locale.usecase.result

/**
 * Outcome of initializing the app language at start; None: nothing was initialized.
 */
sealed class InitializeLanguageResult {
    object None : InitializeLanguageResult()
}

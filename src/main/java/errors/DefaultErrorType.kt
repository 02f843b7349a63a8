package errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation3.Strings
import app.ui.util.StringResources
import de.draveria.bea.components.error.ErrorPageTexts

/**
 * The texts of the Dragonfly screens' default error page (bea's ErrorPage): the generic error as
 * title, the default error message below it and the retry label on its button.
 */
@Composable
fun defaultErrorType(): ErrorPageTexts = ErrorPageTexts(
    title = stringResource(Strings.genericError),
    subtitle = stringResource(Strings.defaultErrorMessage),
    buttonText = stringResource(StringResources.retry),
)

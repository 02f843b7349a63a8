/*
 * Adapts a LauncherHolder to the ActivityResultLauncher API. Launches are forwarded to the holder,
 * and the contract is read from a Compose State on every access, so callers always see the current
 * contract.
 */
package activity.launch

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

internal class ContractLauncher<I, O>(
    private val launcher: LauncherHolder<I>,
    private val currentContract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {

    /**
     * Unregistration is handled by rememberLauncherForActivityResult, so calling this
     * throws an exception.
     */
    override fun unregister() {
        throw UnsupportedOperationException(
            "Registration is automatically handled by " +
                "rememberLauncherForActivityResult"
        )
    }

    override val contract: ActivityResultContract<I, *>
        get() = currentContract.value

    /**
     * Fails with IllegalStateException from the holder if no delegate has been set yet.
     */
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcher.launch(input, options)
    }
}

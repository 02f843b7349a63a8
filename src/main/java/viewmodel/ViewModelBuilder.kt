package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gets a screen's view model from its owner's store, creating it with the given factory on the
 * first request.
 */
class ViewModelBuilder {

    fun <T : ViewModel> get(
        factory: ViewModelProvider.Factory,
        owner: ViewModelStoreOwner,
        modelClass: Class<T>
    ): T = ViewModelProvider(owner, factory)[modelClass]
}

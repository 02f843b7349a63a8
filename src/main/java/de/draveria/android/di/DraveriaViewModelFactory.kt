/*
 * Creates ViewModels from a map of class to provider, first by exact class and then by any
 * registered subclass. An unknown class raises IllegalArgumentException, and failures inside a
 * provider are rethrown wrapped in RuntimeException.
 */
package de.draveria.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

class DraveriaViewModelFactory(
    private val creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var provider: Provider<out ViewModel>? = creators[modelClass]
        if (provider == null) {
            // fall back to a creator registered for a subclass of the requested class
            for ((key, value) in creators) {
                // Example: asking for BaseVm when only SubVm is registered returns SubVm's
                // provider; if several keys match, the first one in map iteration order wins.
                if (modelClass.isAssignableFrom(key)) {
                    provider = value
                    break
                }
            }
        }
        if (provider == null) {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
        return try {
            // The cast is unchecked, so a provider registered under the wrong key fails later, at
            // the call site.
            provider.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

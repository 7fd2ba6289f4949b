/*
 * Builds ViewModels by finding the registered initializer whose class equals the requested one and
 * calling it with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val clazz = modelClass.kotlin
        // The first match wins among duplicates; no match throws IllegalArgumentException naming
        // the class.
        val initializer = initializers.filter { it.clazz == clazz }
            .firstOrNull()
            ?: throw IllegalArgumentException("No initializer set for given class ${clazz.qualifiedName}")

        return initializer.initializer.invoke(extras) as T
    }
}

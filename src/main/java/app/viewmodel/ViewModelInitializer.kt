package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Data class that represents the initializer that can be used in the [ViewModelFactory].
 *
 * @param clazz ViewModel class for which the [initializer] function will be invoked
 * @param initializer lambda that receives [CreationExtras] and returns instance of the [ViewModel].
 */
data class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (creationExtras: CreationExtras) -> T
)

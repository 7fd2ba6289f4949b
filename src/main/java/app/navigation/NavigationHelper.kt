package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The [NavController] of the navigation host a fragment sits in. The app asks for it under
 * several names; all of them are [NavHostFragment.findNavController].
 */
object NavigationHelper {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun controllerFor(fragment: Fragment): NavController = findNavController(fragment)
}

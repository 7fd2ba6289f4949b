/*
 * Dispatches on kind to build one of many values from a single untyped source. These values are
 * view model owners obtained from supplier functions, fragments cast back to their types, a
 * NavHostController wired to a NavHostFragment, lists, a paging refresh event, peer certificates,
 * or an SQLite open helper. Each branch casts source to the type it expects, so a kind paired with
 * the wrong source fails with ClassCastException when invoked. Kinds 0 through 24 each have a
 * branch; any other value falls to the open-helper branch. Nothing is cached, so each invoke
 * builds its result again.
 */
package app.dashboard.handlers

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadType
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.ui.ServiceNumberFragment
import `in`.drarotix.dealer.dashboard.ui.VideoBrandFragment
import `in`.drarotix.dealer.user_details_e_one.ui.CreateInstallmentFragment
import `in`.drarotix.dealer.user_details_e_one.ui.InstalledEmiFragment
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

// Supplies the value selected by kind, derived from source.
internal class MultiCaseSupplier(private val kind: Int, private val source: Any?) : () -> Any? {

    /**
     * Fixes kind 11: the supplier calls callback and turns an SSLPeerUnverifiedException into an
     * empty list.
     */
    constructor(callback: () -> Any?) : this(11, callback)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            // These kinds call the wrapped function and cast its result to ViewModelStoreOwner, so
            // a null result passes through as null.
            0, 1, 2, 5, 6, 19, 20, 21, 22, 23, 24 -> return (source as () -> Any?).invoke() as ViewModelStoreOwner?
            4, 8, 16, 18 -> return (source as MultiCaseSupplier).invoke() as ViewModelStoreOwner?
            3 -> return source as ServiceNumberFragment
            7 -> return source as VideoBrandFragment
            15 -> return source as CreateInstallmentFragment
            17 -> return source as InstalledEmiFragment
            // Builds a NavHostController for the fragment. It registers the dialog and fragment
            // navigators, restores any saved controller state and graph id, and registers
            // providers so that both are saved again.
            9 -> {
                val navHostFragment = source as NavHostFragment
                // context is null until the fragment is attached, so invoking this branch earlier
                // throws.
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)
                navController.setLifecycleOwner(navHostFragment)
                navController.setViewModelStore(navHostFragment.viewModelStore)
                navController.navigatorProvider.addNavigator(
                    DialogFragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager)
                )
                val fragmentId = navHostFragment.id
                // A fragment id of 0 or View.NO_ID means no id was assigned, so the fixed
                // nav_host_fragment_container id is used. For example, id 0 gives
                // R.id.nav_host_fragment_container, while id 42 stays 42.
                val containerId =
                    if (fragmentId == 0 || fragmentId == View.NO_ID) R.id.nav_host_fragment_container else fragmentId
                navController.navigatorProvider.addNavigator(
                    FragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager, containerId)
                )
                val savedStateRegistry = navHostFragment.savedStateRegistry
                // consumeRestoredStateForKey hands back the saved bundle once and then drops it,
                // so restoring happens only on the first call after recreation.
                val navState =
                    savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navController.restoreState(navState)
                }
                // SavedStateRegistry rejects a second provider under the same key with
                // IllegalArgumentException, so this branch can run only once per fragment
                // instance.
                savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    androidx.lifecycle.u0_2(4, navController)
                )
                var graphId = 0
                val graphState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    androidx.lifecycle.u0_2(5, navHostFragment)
                )
                // A restored graph id wins over the id in the arguments, and the start destination
                // arguments are passed only with the graph from the arguments. When both ids are
                // 0, no graph is set.
                if (graphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(graphId), null)
                } else {
                    val arguments = navHostFragment.arguments
                    val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentsGraphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(argumentsGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            10 -> return source as List<*>?
            11 -> {
                // An SSLPeerUnverifiedException from the supplier becomes an empty list; any other
                // exception propagates to the caller.
                return try {
                    (source as () -> Any?).invoke() as List<*>?
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            12 -> {
                // Unwraps the source controller's storage down to a PageEventStorage; any mismatch
                // in these casts throws ClassCastException.
                val storage = ((source as app.paging.CachedEventSource).controller.storage as androidx.room.z_2).c
                        as app.paging.PageEventStorage
                // Only the first stored event is checked. It is returned when it is an InsertEvent
                // with loadType REFRESH; in every other case null is returned, including when no
                // events are stored.
                val event = storage.events().firstOrNull() as app.paging.PageEventItem?
                if (event != null && event is app.paging.InsertEvent) {
                    if (event.loadType == LoadType.REFRESH) {
                        return event
                    }
                }
                return null
            }
            13 -> {
                val holder = source as app.paging.DialogHelperHolder
                // tryEmit reports the outcome as a Boolean instead of suspending, so this call
                // never waits on collectors.
                holder.flow.tryEmit(Unit)
                return Unit
            }
            14 -> {
                val holder = source as app.network.PeerHolder
                // peer must already be set; if it is null, the !! operator throws
                // NullPointerException.
                val peer = holder.peer!!
                val certs = peer.peerCertificates() as Iterable<*>
                // The list is presized to the certificate count when the iterable is a Collection,
                // and to 10 otherwise. Every element is cast to X509Certificate, so any other
                // certificate type throws.
                val out = ArrayList<X509Certificate>(if (certs is Collection<*>) certs.size else 10)
                for (cert in certs) {
                    out.add(cert as X509Certificate)
                }
                return out
            }
            else -> {
                // Reached for kinds below 0 or above 24. It builds an OpenHelperImpl from the
                // OpenHelper settings.
                val h = source as app.database2.OpenHelper
                val ctx = h.context
                val name = h.name
                // When both a name and useNoBackup are set, the file goes under noBackupFilesDir,
                // so the name app.db becomes the absolute path noBackupFilesDir/app.db. Otherwise
                // the bare name is passed on, and a null name stays null.
                val sqliteOpenHelper = if (name != null && h.useNoBackup) {
                    val filesDir = ctx.noBackupFilesDir
                    val path = File(filesDir, name).absolutePath
                    app.database2.OpenHelperImpl(
                        ctx,
                        path,
                        app.database2.DatabaseReference(),
                        h.callback,
                        h.allowDataLossOnRecovery
                    )
                } else {
                    app.database2.OpenHelperImpl(
                        ctx,
                        h.name,
                        app.database2.DatabaseReference(),
                        h.callback,
                        h.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging follows the holder's flag in both cases, because it is
                // applied after the helper is constructed.
                sqliteOpenHelper.setWriteAheadLoggingEnabled(h.writeAheadLogging)
                return sqliteOpenHelper
            }
        }
    }
}

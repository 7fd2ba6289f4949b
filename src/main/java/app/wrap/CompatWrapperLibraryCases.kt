package app.wrap

import accessibility.NodeInfo
import accessibility.NodeProvider
import accessibility.ViewCommand
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.room.z_2
import app.core2.CacheEditor
import app.core2.ComponentProvider
import app.core2.PooledConnections
import app.core2.TaskRunnable
import backend.BackendConfig
import bar.ActionBarToolbarCallback
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import data.Cache
import data.LocalStore
import data.Repository
import events.EventSink
import hints.HintState
import launch.CoroutineLauncher
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.NestedMenu
import menu.PresenterCallback
import menu.ShownMenuInfo
import menuhost.MenuProviderEntry
import pager.PageListener
import paging.AbortCollectException
import paging.AccessHint
import paging.HintReceiver
import paging.HintSource
import paging.HintUpdate
import paging.ViewHint
import provider.Factory
import sheet.InsetsEdgeCallback
import sheet.SheetDialog
import sources.Source
import supplier.ValueSource
import tasks.TaskExecutor
import threads.WorkerThreadFactory
import viewcompat.ContentBuilder
import viewcompat.ContentCompat
import viewcompat.ContentPayload
import viewcompat.InsetsListener
import viewcompat.ViewSupport
import viewcompat.WindowInsetsState
import widget.ActionItemsPresenter
import widget.ItemHoverListener
import widget.ScrollStateListener
import widget.ToolbarMenuClickAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The library cases that were merged into CompatWrapper (androidx.core ContentInfoCompat and
 * accessibility, appcompat menu and toolbar callbacks, material sheet and swipe behaviours, paging
 * hints and SingleRunner, WorkManager and emoji2 helpers). The real libraries are used; these are
 * kept here unchanged, out of the build.
 */
open class CompatWrapperLibraryCases(@JvmField val kind: Int, @JvmField var target: Any?) :
    ScrollStateListener, PresenterCallback, MenuCallback, ItemHoverListener, PageListener,
    ViewCommand, ContentBuilder, ContentCompat, InsetsListener, Factory, ValueSource {

    /**
     * Kinds 4, 7, 20 and 24 build their own target. Any other kind leaves target null until it is
     * assigned.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            4 -> target = PooledConnections(TaskExecutor.INSTANCE)
            7 -> target = HintState(this)
            20 -> target = NodeProvider(this)
            24 -> target = LinkedHashSet<Any>()
        }
    }

    constructor(context: Context) : this(21, ComponentProvider(context, 4, false))

    constructor(flag: Boolean) : this(9, null) {
        target = CacheEditor(this, flag)
    }

    /**
     * The pool has no core threads, no thread limit, and a 60 s idle timeout. SynchronousQueue
     * holds no tasks, so a submission with no idle thread starts a new thread.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        19,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    )

    constructor(info: ContentInfo) : this(18, info)

    constructor(data: ClipData, flags: Int) : this(
        17,
        androidx.work.impl.background.systemjob.a_2.f(data, flags)
    )

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Closing a nested menu also closes its whole root menu before the presenter's callback is
     * told.
     */
    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        if (menu is NestedMenu) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (target as ActionItemsPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun build(): ContentPayload {
        return ContentPayload(CompatWrapper((target as ContentInfo.Builder).build()))
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.v(view)
        var isRtl = false
        if (canDismiss) {
            val viewMap = ViewSupport.viewMap
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                isRtl = true
            }
            val swipeDirection = behavior.s
            // Slides the view one full width off screen. It goes left when the direction is 0 in
            // RTL or 1 in LTR, and right otherwise.
            view.offsetLeftAndRight(
                if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            val listener: DismissListener? = behavior.p
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    /**
     * Kind 13 builds a LocalStore. Every other kind expects target to hold the Repository
     * dependencies.
     */
    override fun create(): Any {
        when (kind) {
            13 -> {
                val config = target as z_2
                return LocalStore(config.c as BackendConfig, config.d as EventSink)
            }

            else -> {
                val deps = target as f4_2
                return Repository(
                    deps.a as Source, deps.b as Source, deps.c as Source, deps.d as Source,
                    deps.e as Cache, deps.f as Cache, deps.g as EventSink
                )
            }
        }
    }

    /**
     * Menu providers get the selection first, in list order, and the first one that consumes it
     * stops the search. If none does, the action bar's window callback gets it with feature id 0.
     * With no click listener nothing is handled.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        val clickListener = (target as ActionMenuView).O
        if (clickListener != null) {
            val toolbar: Toolbar = (clickListener as ToolbarMenuClickAdapter).toolbar
            // A CopyOnWriteArrayList iterator walks a snapshot, so providers added or removed
            // during dispatch do not affect this loop.
            val iterator = (toolbar.U.providers as CopyOnWriteArrayList<*>).iterator()
            var handled: Boolean
            while (true) {
                if (!iterator.hasNext()) {
                    val toolbarCallback = toolbar.W
                    handled = if (toolbarCallback != null) {
                        (toolbarCallback as ActionBarToolbarCallback).actionBar.windowCallback.onMenuItemSelected(0, item)
                    } else {
                        false
                    }
                    break
                }
                if ((iterator.next() as MenuProviderEntry).provider.consumeSelection()) {
                    handled = true
                    break
                }
            }
            if (handled) {
                return true
            }
            return false
        }
        return false
    }

    override fun onScrollStateChanged(state: Int) {}

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val dialog = target as SheetDialog
        // Removes the previous edge callback, so the sheet behavior holds at most one callback
        // from this dialog.
        val previous = dialog.edgeCallback
        if (previous != null) {
            dialog.behavior.k0.remove(previous)
        }
        val created = InsetsEdgeCallback(dialog.container, insets)
        dialog.edgeCallback = created
        created.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val callbacks = behavior.k0
        // Guards against adding the same callback twice.
        if (!callbacks.contains(created)) {
            callbacks.add(created)
        }
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = target as ActionItemsPresenter
        // Opening the presenter's own root menu is not a submenu open, so it is reported as not
        // handled.
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as NestedMenu).item.itemId
        val callback = presenter.callback
        if (callback != null) {
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun onMenuModeChange(menu: MenuModel?) {
        val callback = (target as ActionMenuView).J
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun onVisibilityChanged(state: Int) {}

    // Schedules the hover action for the menu shown after the hovered one, 200 ms from now.
    override fun onItemHoverEnter(menu: MenuModel?, item: MenuEntry?) {
        val popup = target as CascadingPopup
        val handler: Handler = popup.handler
        // A null token clears every pending hover task, not just those for one menu.
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                // If the hovered menu is not among the shown menus, nothing is scheduled.
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next: ShownMenuInfo? = if (index < shownMenus.size) shownMenus[index] as ShownMenuInfo else null
        // The menu is the message token, which lets onItemHoverExit cancel only this menu's
        // pending task.
        handler.postAtTime(TaskRunnable(this, next, item, menu, 9), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun setLinkUri(uri: Uri?) {
        androidx.work.impl.background.systemjob.a_2.l(target as ContentInfo.Builder, uri)
    }

    override fun onItemHoverExit(menu: MenuModel?, item: MenuItem?) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }


    override fun onPageScrolled(position: Int, offset: Float) {}

    override fun setFlags(flags: Int) {
        androidx.work.impl.background.systemjob.a_2.k(target as ContentInfo.Builder, flags)
    }

    fun processHint(hint: ViewHint) {
        val hintHandler = (target as HintReceiver).hintHandler
        (hintHandler.target as HintState).modify(hint as? AccessHint, HintUpdate(hint))
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    override fun setExtras(bundle: Bundle?) {
        androidx.work.impl.background.systemjob.a_2.m(target as ContentInfo.Builder, bundle)
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 18 holds a ContentInfo, so the other kinds fall back to the default
            // string.
            18 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // An abort raised for this collector ends the collection quietly; any other one is rethrown.
    suspend fun consume(source: HintSource) {
        try {
            CoroutineLauncher.runScoped { source.emitTo(this@CompatWrapperLibraryCases) }
        } catch (e: AbortCollectException) {
            // Reference equality matches the abort to this exact collector, so an abort meant for
            // an outer collector still propagates.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    override fun supply(): Any? {
        return (target as ComponentProvider).context
    }
}

package app.dealer.dispatch

import android.graphics.Rect
import android.view.View
import com.google.android.material.navigation.NavigationView
import graphics.InsetValues
import menu.MenuModel
import viewcompat.InsetsListener
import viewcompat.ViewInsets
import viewcompat.WindowInsetsData

/**
 * The library part of NavigationHandler: material NavigationView's own window-insets listener and
 * MenuBuilder callback. The real NavigationView is used.
 */
class NavigationHandlerLibraryCases(val navView: NavigationView) : InsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val navigationView = navView
        // The rect is created lazily on the first insets pass and reused after that.
        if (navigationView.p == null) {
            navigationView.p = Rect()
        }
        val rect = navigationView.p
        val left = insets.leftInset()
        val impl = insets.impl
        rect.set(left, insets.topInset(), insets.rightInset(), insets.bottomInset())
        val presenter = navigationView.w
        val top = insets.topInset()
        // The menu's top padding changes only when the top inset changes; it is 0 when the header
        // has children or top insets are disabled.
        if (presenter.topInset != top) {
            presenter.topInset = top
            val paddingTop =
                if (presenter.headerLayout.childCount > 0 || !presenter.insetTopEnabled) 0 else presenter.topInset
            val menu = presenter.menuView
            menu.setPadding(0, paddingTop, 0, menu.paddingBottom)
        }
        val menuView = presenter.menuView
        // Bottom padding always follows the current bottom inset.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.bottomInset())
        // The header receives the insets before they are consumed below.
        ViewInsets.dispatchApplyWindowInsets(presenter.headerLayout, insets)
        // Drawing is skipped when there are no system window insets or `o` is null.
        navigationView.setWillNotDraw(impl.systemWindowInsets() == InsetValues.NONE || navigationView.o == null)
        navigationView.postInvalidateOnAnimation()
        // The consumed system window insets are returned to the caller.
        return impl.consumeSystemWindowInsets()
    }

    override fun onMenuModeChange(menu: MenuModel) {}
}

package androidx.work.impl

/**
 * The app's no-argument callback under the merged name its caller uses; [tag] picks what it does.
 * 7: the drawer's "remove all sessions" confirm runs the dashboard's session supplier
 * (DashBoardSupplier kind 1, which sends the remove-all request).
 */
class f(private val tag: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (tag) {
            7 -> (target as () -> Any?).invoke()
        }
    }
}

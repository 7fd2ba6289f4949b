package app.auth.listeners

// Library cases moved out of MultiCallback: kotlin stdlib's AbstractCollection.toString element
// lambda (tag 1) and kotlinx-coroutines' Mutex unlock-on-cancel lambda (tag 3). Left out of the
// build; the real libraries are used.

class MultiCallbackLibraryCases(
    val mode: Int,
    val target: Any?
) : (Any?) -> Any {

    constructor(p: jb.c_2, b: jb.b_2) : this(3, p)

    override fun invoke(arg: Any?): Any {
        when (mode) {
            1 -> return if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            else -> {
                val owner = target as jb.c_2
                owner.d(null)
            }
        }
        return Unit
    }
}

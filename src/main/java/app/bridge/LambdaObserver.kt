package app.bridge

import androidx.lifecycle.Observer

/**
 * An [Observer] that hands every value to [function]. [tag] tells which screen's observer it is;
 * every tag delivers the value the same way.
 */
class LambdaObserver<T>(private val function: (T) -> Any?, val tag: Int = 0) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}

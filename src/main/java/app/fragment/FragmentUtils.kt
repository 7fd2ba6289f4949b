package app.fragment

import android.util.Log
import fragments.BaseFragment
import fragments.FragmentRegistry

public val defaultUnwindResult: FragmentUnwindResult = FragmentUnwindResult.EMPTY

/** Unwinds the Fragment chain to clear the reuse state. */
public fun unwindFragmentChain(fragment: BaseFragment?): FragmentUnwindResult {
    var current = fragment
    // Climbs from the fragment to the root through parentFragment, clearing reuse at each level; a
    // null fragment skips the loop.
    while (current != null) {
        if (current.isReusing) {
            current.clearReuse()
        }
        current = current.parentFragment
    }
    // The same EMPTY result is returned however many fragments were cleared.
    return defaultUnwindResult
}

/** Looks up the class of the reused fragment when debug logging is enabled. */
public fun logReuseException(exception: FragmentReuseException) {
    if (FragmentRegistry.isLoggingEnabled(Log.DEBUG)) {
        exception.fragment.javaClass
    }
}

/** Reports a Fragment that is reused with a previous ID. */
public fun throwOnReuse(fragment: BaseFragment, previousFragmentId: String) {
    // The exception is only passed to logging; it is never thrown here.
    val exception =
        FragmentReuseException(
            fragment,
            "Attempting to reuse fragment " + "$fragment with previous ID $previousFragmentId"
        )

    logReuseException(exception)

    unwindFragmentChain(fragment)
}

package app.fragment

import fragments.BaseFragment

/** Indicates that the use of a Fragment has encountered an invalid state. */
public class FragmentReuseException(
    public val fragment: BaseFragment,
    message: String
) : RuntimeException(message)

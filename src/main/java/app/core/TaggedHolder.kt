package app.core

import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl as MultiFactory

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Kind 11: Hilt's ActivityRetainedComponent builder over the singleton component (primary); the
 * saved-state holder goes in secondary. The library kinds of this merged class are in
 * TaggedHolderLibraryCases.kt.
 */
class TaggedHolder : ActivityRetainedComponentBuilder {

    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(primary: MultiFactory, kind: Int) {
        this.kind = kind
        this.primary = primary
    }

    override fun build(): ActivityRetainedComponent {
        // Dagger's builder check: the bound value must have been set before build().
        checkNotNull(this.secondary as SavedStateHandleHolder?) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
        return ActivityRetainedComponentImpl(this.primary as MultiFactory)
    }

    /**
     * The setter overwrites secondary and returns this for chaining. build reads the same slot.
     */
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        this.secondary = holder
        return this
    }
}

package app.core

import android.app.Service
import app.di.ServiceComponentImpl
import app.di.SingletonComponentImpl as MultiFactory

import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/**
 * TaggedHolder's kind 12: Hilt's ServiceComponent builder over the singleton component. It lives
 * apart from kind 11 because both builders declare build() with different component types.
 */
class TaggedServiceHolder(val primary: MultiFactory, val kind: Int) : ServiceComponentBuilder {

    var secondary: Any? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.secondary = service
        return this
    }

    override fun build(): ServiceComponent {
        // Dagger's builder check: the bound value must have been set before build().
        checkNotNull(this.secondary as Service?) { Service::class.java.canonicalName + " must be set" }
        return ServiceComponentImpl(this.primary as MultiFactory)
    }
}

package app.core2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.net.ConnectivityManager
import android.os.Binder
import app.di.component.AppComponent
import app.di.component.AppModule
import app.di.component.FactoryProvider
import app.di.factory.ChainFactory
import app.di.factory.LinkFactory
import app.di.holder.ProviderHolder
import app.di.module.ContextModule
import app.di.module.ModuleFactory
import app.di.scope.CompositeFactory
import app.di.scope.NoOpScope
import app.di.support.SingletonProvider
import app.font.NamedThreadFactory
import app.loader.Loader
import app.loader.LoaderRegistry
import app.loader.ResourceLoader
import app.loader.SimpleLoader
import app.navigation.NavigationHelper
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.loader.LoaderFactory
import app.font.FontProvider
import app.startup.Initializer

// Library cases moved, unchanged, out of ComponentProvider.kt (left out of the build; the real libraries
// are used): emoji2's EmojiCompatInitializer loader (initialize, the 3-argument constructor), datatransport's
// DaggerTransportRuntimeComponent builder (buildComponent, the no-argument constructor), Glide's resource
// ModelLoaderFactory variants (createLoader), play-services' PackageManagerWrapper (getAppInfo,
// isCallerInstantApp, getPackageInfo2) and a ConnectivityManager provider (get). ComponentProvider keeps
// kind 1, the app's image steps for ImageViewModel.
class ComponentProviderLibraryCases : LoaderFactory, FontProvider, Initializer<Any?> {
    lateinit var context: Context

    @JvmField
    val kind: Int

    /**
     * Keeps the context exactly as given, not its application context.
     */
    constructor(context: Context, type: Int, flag: Boolean) {
        kind = type
        this.context = context
    }

    /**
     * Leaves context unset. buildComponent then throws IllegalStateException, and any other member
     * that reads context fails.
     */
    constructor() {
        kind = 2
    }

    /**
     * With core size 0 and an unbounded queue, at most one thread ever runs the tasks. Because
     * core timeout is allowed, that thread exits after 15 seconds idle. The executor itself is
     * handed to the task.
     */
    override fun initialize(appUtils: com.bumptech.glide.c_2) {
        val threadFactory =
            NamedThreadFactory("EmojiCompatInitializer")
        ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
            .apply { allowCoreThreadTimeOut(true) }
            .let { executor -> executor.execute(androidx.work.impl.c_2(this, appUtils, 6, executor)) }
    }

    /**
     * Fields are assigned in dependency order, since each constructor reads earlier fields of this
     * component as it is built. Moving an assignment up would pass an unset value.
     */
    fun buildComponent(): AppComponent {
        val context = if (this::context.isInitialized) context else throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        return AppComponent().apply {
            this@apply.moduleProvider = SingletonProvider.wrap<Any>(AppModule)
            this@apply.contextModule = ContextModule(1, context)
            this@apply.moduleFactory = SingletonProvider.wrap<Any>(
                ModuleFactory(
                    this@apply.contextModule,
                    ContextModule(0, this@apply.contextModule),
                    0
                )
            )
            // holder is the only one of these providers not wrapped in SingletonProvider.
            this@apply.holder = ProviderHolder(
                this@apply.contextModule,
                1
            )
            this@apply.secondProvider =
                SingletonProvider.wrap<Any>(ProviderHolder(this@apply.contextModule, 0))
            this@apply.thirdProvider =
                SingletonProvider.wrap<Any?>(
                    ModuleFactory(
                        this@apply.holder,
                        this@apply.secondProvider,
                        1
                    )
                )
            // One instance shared by all three factories below.
            val sharedFactory = FactoryProvider(
                this@apply.contextModule,
                this@apply.thirdProvider,
                NoOpScope(),
                1
            )
            this@apply.rootProvider = SingletonProvider.wrap<Any>(
                FactoryProvider(
                    CompositeFactory(
                        this@apply.moduleProvider,
                        this@apply.moduleFactory,
                        sharedFactory,
                        this@apply.thirdProvider,
                        this@apply.thirdProvider
                    ),
                    ChainFactory(
                        this@apply.contextModule,
                        this@apply.moduleFactory,
                        this@apply.thirdProvider,
                        sharedFactory,
                        this@apply.moduleProvider,
                        this@apply.thirdProvider,
                        this@apply.thirdProvider
                    ),
                    LinkFactory(
                        this@apply.moduleProvider,
                        this@apply.thirdProvider,
                        sharedFactory,
                        this@apply.thirdProvider
                    ),
                    0
                )
            )
        }
    }

    /**
     * Kinds 6 to 8 hand this provider to the loader. Kinds 10 and 11 build on the registry's
     * loader from Integer to a file descriptor or a stream. Every unlisted kind falls through to
     * SimpleLoader mode 2.
     */
    override fun createLoader(registry: LoaderRegistry): Loader {
        return when (kind) {
            6 -> ResourceLoader(context, this)
            7 -> ResourceLoader(context, this)
            8 -> ResourceLoader(context, this)
            9 -> SimpleLoader(context, 0)
            10 -> ResourceLoader(
                context,
                registry.findLoader(Integer::class.java, AssetFileDescriptor::class.java)
            )
            11 -> ResourceLoader(
                context,
                registry.findLoader(Integer::class.java, InputStream::class.java)
            )
            12 -> SimpleLoader(context, 1)
            else -> SimpleLoader(context, 2)
        }
    }

    /**
     * Throws NameNotFoundException when the package cannot be found.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo? {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    override fun get(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun isCallerInstantApp(): Boolean {
        val context: Context = context
        // Outside a binder call, the calling uid is this process's own, so the check then covers
        // this app itself.
        if (Binder.getCallingUid() == android.os.Process.myUid()) return NavigationHelper.isInstantApp(context)
        val packageName = context.packageManager.getNameForUid(Binder.getCallingUid())
        // A caller uid that maps to no package counts as not instant.
        return if (packageName != null) {
            context.packageManager.isInstantApp(packageName)
        } else false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo? {
        return context.packageManager.getPackageInfo(packageName, flags)
    }
}

package app.support

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver
import cache.LruMap
import codec.EncodeOptions
import creation.InstanceAllocator
import edittext.EditableFactoryHolder
import edittext.TextChangeWatcher
import edittext.TextViewHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern
import listupdate.RecyclerAdapter
import matching.PatternDesc
import modelloader.ActionCallback
import modelloader.LoaderCache
import modelloader.LoaderFactory
import modelloader.LoaderSource
import modelloader.SourceLoader
import pool.ArrayPool
import reflection.ReflectionDescriber
import textinput.EditTextHelper
import urlloader.HttpUrlLoader
import accessibility.ViewCommand
import codec.FileEncoder
import creation.PasswordOptionClickListener
import listupdate.ListChangeCallback
import modelloader.DismissListener

// Library cases moved, unchanged, out of DelegatingHandler.kt (left out of the build; the real libraries
// are used): RecyclerView's AdapterListUpdateCallback, ProfileInstaller's diagnostics callback, Gson's
// UnsafeAllocator / ReflectionHelper / ObjectConstructor, Glide's ModelLoaderFactory, ModelCache and
// stream Encoder, libphonenumber's RegexCache / matcher, emoji2's EmojiEditTextHelper / EmojiTextViewHelper,
// DrawerLayout's close-drawer accessibility action. DelegatingHandler keeps kind 7, the Retrofit callback
// of the signature upload (app.network.ApiCallback).
class DelegatingHandlerLibraryCases : ResultCallback, DismissListener, FileEncoder, PasswordOptionClickListener,
    ListChangeCallback, ViewCommand {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(view: TextView) : this(15, TextViewHelper(view))

    /**
     * Kind 14. The change watcher is attached to the field before the helper is returned, so the
     * helper always holds the same watcher the field notifies.
     */
    constructor(editText: EditText) : this(14, run {
        val helper = EditTextHelper()
        helper.editText = editText
        val watcher = TextChangeWatcher(editText)
        helper.watcher = watcher
        editText.addTextChangedListener(watcher)
        // The factory is built at most once and shared by every EditText. If the class lookup
        // throws, the error is swallowed and the factory is still published.
        if (EditableFactoryHolder.instance == null) {
            synchronized(EditableFactoryHolder.LOCK) {
                if (EditableFactoryHolder.instance == null) {
                    val factory = EditableFactoryHolder()
                    try {
                        EditableFactoryHolder.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactoryHolder::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EditableFactoryHolder.instance = factory
                }
            }
        }
        editText.setEditableFactory(EditableFactoryHolder.instance)
        helper
    })

    /**
     * Kind 19 wraps a kind 18 handler whose target is swapped for an LruMap of 134 entries. Kind
     * 17 wraps a kind 19 handler. getCompiledPattern and matchesFilter depend on these nestings.
     * Unknown kinds get LoaderSource(7).
     */
    constructor(kind: Int) : this(kind, when (kind) {
        2 -> LoaderCache(500L)
        4 -> DelegatingHandler(2)
        10 -> KindedHandler(19)
        17 -> DelegatingHandler(19)
        18 -> null
        19 -> DelegatingHandler(18).apply { target = LruMap(134, 0.75f, true) }
        else -> LoaderSource(7)
    })

    /**
     * The four list callbacks pass positions and counts to the adapter unchanged.
     */
    override fun onInserted(position: Int, count: Int) {
        val adapter = this.target as RecyclerAdapter
        adapter.notifyRangeInserted(position, count)
    }

    override fun onChanged(position: Int, payload: Any?, count: Int) {
        val adapter = this.target as RecyclerAdapter
        adapter.notifyRangeChanged(position, payload, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val adapter = this.target as RecyclerAdapter
        adapter.notifyMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        val adapter = this.target as RecyclerAdapter
        adapter.notifyRangeRemoved(position, count)
    }

    /**
     * Every code reaches the receiver, including codes 6 to 8, whose data is a Throwable.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (this.target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Kind 5 treats target as a Class for the shared allocator. Any other kind treats target as a
     * no-argument Constructor. Every failure is rethrown as a RuntimeException.
     */
    override fun createInstance(): Any? {
        when (kind) {
            5 -> {
                val type = target as Class<*>
                try {
                    return InstanceAllocator.allocator.allocate(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }

            else -> {
                val constructor = this.target as Constructor<*>
                return try {
                    constructor.newInstance()
                } catch (exception: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionDescriber.describeConstructor(constructor)}' with no args",
                        exception
                    )
                } catch (exception: InvocationTargetException) {
                    // The cause is passed on so that the error thrown by the constructor body is
                    // reported, not the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '${ReflectionDescriber.describeConstructor(constructor)}' with no args",
                        exception.cause
                    )
                } catch (exception: IllegalAccessException) {
                    val accessor = ReflectionDescriber.accessor
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        exception
                    )
                }
            }
        }
    }

    /**
     * Kind 1 loads through the LoaderSource target. Other kinds hand the wrapped handler to
     * HttpUrlLoader.
     */
    override fun onSuccess(factory: LoaderFactory): ActionCallback {
        val loader = when (this.kind) {
            1 -> SourceLoader(1, target as LoaderSource)
            else -> HttpUrlLoader(this.target as DelegatingHandler)
        }

        return loader
    }

    // The cache holder is the wrapped handler; its own target is the LRU map.
    fun getCompiledPattern(s_2: String): Pattern {
        val cache = target as DelegatingHandler
        // Lookup and insert are separate locked sections. Two threads that miss on the same string
        // can both compile it, and the later put wins with an equivalent pattern.
        val cached = synchronized(cache) {
            (cache.target as LruMap).get(s_2)
        }

        val pattern = cached as Pattern?
        if (pattern == null) {
            val compiled = Pattern.compile(s_2)
            synchronized(cache) {
                (cache.target as LruMap).put(s_2, compiled)
            }
            return compiled
        }

        return pattern
    }

    fun matchesFilter(parent: CharSequence, desc: PatternDesc): Boolean {
        val preferredType = desc.pattern
        // An empty pattern is rejected before it is compiled or cached.
        if (preferredType.length == 0) {
            return false
        }

        val compiledPattern = (target as DelegatingHandler).getCompiledPattern(preferredType)
        val matcher = compiledPattern.matcher(parent)
        if (!matcher.lookingAt()) {
            return false
        }

        // Only a whole-input match counts. For example, pattern "ab" on "abc" passes lookingAt but
        // fails matches, so the result is false.
        return matcher.matches()
    }

    override fun closeDrawer(view: View): Boolean {
        val drawer = this.target as DrawerLayout
        // The drawer is left untouched and false is returned unless both checks on the view pass.
        if (!DrawerLayout.l(view) || drawer.g(view) == 2) return false
        drawer.b(view, true)
        return true
    }

    // Copies the stream into the file through a pooled buffer.
    override fun writeStreamToFile(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        val inputStream = data as InputStream
        val arrayPool = this.target as ArrayPool
        // The 64 KiB buffer goes back to the pool in finally on every path, so it must not be kept
        // after return.
        val buffer = arrayPool.acquire(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) {
                    break
                }
                outputStream.write(buffer, 0, bytesRead)
            }
            // Closing inside try means a failing close on the success path leaves success false.
            // The close in finally covers failures mid-copy and ignores its own errors. A partly
            // written file is not deleted.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.release(buffer)
        }
        return success
    }
}

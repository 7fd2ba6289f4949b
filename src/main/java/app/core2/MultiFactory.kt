/*
 * Implements many small callback and factory interfaces in one class, with the integer type chosen
 * at construction steering the methods that branch on it: create, resolveModuleState,
 * getCryptoInstance and getConfigValue. The other overrides ignore the type and are fixed
 * pass-throughs, no-ops or constant answers. The companion object holds two standalone builders
 * for navigation entries and line paths.
 */
package app.core2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Bundle
import android.view.View
import androidx.lifecycle.n_2
import app.api.StatusApiException
import app.bitmap.BitmapSource
import app.crypto.EngineFactory
import app.digest.DigestHolder
import app.holders.ResultHolder
import app.keys.KeyUpdater
import app.memory.MemoryTrimmer
import app.menu.MenuCloseCallback
import app.menu.MenuModel
import app.modules.ModuleSelectionPolicy
import app.modules.ModuleVersionSource
import app.navigation.NavEntry
import app.navigation.NavStoreProvider
import app.navigation.NavTarget
import app.pool.PoolFactory
import app.resolution.ResolvableStatusException
import app.result.ResultExtractor
import app.selection.ModuleSelection
import app.status.StatusMapper
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.i7_2
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac

// The type selects which of the implemented behaviours an instance provides.
open class MultiFactory(@JvmField val type: Int) : ConfigSupplier, KeyUpdater, EngineFactory, StatusMapper, PoolFactory, BitmapSource, ResultExtractor, MenuCloseCallback, MemoryTrimmer, ModuleSelectionPolicy {
  /**
   * Type 14 yields a new empty list; any other type wraps a fresh SHA-256 digest. An unavailable
   * algorithm is rethrown as an unchecked RuntimeException.
   */
  override fun create(): Any = if (type == 14) ArrayList<Any?>() else try { DigestHolder(MessageDigest.getInstance("SHA-256")) } catch (e: NoSuchAlgorithmException) { throw RuntimeException(e) }
  override fun onDigestUpdate(bs: ByteArray, value: Any?, digest: MessageDigest) {
  }
  override fun getResult(holder: ResultHolder): Any? = holder.result
  override fun onClear() {
  }
  override fun onStateChanged(state: MenuModel, enabled: Boolean) {
  }

  override fun canEvict(state: MenuModel) = false
  /**
   * A non-null status.q picks the resolvable exception; otherwise the plain API exception is
   * returned.
   */
  override fun getException(status: Status): Exception = if (status.q != null) ResolvableStatusException(status) else StatusApiException(status)
  override fun onLevelChanged(level: Int) {
  }

  /**
   * Both allocation methods create a new bitmap on each call, so no instance is reused.
   */
  override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
  override fun recycleBitmap(bitmap: Bitmap) = bitmap.recycle()
  override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
  override fun resolveModuleState(
    context: Context,
    name: String,
    versions: ModuleVersionSource
  ): ModuleSelection = when (type) {
    // Type 28 asks for the remote version first, with the flag true, and selects 1 if it is
    // nonzero. Only when it is zero is the local version checked, giving -1 if that is nonzero.
    28 -> ModuleSelection().apply {
      remoteVersion = versions.getRemoteVersion(context, name, true)
      if (remoteVersion != 0) selection = 1
      else {
        localVersion = versions.getLocalVersion(context, name)
        if (localVersion != 0) selection = -1
      }
    }
    else -> ModuleSelection().apply {
      // Other types read the local version first and query the remote version with the flag false
      // when a local one exists.
      localVersion = versions.getLocalVersion(context, name)
      remoteVersion = if (localVersion != 0) versions.getRemoteVersion(context, name, false) else versions.getRemoteVersion(context, name, true)
      // Ties favour local: local 3 and remote 3 gives -1, local 0 and remote 5 gives 1, and both
      // zero gives 0.
      selection = if (localVersion == 0 && remoteVersion == 0) 0 else if (localVersion >= remoteVersion) -1 else 1
    }
  }

  /**
   * Type 18 returns a Cipher, 19 a KeyFactory, 20 a Mac and any other type a Signature. A null
   * provider uses the default provider lookup.
   */
  override fun getCryptoInstance(name: String, provider: Provider?): Any = when (type) {
    18 -> if (provider == null) Cipher.getInstance(name) else Cipher.getInstance(name, provider)
    19 -> if (provider == null) KeyFactory.getInstance(name) else KeyFactory.getInstance(name, provider)
    20 -> if (provider == null) Mac.getInstance(name) else Mac.getInstance(name, provider)
    else -> if (provider == null) Signature.getInstance(name) else Signature.getInstance(name, provider)
  }
  override fun getConfigValue(): Any = when (type) {
    // Each branch reads MeasurementFlags.flags and g7_2.p before fetching its value. Long results
    // are narrowed with toInt, which drops high bits; type 2 returns a Boolean.
    0 -> {
      MeasurementFlags.flags
      g7_2.p.get()
      (i7_2.T.b() as Long).toInt()
    }
    1 -> {
      MeasurementFlags.flags
      g7_2.p.get()
      (i7_2.u.b() as Long).toInt()
    }
    2 -> {
      MeasurementFlags.flags
      g7_2.p.get()
      i7_2.c.b() as Boolean
    }
    else -> {
      MeasurementFlags.flags
      g7_2.p.get()
      (i7_2.z.b() as Long).toInt()
    }
  }
  /**
   * Both arguments are ignored; only the type 4 is kept.
   */
  constructor(values: IntArray, animator: ValueAnimator) : this(4)
  constructor(view: View) : this(24)

  companion object {
    @JvmStatic
    fun createEntry(
      context: Context?,
      destination: NavTarget,
      bundle: Bundle?,
      hostLifecycleState: n_2,
      provider: NavStoreProvider?
    ): NavEntry {
      // A random UUID gives each entry its own id.
      val id = UUID.randomUUID().toString()
      return NavEntry(context, destination, bundle, hostLifecycleState, provider, id, null)
    }

    @JvmStatic
    fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
      // Builds a single straight segment from the start point to the end point.
      val path = Path()
      path.moveTo(startX, startY)
      path.lineTo(endX, endY)
      return path
    }
  }
}

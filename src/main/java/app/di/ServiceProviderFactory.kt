/*
 * Builds the app's singleton services on demand: get() switches on the id fixed at construction
 * and returns one object per case, cast to T. Five cases (2, 4, 6, 7, 8) turn the Retrofit from
 * singletonCImpl.retrofitProvider into an API interface, and case 3 is the one that configures a
 * Retrofit with its signing-hash interceptor. Case 0 likewise wraps the SharedPreferences from
 * provideSharedPreferencesProvider, and case 1 builds encrypted preferences. Any caching lives in
 * singletonCImpl's providers: each case except 5 constructs a new object on every call.
 */
package app.di

import android.content.SharedPreferences
import android.content.pm.Signature
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.WorkManager
import retrofit2.Retrofit as t0_2
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import `in`.drarotix.dealer.auth.data.remote.AuthApi
import `in`.drarotix.dealer.dashboard.data.remote.DashboardAuth
import `in`.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi
import `in`.drarotix.dealer.user_details_e_two.data.remote.UserDetailE2Api
import `in`.drarotix.dealer.userslist.data.remote.UsersListAPI
import interceptor.SignatureInterceptor
import prefs.SharedPrefManager
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import app.di.SingletonComponentImpl as SingletonCImpl

/**
 * The id picks which object get() builds; any id outside 0 to 8 makes get() throw an
 * AssertionError carrying that id.
 */
class ServiceProviderFactory<T>(
  @JvmField val singletonCImpl: SingletonCImpl,
  @JvmField val id: Int
) : dagger.internal.Provider<T> {

  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    when (id) {
      0 -> { // SharedPrefManager
        // The cast holds only while provideSharedPreferencesProvider yields a SharedPreferences,
        // as case 1 does.
        val preferences = singletonCImpl.provideSharedPreferencesProvider.get() as SharedPreferences
        return SharedPrefManager(preferences) as T
      }

      1 -> { // android.content.SharedPreferences
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        try {
          val masterKey: MasterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
          // Any exception from building the master key or opening the file drops to the catch,
          // which resets both and repeats the same calls once; if that second attempt fails, the
          // exception leaves get().
          val preferences = EncryptedSharedPreferences.create(context,
            "`in`.emiprolocker.dealer", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)!!
          return preferences as T
        } catch (e: Exception) {
          // Unusable master key: drop it and the encrypted prefs file, then create them again
          try {
            // Failures while deleting the keystore entry are swallowed, so the file removal and
            // retry still run.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry("_androidx_security_master_key_")
          } catch (ignored: Exception) {
          }
          // The path is built from the same name passed to create(), so deleting it discards every
          // stored value and the recreated preferences start empty.
          val file = File(context.applicationInfo.dataDir + "/shared_prefs/`in`.emiprolocker.dealer.xml")
          if (file.exists()) {
            file.delete()
          }
          // The retry uses the same key scheme and encryption schemes as the first attempt, so the
          // new file is readable by later calls made the same way.
          val masterKey: MasterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
          val preferences = EncryptedSharedPreferences.create(context,
            "`in`.emiprolocker.dealer", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)!!
          return preferences as T
        }
      }

      2 -> { // UserDetailsApi
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.create(UserDetailsApi::class.java) as UserDetailsApi
        return api as T
      }

      3 -> { // retrofit2.Retrofit
        val retrofitNetworkModule = singletonCImpl.retrofitNetworkModule
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        // The package info is read twice with the same flags; this first read supplies only the
        // package name.
        val packageName: String = context.packageManager.getPackageInfo(context.packageName, 64).packageName
        val signatures: Array<Signature>? = context.packageManager
          .getPackageInfo(context.packageName, 64).signatures
        val signatureHash: String
        // A null or empty signatures array skips hashing. When several signatures are present,
        // only the first one is hashed.
        if (signatures != null && signatures.isNotEmpty()) {
          // Base64 SHA digest of the first signing certificate
          val signature = signatures[0]
          val digest = MessageDigest.getInstance("SHA")
          digest.update(signature.toByteArray())
          val encoded: ByteArray = Base64.encode(digest.digest(), 0)
          // trim drops leading and trailing characters at or below a space, such as a line break
          // at the end of the encoded output.
          signatureHash = String(encoded, Charsets.UTF_8).trim { it <= ' ' }
        } else {
          signatureHash = ""
        }
        val signatureInterceptor = SignatureInterceptor(packageName, signatureHash, retrofitNetworkModule)
        val loggingInterceptor = HttpLoggingInterceptor()
        // At BODY level the logger records headers and full bodies of every request and response
        // passing through this client.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // The signature interceptor is added first, so it runs before the logging interceptor.
        val client = OkHttpClient.Builder()
          .connectTimeout(60, TimeUnit.SECONDS)
          .readTimeout(60, TimeUnit.SECONDS)
          .writeTimeout(60, TimeUnit.SECONDS)
          .addInterceptor(signatureInterceptor)
          .addInterceptor(loggingInterceptor)
          .build()
        // Retrofit.Builder rejects a base URL that does not end in '/'.
        return t0_2.Builder()
          .baseUrl(System.getProperty("dealer.base.url", "https://backend.example/api-v1.0/"))
          .client(client)
          .addConverterFactory(GsonConverterFactory.create(Gson()))
          // enqueue()'s callbacks on the main thread, as Retrofit's Android platform gives them (it
          // finds that platform only on a "Dalvik" VM, which Robolectric's JVM is not).
          .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
          .build() as T
      }

      4 -> { // DashboardAuth
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.create(DashboardAuth::class.java) as DashboardAuth
        return api as T
      }

      5 -> { // androidx.work.WorkManager
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        val workManager: WorkManager = WorkManager.getInstance(context)
        // A null WorkManager throws here, so it never reaches the caller as a null T.
        dagger.internal.Preconditions.checkNotNullFromProvides(workManager)
        return workManager as T
      }

      6 -> { // AuthApi
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.create(AuthApi::class.java) as AuthApi
        return api as T
      }

      7 -> { // UsersListAPI
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.create(UsersListAPI::class.java) as UsersListAPI
        return api as T
      }

      8 -> { // UserDetailE2Api
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.create(UserDetailE2Api::class.java) as UserDetailE2Api
        return api as T
      }

      else -> throw AssertionError(id)
    }
  }
}

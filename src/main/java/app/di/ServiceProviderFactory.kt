package app.di

import android.content.SharedPreferences
import android.content.pm.Signature
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.WorkManager
import bc.l0_2
import bc.t0_2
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
import java.util.Collections
import java.util.LinkedList

class ServiceProviderFactory<T>(
  @JvmField val singletonCImpl: SingletonCImpl,
  @JvmField val id: Int
) : z8.c_2<T> {

  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    // The id picks which binding this provider builds. An id with no branch throws AssertionError.
    when (id) {
      0 -> { // SharedPrefManager
        val preferences = singletonCImpl.provideSharedPreferencesProvider.get() as SharedPreferences
        return SharedPrefManager(preferences) as T
      }

      1 -> { // android.content.SharedPreferences
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        try {
          val masterKey: MasterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
          val preferences = EncryptedSharedPreferences.create(context,
            "`in`.emiprolocker.dealer", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)!!
          return preferences as T
        } catch (e: Exception) {
          // Unusable master key: drop it and the encrypted prefs file, then create them again
          try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // A failure here is ignored so that the prefs file is still removed and both are
            // rebuilt.
            keyStore.deleteEntry("_androidx_security_master_key_")
          } catch (ignored: Exception) {
          }
          // The path is the prefs name passed to create() plus ".xml". Deleting it drops every
          // stored value.
          val file = File(context.applicationInfo.dataDir + "/shared_prefs/`in`.emiprolocker.dealer.xml")
          if (file.exists()) {
            file.delete()
          }
          // This second attempt is not guarded, so a failure now reaches the caller.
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
        // Each API interface is created from the shared retrofitProvider instance, not from a new
        // t0_2.
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.b(UserDetailsApi::class.java) as UserDetailsApi
        return api as T
      }

      3 -> { // bc.t0_2
        val retrofitNetworkModule = singletonCImpl.retrofitNetworkModule
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        // 64 is PackageManager.GET_SIGNATURES, which is needed for signatures to be filled in.
        val packageName: String = context.packageManager.getPackageInfo(context.packageName, 64).packageName
        val signatures: Array<Signature>? = context.packageManager
          .getPackageInfo(context.packageName, 64).signatures
        val signatureHash: String
        if (signatures != null && signatures.isNotEmpty()) {
          // Base64 SHA digest of the first signing certificate
          val signature = signatures[0]
          // "SHA" is the standard name for SHA-1. Base64 flag 0 is DEFAULT, which ends the output
          // with a newline, and the trim removes it, so a 20-byte digest gives 28 characters.
          val digest = MessageDigest.getInstance("SHA")
          digest.update(signature.toByteArray())
          val encoded: ByteArray = Base64.encode(digest.digest(), 0)
          signatureHash = String(encoded, Charsets.UTF_8).trim { it <= ' ' }
        } else {
          signatureHash = ""
        }
        val signatureInterceptor = SignatureInterceptor(packageName, signatureHash, retrofitNetworkModule)
        val loggingInterceptor = xb.b_2()
        loggingInterceptor.a = 4
        val clientBuilder = kb.u_2()
        clientBuilder.r = lb.b_2.b()
        clientBuilder.s = lb.b_2.b()
        clientBuilder.t = lb.b_2.b()
        // The signature interceptor is added first, so it precedes the logging interceptor in c.
        clientBuilder.c.add(signatureInterceptor)
        clientBuilder.c.add(loggingInterceptor)
        val client = kb.v_2(clientBuilder)
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        val urlBuilder = kb.o_2()
        urlBuilder.g(null, "https://backend.example/api-v1.0/")
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f_2
        // The last path segment is empty only when the URL ends in '/'. For example,
        // ".../api-v1.0/" gives the segments [api-v1.0, ""].
        if ("" != pathSegments[pathSegments.size - 1]) {
          throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // JSON converter built from empty settings
        val defaults = r7.f.q
        val typeCreators = HashMap<Any?, Any?>()
        val factories = ArrayList<Any?>()
        val hierarchyFactories = ArrayList<Any?>()
        val filters = LinkedList<Any?>()
        val size = factories.size
        // This leaves room for both factory lists plus 3. With both lists empty it is 3.
        val capacity = hierarchyFactories.size + size + 3
        val allFactories = ArrayList<Any?>(capacity)
        allFactories.addAll(factories)
        // Reversed so that later-registered factories come before earlier ones, with the hierarchy
        // factories placed after all of them.
        Collections.reverse(allFactories)
        val reversedHierarchyFactories = ArrayList<Any?>(hierarchyFactories)
        Collections.reverse(reversedHierarchyFactories)
        allFactories.addAll(reversedHierarchyFactories)
        v7.b_2.a
        val typeCreatorsCopy = HashMap<Any?, Any?>(typeCreators)
        val factoriesCopy = ArrayList<Any?>(factories)
        val hierarchyFactoriesCopy = ArrayList<Any?>(hierarchyFactories)
        val filtersCopy = ArrayList<Any?>(filters)
        val json = d4.p_2(defaults, typeCreatorsCopy, factoriesCopy, hierarchyFactoriesCopy, allFactories, filtersCopy)
        converterFactories.add(cc.a_2(json))
        val platformExecutor = l0_2.a
        val platform = l0_2.c
        val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
        val defaultCallAdapterFactories = platform.a(platformExecutor)
        allCallAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = platform.b()
        val defaultConverterCount = defaultConverterFactories.size
        val converterCapacity = converterFactories.size + 1 + defaultConverterCount
        val allConverterFactories = ArrayList<Any?>(converterCapacity)
        // bc.c_2(0) goes first, ahead of the JSON converter and the platform defaults.
        allConverterFactories.add(bc.c_2(0))
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        // Callers receive read-only views, and the backing lists stay local to this branch.
        val unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories)
        val unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories)
        defaultCallAdapterFactories.size
        return t0_2(client, baseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, platformExecutor) as T
      }

      4 -> { // DashboardAuth
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.b(DashboardAuth::class.java) as DashboardAuth
        return api as T
      }

      5 -> { // androidx.work.WorkManager
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        val workManager: WorkManager = WorkManager.getInstance(context)
        com.bumptech.glide.c_2.i(workManager)
        return workManager as T
      }

      6 -> { // AuthApi
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.b(AuthApi::class.java) as AuthApi
        return api as T
      }

      7 -> { // UsersListAPI
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.b(UsersListAPI::class.java) as UsersListAPI
        return api as T
      }

      8 -> { // UserDetailE2Api
        val retrofit = singletonCImpl.retrofitProvider.get() as t0_2
        val api = retrofit.b(UserDetailE2Api::class.java) as UserDetailE2Api
        return api as T
      }

      else -> throw AssertionError(id)
    }
  }
}

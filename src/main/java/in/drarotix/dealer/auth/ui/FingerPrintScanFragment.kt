/*
 * Unlocks with a fingerprint through the framework FingerprintManager, and offers a button that
 * switches to the PIN lock screen. In onViewCreated, a failed check on a secure keyguard,
 * permission, sensor presence, hardware or enrolled fingerprints shows a toast and stops. When no
 * fingerprints are enrolled, it also moves to the PIN screen. Next, createKey generates an Android
 * keystore AES key that needs user authentication, and initCipher sets up an encrypting cipher
 * with it. A scan then starts with FingerprintAuthCallback, which switches the blinking indicator
 * through updateScanIndicator. createKey must run before initCipher because it assigns keyStore,
 * and onDestroyView cancels any scan still running.
 */
package `in`.drarotix.dealer.auth.ui

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.listeners.FingerprintAuthCallback
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.databinding.FragmentFingerPrintScanBinding
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerPrintScanFragment : Fragment() {

    var binding: FragmentFingerPrintScanBinding? = null

    /**
     * Loaded at the start of onViewCreated, so the indicator can only be shown after that point.
     */
    private lateinit var rotateAnimation: Animation

    /**
     * Assigned only in createKey. If createKey throws before that assignment, initCipher's access
     * throws too, is caught, and makes initCipher return false.
     */
    private lateinit var keyStore: KeyStore
    private lateinit var cipher: Cipher
    /**
     * Non-null only from the start of a scan until the view is destroyed.
     */
    private var cancellationSignal: CancellationSignal? = null

    companion object {
        /**
         * createKey and initCipher must use the same alias, or getKey finds no key.
         */
        private const val KEY_NAME = "my_key"

        /**
         * FingerprintAuthCallback switches the indicator of the fragment it reports to.
         */
        fun updateScanIndicator(fragment: FingerPrintScanFragment, show: Boolean) {
            fragment.updateScanIndicator(show)
        }
    }

    /**
     * Update the scan indicator when authenticating
     */
    fun updateScanIndicator(show: Boolean) {
        // INVISIBLE keeps the image's layout space, so surrounding views do not shift as the
        // indicator toggles.
        if (show) {
            binding!!.ivDummyFinger.visibility = View.VISIBLE
            binding!!.ivDummyFinger.startAnimation(rotateAnimation)
        } else {
            binding!!.ivDummyFinger.visibility = View.INVISIBLE
            binding!!.ivDummyFinger.clearAnimation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFingerPrintScanBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cancelling stops the sensor so authentication callbacks do not arrive after the view is
        // gone.
        cancellationSignal?.cancel()
        cancellationSignal = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)

        binding!!.btnPin.setOnClickListener {
            findNavController().navigate(R.id.action_fingerPrintScanFragment_to_lockScreenFragment)
        }

        // If the service lookup fails or returns another type, the manager is null and the user
        // gets the scanner-not-detected toast.
        val fingerprintManager = try {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
        } catch (e: Exception) {
            null
        }
        val keyguardManager =
            requireContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

        // Check if device credentials are set
        if (keyguardManager?.isKeyguardSecure != true) {
            showToast(getString(R.string.lock_screen_security_not_enabled_in_settings))
            return
        }

        // Check fingerprint permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.USE_FINGERPRINT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showToast(getString(R.string.fingerprint_permission_not_granted))
            return
        }

        // Check if fingerprint scanner is present
        if (fingerprintManager == null ) {
            showToast(getString(R.string.fingerprint_scanner_not_detected))
            return
        }

        if (!fingerprintManager.isHardwareDetected){
            showToast(getString(R.string.fingerprint_scanner_not_detected))
            return
        }

        // Check if fingerprints are enrolled
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            showToast(getString(R.string.no_fingerprints_enrolled_please_register_at_least_one_fingerprint_in_your_device_s_settings))
            // Navigates only while the fragment is attached and its state is unsaved, and any
            // navigation exception is swallowed, so the screen stays put.
            if (isAdded && !isStateSaved) {
                try {
                    findNavController().navigate(R.id.action_fingerPrintScanFragment_to_lockScreenFragment)
                } catch (e: Exception) {
                }
            }
            return
        }

        try {
            // Runs on each view creation, generating a key under the same alias every time.
            createKey()
            val isReady = initCipher()
            // When the cipher cannot be set up, no scan starts and nothing is shown to the user.
            if (isReady) {
                // Binds the cipher to the scan, so the key that requires authentication becomes
                // usable only after a fingerprint match.
                val cryptoObject = FingerprintManager.CryptoObject(cipher)
                val authCallback = FingerprintAuthCallback(this, this)
                // The scan is cancelled when the view is destroyed, and the null handler means
                // callbacks arrive on the main looper.
                cancellationSignal = CancellationSignal()
                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, authCallback, null)
                authCallback.updateScanIndicator(true)
            }
        } catch (e: Exception) {
            // Failures are only logged, and the PIN button remains the way forward.
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the cipher was created and initialised with the stored key. A missing
     * key makes the cast of null to SecretKey throw, so the method returns false.
     */
    fun initCipher(): Boolean {
        try {
            // The transformation must match the CBC block mode and PKCS7 padding the key was
            // generated with, or init rejects the key.
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            // The Android keystore has to be loaded with a null parameter before keys can be read
            // from it.
            keyStore.load(null)
            val key = keyStore.getKey(KEY_NAME, null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun createKey() {
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier ("AndroidKeystore")
            keyStore = KeyStore.getInstance("AndroidKeyStore")

            // Obtain an AES key generator backed by the Android keystore
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            //Initialize an empty KeyStore
            keyStore.load(null)

            //Initialize the KeyGenerator

            //Specify the operation(s) this key can be used for
            //Configure this key so that the user has to confirm their identity with a fingerprint each time they want to use it

            val builder = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // The spec lets the key both encrypt and decrypt, restricts it to CBC with PKCS7
            // padding, and requires user authentication before use.
            keyGenerator.init(builder.build())

            //Generate the key
            keyGenerator.generateKey()
        } catch (exc: Exception) {
            // Errors are only logged, so a failed generation surfaces later as initCipher
            // returning false.
            exc.printStackTrace()
        }
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }


}

/*
 * Lets the user pick a profile or QR image from the camera or the document picker, crop it to a
 * square with UCrop and upload it through ImageViewModel. A camera pick goes through launchCamera
 * into cameraLauncher, and a picker pick goes through galleryLauncher; both end in startCrop.
 * onActivityResult receives the crop and picks the upload call by imageSource. The fields
 * imageSource, capturedImagePath and photoPath are shared state that must be set before the
 * matching result arrives. onViewCreated wires click handlers and LiveData observers, and uses the
 * paymentQrFlag argument to choose between the profile layout and the QR layout.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.dashboard.handlers.ProfileImageClickListener2
import app.auth.listeners.BaseHiltFragment
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.c_2
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import app.di.BaseActivity
import app.core.DialogHelper
import app.customer.ProfileViewModel
import app.databinding.LoginFormBindingBase
import app.image.ImageViewModel
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.prefs.SharedPrefManager
import androidx.lifecycle.Observer
import app.dashboard.handlers.UserProfileObserver

@AndroidEntryPoint
class UserProfileFragment : BaseHiltFragment(10) {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is only usable once the view has
     * been inflated.
     */
    lateinit var binding: LoginFormBindingBase
    /**
     * Either "camera" or "gallery", set by the picker buttons just before launching;
     * onActivityResult sends only "camera" down the file-path upload, and anything else, including
     * null, goes to the Uri upload.
     */
    var imageSource: String? = null
    /**
     * Passed as the second argument to both upload calls; while it is null a finished crop uploads
     * nothing.
     */
    var photoPath: String? = null
    /**
     * Absolute path of the temp file the camera writes into; it is saved before launch because a
     * capture that uses EXTRA_OUTPUT returns the image only through that file.
     */
    var capturedImagePath: String? = null
    /**
     * Read from the fragment arguments in onViewCreated; it decides which layout is shown.
     */
    var paymentQrFlag: String? = null
    val profileViewModel : ImageViewModel by viewModels()
    /**
     * The JvmName on the delegated property's getter keeps its JVM name apart from the explicit
     * getQrViewModel accessor below.
     */
    @get:JvmName("qrViewModelValue") private val qrViewModel : ProfileViewModel by viewModels()
    var dialogHelper: DialogHelper? = null
    @Inject
    lateinit var sweetAlertDialogHelper : SweetAlertDialogHelper
    fun getQrViewModel() = qrViewModel
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires. A cancelled capture returns early, and an
     * OK result crops the file at capturedImagePath.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent?> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        if (capturedImagePath != null) {
            startCrop(Uri.fromFile(File(capturedImagePath!!)))
        }
    }

   @Inject
   lateinit var sharedPrefManager: SharedPrefManager


    /**
     * Binds qrViewModel, the stored user and the saved "getQr" string, which falls back to an
     * empty string when the preference is absent. Setting lifecycleOwner lets bound LiveData
     * refresh the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        binding.setViewModel(qrViewModel)
        binding.setUser(sharedPrefManager.getUser())
        binding.message = sharedPrefManager.preferences.getString("getQr", "") ?: ""
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
        }


    /**
     * Crops any source Uri into a new cache file named with the current milliseconds, so repeated
     * crops never overwrite each other.
     */
    fun startCrop(uri: Uri) {
        val outputUri = Uri.fromFile(
            File(
                requireContext().cacheDir,
                "cropped_${System.currentTimeMillis()}.jpg"
            )
        )

        // These keys set a dimmed circle overlay, a visible crop grid, hidden bottom controls and
        // the toolbar title "Upload".
        val options = Bundle().apply {
            putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
            putBoolean("com.yalantis.ucrop.ShowCropGrid", true)
            putBoolean("com.yalantis.ucrop.HideBottomControls", true)
            putString("com.yalantis.ucrop.UcropToolbarTitleText", "Upload")
        }

        // A 1:1 aspect ratio capped at 800 by 800 pixels gives a square result no larger than 800
        // pixels on a side.
        @Suppress("DEPRECATION")
        val uCrop = UCrop.of(uri, outputUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(800, 800)
            .withOptions(options)

        // The result is delivered to onActivityResult below, not to either launcher.
        startActivityForResult(uCrop.getIntent(requireContext()), 69)
    }

    /**
     * On RESULT_OK it reads UCrop's output Uri and uploads that cropped file. On
     * UCrop.RESULT_ERROR it takes the Throwable from the extras, logs it and shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val resultUri: Uri? = UCrop.getOutput(data!!)
            if (resultUri != null && photoPath != null) {
                val file = File(resultUri.path!!) // Get the path of the cropped file
                // The match is exact: only the string "camera" uploads by absolute file path.
                imageSource?.takeIf { it == "camera" }?.let {
                    profileViewModel.uploadImage(file.absoluteFile.toString(), photoPath!!)
                    // Old observers are removed before a new one is added, so repeated uploads
                    // leave exactly one UserProfileObserver on profileImageState.
                    qrViewModel.profileImageState.removeObservers(viewLifecycleOwner)
                    qrViewModel.profileImageState.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 0)))

                 } ?: run {
                    // Handle for other cases (e.g., Gallery)
                    profileViewModel.uploadImageFromUri(resultUri, photoPath!!)
                    qrViewModel.profileImageState.removeObservers(viewLifecycleOwner)
                    qrViewModel.profileImageState.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 0)))
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // When the error extra is absent, cropError is null and the toast reads "Crop failed:
            // null".
            val cropError = data!!.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
            cropError?.printStackTrace()

            Toast.makeText(requireContext(), "Crop failed: ${cropError?.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Launches camera for image capture
     */
    fun launchCamera() {
        // The file name is JPEG_ followed by a yyyyMMdd_HHmmss stamp, and createTempFile adds a
        // unique suffix. The file sits in the app's own Pictures directory, exposed to the camera
        // through the FileProvider authority "<packageName>.provider".
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        capturedImagePath = imageFile.absolutePath

        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", imageFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        cameraLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument the flag is null.
        paymentQrFlag = arguments?.getString("dealerPaymentQRFlag")

        // Mode 0 handles the profile picture; both QR views share mode 3, so tapping the QR image
        // or the upload button behaves the same.
        binding.profileImage.setOnClickListener(ProfileImageClickListener2(this, 0))
        binding.iconBack.setOnClickListener { v: View? -> requireActivity().onBackPressed() }
        binding.qrImage.setOnClickListener(ProfileImageClickListener2(this, 3))
        binding.uploadQr.setOnClickListener(ProfileImageClickListener2(this, 3))

        // UserProfileObserver: 2 and 3 show the picked image and keep it, 1 sends a kept QR, 4 the
        // upload's answer, 5 asks for an image.
        profileViewModel.dealerProfileData.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 2)))
        profileViewModel.dealerQrData.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 3)))
        qrViewModel.repository.results.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 4)))
        qrViewModel.resultState.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 5)))
        qrViewModel.qrState.observe(viewLifecycleOwner, Observer(UserProfileObserver(this, 1)))

        val sweetAlertDialog = BaseActivity.sweetAlert

        // When c_2.y accepts the flag, the profile layout shows; "paymentQR" shows the QR layout.
        // Any other value leaves both layouts as inflated and keeps the toolbar title unchanged.
        if (c_2.y(paymentQrFlag)) {
            binding.profileLayout.visibility = View.VISIBLE
            binding.qrLayout.visibility = View.GONE
            binding.toolbarTitle.setText(R.string.lblProfile)
        } else if ("paymentQR".equals(paymentQrFlag)) {
            binding.qrLayout.visibility = View.VISIBLE
            binding.toolbarTitle.setText(R.string.manage_dealer_qr)
            binding.profileLayout.visibility = View.GONE
        }
    }


   /**
    * CAMERA is always required, and READ_EXTERNAL_STORAGE only below API 33. If any permission is
    * missing, Dexter requests them and the method returns without showing a menu, so the user has
    * to tap again after granting. Mode 2 opens the bottom picker; any other mode shows a two-item
    * list.
    */
   fun showImageOptions(context: Context,mode: Int) {
           val permissions = buildList {
               add(Manifest.permission.CAMERA)
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                   add(Manifest.permission.READ_EXTERNAL_STORAGE)
               }
           }

           val anyPermissionDenied = permissions.any { permission ->
               ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
           }

           if (anyPermissionDenied) {
               Dexter.withContext(requireContext())
                   .withPermissions(permissions)
                   .withListener(object : MultiplePermissionsListener {
                       override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                       }

                       override fun onPermissionRationaleShouldBeShown(
                           permissions: List<PermissionRequest>,
                           token: PermissionToken
                       ) {
                           // Continuing the token lets the system permission dialog appear without
                           // a custom rationale.
                           token.continuePermissionRequest()
                       }
                   })
                   .withErrorListener { error -> }
                   .check()
            return
        }

        if(mode == 2){
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_select_image, null)
            val dialogBuilder = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setCancelable(true)

            val dialog = dialogBuilder.create()

            dialog.window?.let { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // A transparent background, full width and bottom gravity make the dialog sit as a
                // bottom sheet.
                window.setBackgroundDrawable(0.toDrawable())
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.BottomDialogAnimation)
            }

            val btnCamera = dialogView.findViewById<Button>(R.id.btn_camera)
            val btnGallery = dialogView.findViewById<Button>(R.id.btn_gallery)

            btnCamera.setOnClickListener {
                // The source is set before launching so onActivityResult takes the file-path
                // upload.
                imageSource = "camera"
                dialog.dismiss()
                // Each tap of the camera button takes a new photo into a fresh file.
                launchCamera()
            }

            btnGallery.setOnClickListener {
                imageSource = "gallery"
                dialog.dismiss()
                // OPEN_DOCUMENT restricted to images; the chosen Uri comes back through
                // galleryLauncher and then into startCrop.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                }
                galleryLauncher.launch(intent)
            }

            dialog.show()
        }
        else{
            val options = arrayOf("View Image", "Update Image")
            AlertDialog.Builder(requireContext())
                .setTitle("Choose an option")
                .setItems(options) { dialog, which ->
                    if (which == 1) {
                        // Only "Update Image" (index 1) reopens this method in mode 2, which
                        // checks permissions again before showing the picker.
                        showImageOptions(requireContext(), 2)
                    }
                    dialog.dismiss()
                }
                .show()
        }

    }

    /**
     * Exposed as a plain JVM field. An OK result without a data Uri ends silently instead of
     * starting a crop.
     */
    @JvmField val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK){
            startCrop(result.data?.data ?: return@registerForActivityResult)
        }
    }


}

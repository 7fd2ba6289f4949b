/*
 * Drives the customer form screen: the layout is bound to the view model, the submit button goes
 * to AddCustomerClickListener, and two AddCustomerResultHandler instances observe the view model's
 * LiveData streams. Tapping the title or subtitle checks the camera permission. When the
 * permission is held, it opens a dialog that scans a barcode with Mobile Vision and writes the
 * first decoded value into the third or fourth input field. Without the permission, Dexter asks
 * for it, and a permanent refusal leads to a settings dialog. The back arrow and footer link
 * depend on fromCustomerActivity, which is read from the fragment arguments.
 */
package `in`.drarotix.dealer.dashboard.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.listeners.BaseHiltFragment
import app.auth.listeners.LinkSpan
import com.bumptech.glide.Glide
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.textfield.TextInputEditText
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoanFormBinding
import app.dashboard.handlers.CameraSurfaceCallback
import app.dashboard.handlers.AddCustomerClickListener
import app.dashboard.handlers.AddCustomerResultHandler
import app.bridge.DialogClickListener
import app.listener.CancelClickListener
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import javax.inject.Inject
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import app.customer.AddCustomerViewModel
import app.core.DialogHelper
import viewutils.ViewHelper.setUpClickable as applyClickStyle

@AndroidEntryPoint
class AddCustomerFragment : BaseHiltFragment(0x2) {
    /**
     * Read when the back arrow or footer link is tapped, not when their listeners are attached, so
     * assigning it at the end of onViewCreated still takes effect. It stays false when the
     * fragment has no arguments or they lack the "AddCustomerActivity" key.
     */
    var fromCustomerActivity: Boolean = false

    private lateinit var barcodeDetector: BarcodeDetector
    private lateinit var scannerDetector: BarcodeDetector
    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper
    /**
     * Returns the same injected helper, so like the field behind it, reading it before Hilt
     * injects the fragment throws an UninitializedPropertyAccessException.
     */
    val sweetAlertDialogFactory get() = sweetAlertDialogHelper
    @Inject
    lateinit var dialogManager: DialogHelper
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated and before any
     * scanner dialog can open; reading it earlier throws.
     */
    private lateinit var binding: LoanFormBinding

    private val restrictionImageUrl =
        "https://qr-assets.example/QR/app_phone_restriction.png"

    private val imeiImageUrl =
        "https://qr-assets.example/QR/app_imei.png"

    val viewModel: AddCustomerViewModel by viewModels()

    val requestCode = 0xC9

    private lateinit var surfaceView: SurfaceView
    /**
     * These lateinit fields are assigned only inside showBarcodeScanner, each time a scan dialog
     * opens, so they refer to the most recent dialog and throw if read before the first scan.
     */
    lateinit var cameraSource: CameraSource
    lateinit var barcodeText: TextView
    lateinit var toneGenerator: ToneGenerator
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val termsAndCondition = getString(R.string.AgreeToTermsAndCondition)
        val spannableString = SpannableStringBuilder(termsAndCondition)
        spannableString.append("")
        // Appending an empty string leaves the length unchanged, so the span starts at length
        // minus termsAndCondition.length, which is 0. With a 30-character text it covers 0 to 30,
        // the whole label.
        spannableString.setSpan(
            LinkSpan(1),
            spannableString.length - termsAndCondition.length, spannableString.length,
            0
        )

        // Make the TextView clickable
        binding.lblFooter.apply {
            // LinkMovementMethod routes taps on the text to the clickable spans inside it; without
            // it the span is drawn but never receives the tap.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, TextView.BufferType.SPANNABLE)
        }
        // Checks the fields and enrols the customer.
        binding.btnSubmit.setOnClickListener(AddCustomerClickListener(this, 6))

        // Tapping these fields does nothing by itself; their text comes from the scanner dialog's
        // detection callback.
        binding.etThirdField.setOnClickListener { }
        binding.etFourthField.setOnClickListener { }

        binding.ivIconOne.setOnClickListener {
            showImageDialog(1)
        }

        binding.lblTitle.setOnClickListener {
            // The title feeds the third field (source 1) and the subtitle feeds the fourth (source
            // 2); requestCameraPermission picks the field from this number.
            requestCameraPermission(requireContext(), 1)
        }

        binding.lblSubtitle.setOnClickListener {
            requestCameraPermission(requireContext(), 2)
        }

        binding.ivBack.setOnClickListener {
            if (fromCustomerActivity) findNavController().navigateUp()
            else requireActivity().finish()
        }

        binding.lblFooter.setOnClickListener {
            openCustomerActivity()
        }
        applyClickStyle(binding.lblFooter)

        binding.lblFooter.setOnClickListener {
            openCustomerActivity()
        }
        applyClickStyle(binding.lblFooter)
        // The enrolment's answer and the form's refusals are shown by AddCustomerResultHandler.
        viewModel.postResult.results.observe(viewLifecycleOwner, Observer(AddCustomerResultHandler(this, 0)))
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer(AddCustomerResultHandler(this, 1)))
        fromCustomerActivity = arguments?.getBoolean("AddCustomerActivity") ?: false
    }

    private fun openCustomerActivity() {
        // Navigates only when opened from the customer flow; otherwise a tap on the footer does
        // nothing.
        if (fromCustomerActivity)
            findNavController().navigate(
                R.id.action_customerSyncFragment_to_termsAndConditionFragment
            )
    }

    fun requestCameraPermission(context: Context, sourceId: Int) {
        val hasPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // With the permission already held, the scanner opens at once: sourceId 1 fills
        // etThirdField and any other value fills etFourthField. Without it, Dexter requests camera
        // and storage access, and its callback handles only refusal, so after a grant the dealer
        // taps again to open the scanner.
        if (!hasPermission) {
            Dexter.withContext(requireContext())
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (!report.areAllPermissionsGranted()) {
                            // Passes whether any permission was permanently denied;
                            // handleDeniedPermissions ignores ordinary denials.
                            handleDeniedPermissions(requireContext(), report.isAnyPermissionPermanentlyDenied)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken
                    ) {
                        // Continuing lets the system permission prompt appear; if the token is
                        // neither continued nor cancelled, Dexter leaves the request pending.
                        token.continuePermissionRequest()
                    }
                })
                .withErrorListener { }
                .check()
        } else if (sourceId == 1) showBarcodeScanner(1, binding.etThirdField)
        else showBarcodeScanner(2, binding.etFourthField)
    }

    /**
     * Each call builds a fresh dialog, tone generator, detector and camera source. The dialog
     * closes on the first detection, and resultID only decides whether the keyboard is hidden
     * afterwards.
     */
    private fun showBarcodeScanner(resultID: Int, editText: TextInputEditText) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_barcode, null)
        val dialog = AlertDialog.Builder(requireContext()).apply {
            this.setView(dialogView)
            this.setCancelable(true)
        }.create()

        // Initialize ToneGenerator here
        toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)

        surfaceView = dialogView.findViewById(R.id.surface_view)
        barcodeText = dialogView.findViewById(R.id.barcode_text)
        barcodeDetector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        cameraSource = CameraSource.Builder(requireContext(), barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()
        surfaceView.holder.addCallback(CameraSurfaceCallback(this))
        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            // Called off the main thread for processed frames, so the beep, text and dialog
            // changes are posted to the UI thread. Only the first detected item is used, and an
            // empty or null detection set is ignored.
            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                val barcodes = detections?.detectedItems
                barcodes?.let {
                    if (it.size() != 0) {
                        val qrcode = it.valueAt(0).rawValue
                        requireActivity().runOnUiThread {
                            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
                            barcodeText.text = qrcode
                            dialog.dismiss()
                            // Both branches write the scanned value into the field; the other
                            // branch, reached with resultID 2, also hides the keyboard.
                            if (resultID == 1) editText.setText(qrcode)
                            else {
                                editText.setText(qrcode)
                                hideKeyboard()
                            }
                        }
                    }
                }
            }
        })
        // create() has already built the window, so the non-null assertion holds here; the flag
        // keeps the keyboard closed while the camera preview shows.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.show()
    }

    /**
     * The dialog is shown before Glide starts loading, so it opens empty and the picture appears
     * once the load completes.
     */
    fun showImageDialog(type: Int) {
        val dialogView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_image, null)
        val imageView: ImageView = dialogView.findViewById(R.id.surface_view)
        val dialog = AlertDialog.Builder(requireContext()).apply {
            this.setView(dialogView)
            this.setCancelable(true)
        }.create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.show()

        val imageUrl = if (type == 1) imeiImageUrl else imeiImageUrl

        Glide.with(requireContext()).load(imageUrl).into(imageView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigning binding here is what lets onViewCreated use it. The layout receives the view
        // model and, through setMobileNumber, restrictionImageUrl. Setting this fragment as
        // lifecycle owner lets LiveData bound in the layout update the views.
        val view: View = LoanFormBinding.inflate(inflater, container, false).let { binding1 ->
            binding = binding1
            binding.let {
                it.setSummaryData(viewModel)
                it.setMobileNumber(restrictionImageUrl)
                it.setLifecycleOwner(this)
                return@let it.root
            }
        }
        return view
    }

    // A permission the dealer refused for good: the dialog offers the app's settings page.
    fun handleDeniedPermissions(context: Context, permanentlyDenied: Boolean) {
        // A denial that can still be asked again returns without any dialog. The dialog is not
        // cancelable, so it closes only through its two buttons.
        if (!permanentlyDenied) return
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.permissions_required))
            .setMessage(getString(R.string.some_permissions_are_permanently_denied_you_need_to_enable_them_from_app_settings_to_use_this_feature))
            .setPositiveButton(getString(R.string.go_to_settings), DialogClickListener(2, this))
            .setNegativeButton("Cancel", CancelClickListener(3))
            .setCancelable(false)
            .show()
    }

    // Hides the soft keyboard after a scanned IMEI fills the field.
    fun hideKeyboard() {
        // Returns quietly when no view has focus, since there is then no window token to hide the
        // keyboard from.
        val view = requireActivity().currentFocus ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

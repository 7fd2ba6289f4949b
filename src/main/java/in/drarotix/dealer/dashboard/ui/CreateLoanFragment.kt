/*
 * Shows a loan form through data binding on LoanFormViewModel, with a Monthly/Weekly/Daily
 * spinner, text watchers on its fields and click listeners on its image, label and button views.
 * onCreateView inflates the layout and stores the binding, which onViewCreated then needs to
 * attach listeners and to observe LiveData from both fragment-scoped view models. Alerts,
 * repository results, the plan label and the three image LiveData values each reach a
 * CreateLoanCallback with its own number. requestMediaPermissions either opens a camera-or-gallery
 * dialog or asks for permissions through Dexter, and two activity-result launchers pass their
 * results to ActivityResultHandler.
 */
package `in`.drarotix.dealer.dashboard.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.listeners.BaseHiltFragment
import com.karumi.dexter.Dexter
import app.core.DialogHelper
import app.customer.LoanFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoanFormBindingBase
import extensions.wrapAllClickListeners
import app.dashboard.handlers.ActivityResultHandler
import app.dashboard.handlers.CreateLoanCallback
import app.dashboard.handlers.CreateLoanClickListener
import app.dashboard.handlers.ImagePickerAction
import app.dashboard.handlers.PermissionListener
import app.dashboard.handlers.SearchTextWatcher
import app.dashboard.handlers.SpinnerSelectionListener
import app.image.ImageViewModel
import javax.inject.Inject
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

@AndroidEntryPoint
class CreateLoanFragment : BaseHiltFragment(4) {

    /**
     * Scoped to this fragment, so each opening of the form reads its own arguments (loan_value,
     * loan_form_id, loan_form_user_id) through the view model's saved state.
     */
    // The getter under another JVM name: the fragment's own getLoanViewModel() serves the callers.
    @get:JvmName("loanViewModelDelegate")
    private val loanViewModel: LoanFormViewModel by viewModels(
        ownerProducer = { this }
    )
    /**
     * Scoped to this fragment as well, so a new loan form starts without the last loan's pictures.
     */
    val summaryViewModel: ImageViewModel by viewModels(
        ownerProducer = { this }
    )
    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper
    @Inject
    lateinit var dialogManager: DialogHelper
    var selectedFrequency: String? = null
    private var loanValue: String? = null
    var loanId: String? = null
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: LoanFormBindingBase
    fun getLoanViewModel() = loanViewModel


    /**
     * This single watcher, built with 0, serves fieldTen, fieldTwo and fieldEight, while fieldSix
     * gets its own watcher built with 1.
     */
    private val textWatcher = SearchTextWatcher(0, this)

    /**
     * Runs after onCreateView has set binding, which every listener step below depends on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loanValue = arguments?.getString("loan_value")

        // A missing loan_value argument throws NullPointerException here, before any observer or
        // listener is attached.
        when (loanValue!!) {
            "create_loan" -> {

            }

            "update_loan" -> {

            }
        }

        arguments?.getString("loanId")

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack a second set on the old one.
        loanViewModel.alertLiveData.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 2)))

        loanViewModel.repository.mainResult.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 3)))

        loanViewModel.planLabel.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 0)))

        loanViewModel.repository.alertResult.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 1)))

        summaryViewModel.aadharFrontData.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 4)))

        summaryViewModel.aadharBackData.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 5)))

        summaryViewModel.userImageData.observe(viewLifecycleOwner, Observer(CreateLoanCallback(this, 6)))


        // Each clickable view gets a CreateLoanClickListener tied to this fragment; views can
        // share a number, as labelOne and imageThree are both built with 1.
        binding!!.imageOne.setOnClickListener(
            CreateLoanClickListener(
                this,
                6
            )
        )
        binding!!.labelOne.setOnClickListener(
            CreateLoanClickListener(
                this,
                0
            )
        )
        binding!!.labelTwo.setOnClickListener(
            CreateLoanClickListener(
                this,
                1
            )
        )
        binding!!.imageTwo.setOnClickListener(
            CreateLoanClickListener(
                this,
                2
            )
        )
        binding!!.imageFour.setOnClickListener(CreateLoanClickListener(this, 3))
        // The Aadhaar front's slot, like its label.
        binding!!.imageThree.setOnClickListener(CreateLoanClickListener(this, 1))


        binding!!.fieldTen.addTextChangedListener(textWatcher)
        binding!!.fieldTwo.addTextChangedListener(textWatcher)
        binding!!.fieldEight.addTextChangedListener(textWatcher)
        binding!!.fieldSix.addTextChangedListener(SearchTextWatcher(1, this))
        binding!!.fieldFour.setOnClickListener(
            CreateLoanClickListener(
                this,
                4
            )
        )
        binding!!.button.setOnClickListener(
            CreateLoanClickListener(
                this,
                5
            )
        )
        // Comes after setOnClickListener, so the button already has its listener when the
        // extension runs.
        binding!!.button.wrapAllClickListeners()

        arguments?.getString("loanId")

    }

    /**
     * Registered as the fragment is constructed, because registerForActivityResult must be called
     * before the fragment is created; the two launchers differ only in the handler number.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1)
    )

    /**
     * Either granted permission is enough to show the picker: with camera granted and storage
     * denied, the dialog opens at once and storage is not requested. Only when both are denied
     * does Dexter request the two together, reporting to PermissionListener(1, this).
     */
    fun requestMediaPermissions(context: Context) {
        val cameraPermission = Manifest.permission.CAMERA
        val storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE

        val hasCameraPermission = ContextCompat.checkSelfPermission(context, cameraPermission)
        val hasGalleryPermission = ContextCompat.checkSelfPermission(context, storagePermission)

        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED ||
            hasGalleryPermission == PackageManager.PERMISSION_GRANTED
        ) {

            // The dialog is built on requireContext() rather than the passed context, so this
            // needs the fragment attached.
            dialogManager.showCameraGalleryPicker(
                context = requireContext(),
                onCameraSelected = ImagePickerAction(
                    this,
                    2
                ),
                onGallerySelected = ImagePickerAction(
                    this,
                    3
                )
            )
        } else {
            Dexter.withContext(requireContext())
                .withPermissions(cameraPermission, storagePermission)
                .withListener(PermissionListener(1, this))
                .withErrorListener {
                }
                .check()
        }
    }


    /**
     * Stores the binding before returning so onViewCreated and the handlers can use it, and gives
     * it viewLifecycleOwner so LiveData expressions in the layout update only while the view
     * lives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: LoanFormBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_loan,
            container,
            false
        )

        this.binding = binding

        binding.setViewModel(loanViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val options = listOf("Monthly", "Weekly", "Daily")
        val adapter = android.widget.ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            options
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        // Starts the spinner on the current plan label: a value of Weekly selects index 1, and
        // null falls back to Monthly at index 0.
        val defaultIndex = options.indexOf(loanViewModel.planLabel.value ?: "Monthly")
        binding.spinner.setSelection(defaultIndex)

        // Gets the same options list as the adapter, so a selected position maps to the label
        // shown at it.
        binding.spinner.onItemSelectedListener = SpinnerSelectionListener(this, options)

        return binding.root
    }

}

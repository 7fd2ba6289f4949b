/*
 * Backs a loan form in create or update mode, chosen by the "loan_value" saved-state entry. In
 * update mode the constructor launches FormActionCoroutine case 0 with the loan and user ids from
 * saved state; that calls getLoanDetail on this class's repository and switches the labels to
 * "Update". A plan choice through planLabel presets divisor, planMonths and optionsVisible.
 * updateRatio later reads divisor together with the rate, tenure and fee fields to fill
 * resultRatio. Alerts go through AlertHelper into alertLiveData.
 */
package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardRepository2
import app.prefs.SharedPrefManager
import app.util.AlertHelper
import app.dialog.SweetAlertDialogFactory as q_2
import com.bumptech.glide.c_2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoanFormViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    sweetAlertDialogFactory: q_2,
    val repository: DashboardRepository2,
    @ApplicationContext val appContext: Context,
    sharedPrefManager: SharedPrefManager) : ViewModel() {


    var startDate: String? = null
    var endDate: String? = null
    var dueDate: String? = null

    /** ── Loan Calculator ── */
    @JvmField
    val principal = MutableLiveData<String>()
    @JvmField
    val interestRate = MutableLiveData<String>()
    @JvmField
    val tenure = MutableLiveData<String>()
    @JvmField
    val emiAmount = MutableLiveData<String>()
    @JvmField
    val processingFee = MutableLiveData<String>()
    @JvmField
    val resultRatio = MutableLiveData<String>()
    @JvmField
    val income=MutableLiveData<String>()
    @JvmField
    val divisor = MutableLiveData<String>()
    @JvmField
    val notes = MutableLiveData<String>()

    @JvmField
    val flagL = MutableLiveData<String>()
    @JvmField
    val flagM = MutableLiveData<String>()
    @JvmField
    val flagN = MutableLiveData<String>()
    @JvmField
    val flagO = MutableLiveData<String>()

    // ── Buttons ──
    @JvmField
    val submitLabel = MutableLiveData("Submit")

    @JvmField
    val updateLabel=MutableLiveData("Submit")

    @JvmField
    val planLabel= MutableLiveData("Monthly")
    /** The auto-lock and auto-reminder options are offered for the monthly plan only. */
    @JvmField
    val optionsVisible = MutableLiveData<Boolean>()
    @JvmField
    val isSubmitEnabled = MutableLiveData(false)

    @JvmField
    val isUpdateEnabled=MutableLiveData(false)

    // Number of months for the selected plan
    val planMonths = MutableLiveData<String>()

    val statusLiveData=MutableLiveData<Any>()
    val alertLiveData = MutableLiveData<Pair<String, String>>()
    @JvmField
    val addCustomerLiveData=MutableLiveData<Any?>(false)


    val loanValue= savedStateHandle.get<String>("loan_value")

    val loanFormId=savedStateHandle.get<String>("loan_form_id")

    val formUserId=savedStateHandle.get<Int>("loan_form_user_id")

    val userDetail=savedStateHandle.get<String>("user_detail_E.0")

    var gender = ""
    var occupation = ""
    var category = "M"

    /** The loan's penalty and its stored images' URLs, shown in update mode: the form's bound fields. */
    val penaltyAmountText get() = flagL
    // These getters return the flag LiveData objects themselves, so a value set through either
    // name is seen through the other.
    val aadharFrontImageUrl get() = flagM
    val aadharBackImageUrl get() = flagN
    val userImageUrl get() = flagO

    /** The images picked for the form (base64): aadhar front, aadhar back, the customer's photo. */
    var draftName: String? = null
    var draftPhone: String? = null
    var draftEmail: String? = null


    init {

        // Maps the plan to months: Monthly 1, Quarterly 3, Bi-Annual 6, and any other value 12.
        // planMonths always mirrors the divisor.
        // Only a change of plan presets them: the spinner echoing the plan, or a loaded loan's plan, keeps the count.
        planLabel.distinctUntilChanged().observeForever {

            // The observer fires once as soon as it is registered, because planLabel starts as
            // "Monthly"; right after construction divisor is "1", planMonths "1" and
            // optionsVisible true. Any label other than the three listed, a misspelling included,
            // gives 12.
            if(it=="Monthly")
                divisor.value = "1"

            else if(it=="Quarterly")
                divisor.value = "3"

            else if(it=="Bi-Annual")
                divisor.value = "6"

             else divisor.value="12"

            planMonths.value = divisor.value
            optionsVisible.value = it == "Monthly"
        }

        // This observer does nothing; it only keeps isSubmitEnabled observed.
        isSubmitEnabled.observeForever { }

        // Overwrites the false default; if the key is missing the value becomes null.
        addCustomerLiveData.value = savedStateHandle.get<Any>("AddCustomerActivity")

        // equals is case-sensitive here, and a null loanValue returns false, so only the exact
        // text "update_loan" selects update mode.
        if (loanValue.equals("update_loan", ignoreCase = false)) {
            // Both ids must be present and loanFormId must be numeric, or the !! or toInt throws
            // during construction.
            val loanId=loanFormId!!.toInt()
            val userId=formUserId!!.toInt()

            val fAction= FormActionCoroutine(this,loanId,userId,0)
            viewModelScope.launch { fAction.run() }

            submitLabel.value = "Update"
            // In update mode both outcomes of c_2.y(userDetail) give "Update"; only in create mode
            // does it choose between "Update" and "Submit".
            if (!c_2.y(userDetail)) {
                updateLabel.value = "Update"

            } else {
                updateLabel.value = "Update"
            }
        } else {
            submitLabel.value = "Submit"

            if (!c_2.y(userDetail)) {
                updateLabel.value = "Update"

            } else {
                updateLabel.value = "Submit"
            }

        }
    }

    fun updateRatio() {
        // A field that is empty or not a number counts as 0, except divisor, which counts as 1.
        val p = interestRate.value?.toFloatOrNull() ?: 0f
        val d = tenure.value?.toFloatOrNull() ?: 0f
        val fee = processingFee.value?.toFloatOrNull() ?: 0f
        val coefficient = divisor.value?.toFloatOrNull() ?: 1f
        if(p==0f&&d==0f&&fee==0f&&coefficient==0f)
        {
            resultRatio.value = "0"
        }
        else {
        // Example: rate "10", tenure "4", fee "2" and divisor "3" give (0 + 6 + 2) / 3 = 2.67,
        // which toInt truncates to "2".
        val result = (p * 0f / 100 + (p - d) + fee) / coefficient
        resultRatio.value = result.toInt().toString()
        }
    }


    // Show alert
    fun showAlert(
        title: String,
        message: String
    ) {
        // Delegates to AlertHelper with this view model's alertLiveData as the target.
        AlertHelper.showAlert(
            title,
            message,
            alertLiveData
        )
    }



}

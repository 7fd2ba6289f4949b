/*
 * Holds the add/edit customer form as LiveData fields for a screen to bind to. On construction it
 * looks for an ActivatedUserDetailModel under the "UserActivity" key of the saved state. When one
 * is found, the form switches to edit mode, takes the update title and prefills every field;
 * otherwise it starts blank with the add_customer title. submitResult is the only method here that
 * writes resultLiveData, and it sets a title/content pair.
 */
package app.customer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dashboard.DashboardRepository
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import javax.inject.Inject

@HiltViewModel
class AddCustomerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val postResult: DashboardRepository,
    val sharedPrefManager: SharedPrefManager,
    @ApplicationContext val appContext: Context

) : ViewModel() {

    val loanIdLiveData = MutableLiveData<String>()
    val customerName = MutableLiveData<String>()
    val phoneLiveData = MutableLiveData<String>()
    /**
     * Unlike the other form fields, this one starts as an empty string, so in add mode it reads ""
     * rather than null.
     */
    val altPhoneLiveData = MutableLiveData<String>("")
    val emailLiveData = MutableLiveData<String>()
    val imeiLiveData = MutableLiveData<String>()
    val imei2LiveData = MutableLiveData<String>()

    val isEditMode = MutableLiveData<Boolean>(false)
    val titleLiveData = MutableLiveData<String>(appContext.getString(R.string.add_customer))
    val resultLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * Stays null in add mode and only takes the model's id once an entry has been loaded.
     */
    var userId: Int? = null



    init {

        // A missing entry skips the whole run block, so isEditMode stays false and the
        // add_customer title is kept.
        val userDetail =
            savedStateHandle.get<ActivatedUserDetailModel>("UserActivity")

        // Every field is prefilled from the entry. If a source field is null, the form field is
        // left empty.
        userDetail?.run {
            titleLiveData.value = appContext.getString(R.string.update)
            loanIdLiveData.value = loanId?.toString() ?: ""
            customerName.value = name?.toString() ?: ""
            phoneLiveData.value = phone?.toString() ?: ""
            emailLiveData.value = email?.toString() ?: ""
            imeiLiveData.value = imeiOrDeviceId?.toString() ?: ""
            imei2LiveData.value = imeiOrDeviceId2?.toString() ?: ""
            isEditMode.value = true
            userId = id
            altPhoneLiveData.value = altPhoneNo?.toString() ?: ""


        }

    }

    fun submitResult(title: String, content: String) {
        resultLiveData.value = Pair(title, content)
    }

}

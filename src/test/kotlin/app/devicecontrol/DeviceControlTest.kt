package app.devicecontrol

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.common.BusyTracker
import app.listener.SuccessState
import app.login.LoginFragmentBinding
import app.prefs.SharedPrefManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.JsonObject
import `in`.drarotix.dealer.commondtos.CommonResponseModel
import `in`.drarotix.dealer.user_details_e_one.data.dtos.SingleUserUpdateModel
import `in`.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi
import `in`.drarotix.dealer.user_details_e_two.data.remote.UserDetailE2Api
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.StubBackend

/** The E2 repository and view model against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceControlTest {

    private val backend = StubBackend.start(0)
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository = LoginFragmentBinding(
        context,
        retrofit.create(UserDetailsApi::class.java),
        retrofit.create(UserDetailE2Api::class.java)
    )

    @After
    fun stop() = backend.stop()

    private fun customer(): SingleUserUpdateModel {
        val body = JsonObject()
        body.addProperty("dealerId", 1)
        body.addProperty("userId", 1)
        runBlocking { repository.fetchDeviceDetails(body) }
        shadowOf(Looper.getMainLooper()).idle()
        return (repository.userDetailsResult.value as SuccessState<*>).data as SingleUserUpdateModel
    }

    @Test
    fun featureRowsFollowTheCustomersYesNoFields() {
        val rows = DeviceFeatures.rows(customer().data)
        assertEquals(6, rows.size)
        assertEquals("N", rows.first { it.id == 1 }.featureOnOffStateValue)
        assertEquals("Y", rows.first { it.id == DeviceFeatures.ACTIVATE }.featureOnOffStateValue)

        val body = JsonObject()
        body.addProperty("userId", 1)
        body.addProperty("callLock", "Y")
        runBlocking { repository.updateUserPolicy(body) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${repository.policyResult.value}", repository.policyResult.value is SuccessState<*>)
        assertEquals("Y", DeviceFeatures.rows(customer().data).first { it.id == 1 }.featureOnOffStateValue)
    }

    @Test
    fun confirmedChangesReachTheServer() {
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        preferences.edit().putString("userId", "1").commit()
        val viewModel = DeviceControlViewModel(
            SweetAlertDialogHelper { c, type -> SweetAlertDialog(c, type) },
            SavedStateHandle(),
            SharedPrefManager(preferences),
            BusyTracker(context, Any()),
            repository
        )
        viewModel.features.observeForever { }
        viewModel.multiFeatureOperation("cameraLock=Y", null)
        assertEquals(true, viewModel.operationFailed.value)

        viewModel.userDetail = customer().data
        viewModel.showFeatureConfirmation(2, "Y")
        val (title, change) = viewModel.featureConfirmation.value!!
        assertEquals("Camera lock", title)
        viewModel.multiFeatureOperation(change.second, null)
        waitFor { viewModel.policyResult.value is SuccessState<*> }
        viewModel.loadUserDetails()
        waitFor { viewModel.userDetail?.cameraLock == "Y" }
        assertEquals("Y", viewModel.features.value!!.first { it.id == 2 }.featureOnOffStateValue)

        viewModel.multiFeatureOperation("PasswordReset", "secret")
        waitFor { viewModel.operationResult.value is SuccessState<*> }
        val answer = (viewModel.operationResult.value as SuccessState<*>).data as CommonResponseModel
        assertEquals("S", answer.status)
        assertEquals("secret", customer().data!!.passwordByDealer)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

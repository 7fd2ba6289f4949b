package app.dashboard

import app.auth.AuthRepository
import app.listener.ErrorResult
import app.listener.SuccessState
import com.google.gson.JsonObject
import `in`.drarotix.dealer.auth.data.dtos.LoginModel
import `in`.drarotix.dealer.auth.data.remote.AuthApi
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoModel
import `in`.drarotix.dealer.dashboard.data.dtos.KeyModel
import `in`.drarotix.dealer.dashboard.data.remote.DashboardAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.StubBackend

/** The repositories call the stub backend and post what it answers to their result LiveData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoriesTest {

    private val backend = StubBackend.start(0)
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun stop() = backend.stop()

    @Test
    fun keyListPostsTheDealersKeys() {
        val repository = DashboardRepository(retrofit.create(DashboardAuth::class.java), 5)
        runBlocking { repository.fetchKeyList("1", 20) }
        val state = repository.results.value
        assertTrue("$state", state is SuccessState<*>)
        assertEquals("S", ((state as SuccessState<*>).data as KeyModel).status)
    }

    @Test
    fun videosListPostsTheBrandVideos() {
        val repository = DashboardRepository(retrofit.create(DashboardAuth::class.java), 10)
        runBlocking { repository.fetchVideosList() }
        val state = repository.results.value as SuccessState<*>
        assertEquals("S", (state.data as BrandVideoModel).status)
    }

    @Test
    fun loginAnswersSuccessForTheRightPasswordAndAnErrorOtherwise() {
        val repository = AuthRepository(retrofit.create(AuthApi::class.java), 0)
        val body = JsonObject()
        body.addProperty("username", "dealer1")
        body.addProperty("password", "pass123")
        runBlocking { repository.login(body) }
        val state = repository.response.value
        assertTrue("$state", state is SuccessState<*>)
        assertEquals("S", ((state as SuccessState<*>).data as LoginModel).status)

        body.addProperty("password", "wrong")
        runBlocking { repository.login(body) }
        assertTrue(repository.response.value is ErrorResult<*>)
    }

    @Test
    fun emiDueAlertComesOnTheMainStream() {
        val repository = DashboardRepository2(retrofit.create(DashboardAuth::class.java), 1)
        runBlocking { repository.emiAlert(1) }
        assertTrue("${repository.mainResult.value}", repository.mainResult.value is SuccessState<*>)
    }
}

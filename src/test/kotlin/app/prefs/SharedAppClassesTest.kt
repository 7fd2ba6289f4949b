package app.prefs

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.concurrent.futures.postError
import androidx.concurrent.futures.postLoading
import app.bridge.LambdaObserver
import app.listener.ErrorResult
import app.listener.LoadingState
import app.listener.SuccessState
import app.util.AppUtils
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.l4_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The shared app classes the screens lean on: prefs, result states, helpers. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: these classes need no injection, so the test does not depend on the app's.
@Config(application = android.app.Application::class)
class SharedAppClassesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun prefManagerReadsTheDealerTheLoginStored() {
        val preferences = context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
        preferences.edit()
            .putString("userId", "42")
            .putString("name", "Asha Traders")
            .putString("phone", "9876543210")
            .putString("dealerCode", "D-7")
            .putString("distlogintoken", "tok")
            .apply()
        val manager = SharedPrefManager(preferences)

        assertEquals("42", manager.userId)
        assertEquals("42", manager.getDealerId())
        assertEquals("tok", manager.getToken())
        assertEquals("Asha Traders", manager.getUser().name)
        assertEquals("D-7", manager.getUserData().dealerCode)
        assertEquals("9876543210", manager.userDetails().phone)

        manager.setLoggedIn(true)
        assertTrue(preferences.getBoolean("isLoggedIn", false))
        manager.saveAllUserCounts(activeCount = 3, pendingCount = 1, lockedCount = 2, unlockCount = 0, removeCount = 5)
        assertEquals(3, preferences.getInt("active_user_count", -1))
        assertEquals(5, preferences.getInt("remove_user_count", -1))
    }

    @Test
    fun resultStatesAndTheirPosting() {
        val result = MutableLiveData<Any>()
        val seen = ArrayList<Any?>()
        result.observeForever(LambdaObserver({ value: Any? -> seen.add(value) }, 1))

        result.postLoading()
        shadowOf(Looper.getMainLooper()).idle()
        postError(null, "Something went wrong", result)
        shadowOf(Looper.getMainLooper()).idle()
        result.value = SuccessState(2, "body")

        assertTrue(seen[0] is LoadingState<*>)
        assertEquals("Something went wrong", (seen[1] as ErrorResult<*>).message)
        assertEquals("body", (seen[2] as SuccessState<*>).data)
    }

    @Test
    fun helpers() {
        assertTrue(c_2.y(null))
        assertTrue(c_2.y(""))
        assertFalse(c_2.y("x"))
        assertFalse(c_2.y(1))
        assertEquals("05-03-2024", AppUtils.formatDate("2024-03-05T10:20:30.000Z"))
        assertEquals("not a date", c_2.F("not a date"))
        assertEquals("Samsung", l4_2.c("samsung"))
        assertTrue(l4_2.w("490154203237518"))
        assertFalse(l4_2.w("490154203237519"))
        assertFalse(l4_2.w("12345"))

        val text = TextView(context)
        j5_2.s(text, "2024-03-05")
        assertEquals("05-03-2024", text.text.toString())
        j5_2.p(text, null, "none")
        assertEquals("none", text.text.toString())
    }
}

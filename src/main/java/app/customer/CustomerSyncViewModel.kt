/*
 * On construction, either requests code history for the user stored in SharedPrefManager or posts
 * a failure alert. A true result from c_2.x(context) leads to a JsonObject with the user's id and
 * name, which is sent through repository.fetchCodeHistory in viewModelScope. Any other result
 * sends the failed and contentInternet strings through AlertHelper into alertLiveData. Nothing
 * here reads the request's outcome.
 */
package app.customer

import android.content.Context
import androidx.concurrent.futures.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardRepository
import app.prefs.SharedPrefManager
import app.util.AlertHelper
import com.bumptech.glide.c_2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.drarotix.dealer.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.gson.JsonObject as h_2

@HiltViewModel
class CustomerSyncViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val repository: DashboardRepository,
    sharedPrefManager: SharedPrefManager
) :
    ViewModel() {
    val alertLiveData = MutableLiveData<Pair<String, String>>()

    init {
        // Because the check is == true, every result other than true falls to the alert branch.
        if (c_2.x(context) == true) {
            a_2.w(repository.results)
            try {
                val params = h_2().apply {
                    addProperty("id", sharedPrefManager.userId());
                    addProperty("name", sharedPrefManager.userName().toString())
                }

                // The catch below covers only building params and starting the coroutine; an
                // exception thrown inside fetchCodeHistory is raised in the launched coroutine,
                // not here.
                viewModelScope.launch { repository.fetchCodeHistory(params) }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else {
            val title = context.getString(R.string.failed)
            val subTitle = context.getString(R.string.contentInternet)
            AlertHelper.showAlert(title, subTitle, alertLiveData);

        }

    }


}

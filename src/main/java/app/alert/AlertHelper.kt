package app.alert

import androidx.lifecycle.MutableLiveData

/**
 * View models tell their screen to show an alert by posting its title and message, as a pair, to
 * the LiveData the screen observes.
 */
object AlertHelper {

    @JvmStatic
    fun showAlert(title: String, message: String, liveData: MutableLiveData<in Pair<String, String>>) {
        liveData.postValue(Pair(title, message))
    }

    @JvmStatic
    fun postError(title: String, message: String, liveData: MutableLiveData<in Pair<String, String>>) =
        showAlert(title, message, liveData)
}

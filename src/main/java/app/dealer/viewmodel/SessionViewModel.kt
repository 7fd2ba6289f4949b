/*
 * Gives screens the stored preference manager and a loading flag to observe; nothing here sets
 * that flag.
 */
package app.dealer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SessionViewModel @Inject constructor(val sharedPrefManager: SharedPrefManager) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
}

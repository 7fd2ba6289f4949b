package app.dealer.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val repository: AuthRepository,
    val context : Context
) : ViewModel() {

    val loading = MutableLiveData<LoadingState>()
    /**
     * profileData is the same LiveData object as loading, not a copy, so observers of either get
     * identical values.
     */
    val profileData = loading
}

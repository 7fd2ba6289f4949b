package app.devicecontrol

import androidx.lifecycle.ViewModel
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Hilt's view model for the lock-screen message screen (provider 21); no screen reads a member of it, so it keeps none. */
@HiltViewModel
class LockMessageViewModel @Inject constructor(
    sharedPrefManager: SharedPrefManager
) : ViewModel()

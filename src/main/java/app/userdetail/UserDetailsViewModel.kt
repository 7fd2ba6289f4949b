package app.userdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.prefs.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Hilt's view model for the customer-details form (provider 22); no screen reads a member of it, so it keeps none. */
@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sharedPrefManager: SharedPrefManager
) : ViewModel()

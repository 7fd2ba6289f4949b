package app.userdetail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Hilt's view model for the signature screen (provider 10); no screen reads a member of it. */
@HiltViewModel
class SignatureViewModel @Inject constructor() : ViewModel()

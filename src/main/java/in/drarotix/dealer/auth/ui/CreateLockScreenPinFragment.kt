/*
 * Lets the user set the app's lock PIN by entering it twice. When the button is tapped, the PIN
 * and its confirmation are read from two text fields and checked. A valid PIN is written to shared
 * preferences through the session view model's preference manager, and the resulting message
 * string goes to CreateLockScreenCallback. While the view model's loading LiveData is true, c_2.H
 * is called with the please-wait text, and c_2.o is called otherwise.
 */
package `in`.drarotix.dealer.auth.ui

import app.auth.listeners.BaseHiltFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.listeners.CreateLockScreenCallback
import com.bumptech.glide.c_2
import com.google.android.material.textfield.TextInputEditText
import `in`.drarotix.dealer.R
import app.dealer.viewmodel.SessionViewModel
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.databinding.FragmentCreateLockScreenPinBinding
import javax.inject.Inject
import prefs.SharedPrefManager

@AndroidEntryPoint
class CreateLockScreenPinFragment : BaseHiltFragment(15) {

    private val viewModel: SessionViewModel by viewModels()

    /**
     * Set in onCreateView, and every access unwraps it with !!, so it may only be read once the
     * view has been inflated.
     */
    var binding: FragmentCreateLockScreenPinBinding? = null

    @Inject
    lateinit var pinRepository: SharedPrefManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateLockScreenPinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Navigator
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Pressing back pops this screen off the navigation stack, whereas the lock screen
            // finishes the whole activity.
            findNavController().navigateUp()
        }

        //Loading State
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                c_2.H(requireContext(), getString(R.string.please_wait))
            } else {
                c_2.o()
            }
        }

        binding!!.btnSetLockPin.setOnClickListener {
            // The lock screen takes exactly four digits, so only a four-digit PIN typed twice
            // alike is stored; CreateLockScreenCallback shows the result.
            val pin = "${(binding!!.second as TextInputEditText).text}"
            val confirmPin = "${(binding!!.third as TextInputEditText).text}"
            // Worked cases: "12a4" fails the digit check and shows please_enter_correct_pin, while
            // "1234" with confirmation "1243" passes the first check and shows
            // both_password_should_be_same.
            val result = if (pin.length != 4 || !pin.all { it.isDigit() }) {
                getString(R.string.please_enter_correct_pin)
            } else if (pin != confirmPin) {
                getString(R.string.both_password_should_be_same)
            } else {
                viewModel.loading.value = true
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click handler does not wait for the write.
                viewModel.sharedPrefManager.preferences.edit().putString("_gmmlockerLockAppPin", pin).apply()
                viewModel.loading.value = false
                "Pin saved successfully"
            }
            // Gets exactly one of the three messages chosen above, whether or not the PIN was
            // saved.
            CreateLockScreenCallback(this, 1).invoke(result)
        }
    }
}

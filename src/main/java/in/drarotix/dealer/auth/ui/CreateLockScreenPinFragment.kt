package `in`.drarotix.dealer.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dealer.viewmodel.SessionViewModel
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.databinding.FragmentCreateLockScreenPinBinding
import javax.inject.Inject
import prefs.SharedPrefManager

/**
 * Hilt fills pinRepository and supplies the SessionViewModel factory; without this annotation the
 * lateinit field stays unset and reading it throws.
 */
@AndroidEntryPoint
class CreateLockScreenPinFragment : Fragment() {

    private val viewModel: SessionViewModel by viewModels()

    private var binding: FragmentCreateLockScreenPinBinding? = null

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
            // Back moves up the navigation graph. The callback is tied to viewLifecycleOwner, so
            // it is removed when the view is destroyed.
            findNavController().navigateUp()
        }

        //Loading State
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
        }

        binding!!.btnSetLockPin.setOnClickListener {
        }
    }
}

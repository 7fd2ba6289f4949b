/*
 * Shows one image in a bottom sheet, with the URL read from the "arg_image_url" argument and
 * handed to the PhotoBinding layout. onCreateView inflates the binding, which onViewCreated relies
 * on, since the lateinit field is read there. onCreateDialog attaches BottomSheetShowListener,
 * which receives this fragment, as the dialog's show listener.
 */
package app.dashboard.handlers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as DialogFragment
import app.databinding.PhotoBinding

class ShowFullImageFragment : DialogFragment() {

    private lateinit var binding: PhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument passes null to setPhotoUrl.
        val imageUrl = arguments?.getString("arg_image_url")
        binding.setPhotoUrl(imageUrl)

        binding.executePendingBindings() // Ensures binding is refreshed immediately
    }

}

/*
 * Shows one notification passed under the "notification_item" argument, binds it to the layout and
 * displays its message with escaped quotes, newlines and backslashes turned back into characters.
 * The back icon and system back both run returnToOffersTab, which posts a "tab_selection" result
 * to the parent fragment manager and then pops, so the list screen can reselect a tab.
 */
package `in`.drarotix.dealer.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.NotificationItemBinding
import app.listener.EmiClickListener
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.NotificationItem

class NotificationDetailFragment : Fragment() {
    private var _binding: NotificationItemBinding? = null
    private val binding get() = _binding!!

    val placeholderImageRes = R.drawable.place_holder_image

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = NotificationItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The safe cast gives null when the argument is missing or of another type, and then the
        // item binding and the message text are both null.
        val notificationItem = arguments?.getSerializable("notification_item") as? NotificationItem
        binding.setItem(notificationItem)
        binding.messageText.text =
            notificationItem?.message?.let {
                // For example, the stored text a\"b\nc becomes a"b, then a line break, then c.
                val value = it.replace("\\\"", "\"")
                val value1 = value.replace("\\n", "\n")
                value1.replace("\\\\", "\\")
            }

        binding.imageView.setOnClickListener(
            EmiClickListener(
                notificationItem,
                8,
                this,
            ),
        )

        binding.iconBack.setOnClickListener {
            returnToOffersTab()
        }

        // Constructed enabled, so system back is intercepted while this view is alive.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    returnToOffersTab()
                }
            }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun returnToOffersTab() {
        // With no argument the default "offers_alert" is sent, and because EmiDueAlertFragment's
        // listener selects offers only for "offers", that default lands on the due-alert tab.
        val selectedTab = arguments?.getString("selected_tab") ?: "offers_alert"
        val result = bundleOf("selected_tab" to selectedTab)
        parentFragmentManager.setFragmentResult("tab_selection", result)
        // The result is set before popping, so it waits until the listening fragment's view is
        // started again and is then delivered.
        findNavController().popBackStack()
    }
}

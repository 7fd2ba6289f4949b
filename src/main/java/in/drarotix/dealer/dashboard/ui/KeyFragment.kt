/*
 * Shows a list of keys from ListViewModel in a RecyclerView. onViewCreated sets the layout
 * manager, builds the adapter and registers two KeyResultHandler observers, one on the repository
 * results and one on the error state. updateKeys submits a list or an empty list and attaches the
 * adapter, and the banner image pops the back stack.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.auth.listeners.BaseHiltFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HistoryKeyAdapter
import app.adapter.ItemDiffCallback
import app.customer.ListViewModel
import app.dashboard.handlers.KeyResultHandler
import app.databinding.RecyclerListBinding
import dagger.hilt.android.AndroidEntryPoint
import `in`.drarotix.dealer.dashboard.data.dtos.KeyModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject

@AndroidEntryPoint
class KeyFragment : BaseHiltFragment(19) {
    private val keyViewModel: ListViewModel by viewModels()

    /**
     * Replaced by each onCreateView.
     */
    private lateinit var binding: RecyclerListBinding
    lateinit var keyAdapter: HistoryKeyAdapter

    @Inject
    lateinit var sweetAlertDialogHelper: SweetAlertDialogHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemDiffCallback = ItemDiffCallback(4)
        // The adapter is built here but attached to the RecyclerView only in updateKeys, so the
        // list stays without an adapter until the first result.
        keyAdapter =
            HistoryKeyAdapter(
                itemDiffCallback, 1,
            )
        // Both observers are scoped to viewLifecycleOwner and are removed with the view.
        keyViewModel.repository.results.observe(
            viewLifecycleOwner,
            KeyResultHandler(this, 0),
        )

        keyViewModel.errorState.observe(
            viewLifecycleOwner,
            KeyResultHandler(this, 1),
        )

        binding.ivBanner.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * A "success" with non-null data submits keysList, and a null pageModel throws at the !!
     * assertion; a "success" with null data changes nothing, and any other status submits an empty
     * list.
     */
    fun updateKeys(
        status: String,
        data: KeyModel?,
    ) {
        when (status) {
            "success" -> {
                data?.let {
                    keyAdapter.submitList(it.pageModel!!.keysList as List<Any>?)
                    binding.recyclerView.adapter = keyAdapter
                }
            }
            "failed" -> {
                keyAdapter.submitList(emptyList())
                binding.recyclerView.adapter = keyAdapter
            }
            else -> {
                keyAdapter.submitList(emptyList())
                binding.recyclerView.adapter = keyAdapter
            }
        }
    }
}

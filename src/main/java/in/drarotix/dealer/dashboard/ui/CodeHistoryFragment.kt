/*
 * Lists a code history in a RecyclerView, driven by the results LiveData of
 * CustomerSyncViewModel's repository. Loading shows the progress bar and detaches the list,
 * success hands the response data to the adapter, and an error shows an empty list. Alerts from
 * the view model's alertLiveData appear as SweetAlert dialogs built by an injected factory
 * function. The binding exists from onCreateView onward, and every use dereferences it with a
 * non-null assertion.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.adapter.ItemDiffCallback as HistoryDiffCallback
import `in`.drarotix.dealer.utils.NetworkResult.Loading
import `in`.drarotix.dealer.utils.NetworkResult.Success
import `in`.drarotix.dealer.utils.NetworkResult.Error
import app.adapter.HistoryKeyAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.listeners.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarRecyclerBinding2
import `in`.drarotix.dealer.dashboard.data.dtos.CodeHistoryResponseModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject
import app.customer.CustomerSyncViewModel

@AndroidEntryPoint
class CodeHistoryFragment : BaseHiltFragment(0x3) {
    private lateinit var codeHistoryAdapter: HistoryKeyAdapter
    private val viewModel: CustomerSyncViewModel by viewModels<CustomerSyncViewModel>()

    @Inject
    lateinit var sweetAlertDialogFactory: @JvmSuppressWildcards (Context, Int) -> SweetAlertDialog
    private var binding: ToolbarRecyclerBinding2? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.codeHistoryList.layoutManager = LinearLayoutManager(requireContext())
        // Created before the observers are attached, so getCodeHistoryAdapter never reaches an
        // uninitialised lateinit when a result arrives.
        codeHistoryAdapter = HistoryKeyAdapter(HistoryDiffCallback(2), 0)
        // Each alert is a pair whose first value becomes the dialog title and whose second becomes
        // its content text.
        viewModel.alertLiveData.observe(viewLifecycleOwner) { alert ->
            showHistoryAlert(
                requireContext(),
                alert.first,
                alert.second
            )
        }
        // Observing with viewLifecycleOwner stops these updates once the fragment's view is
        // destroyed.
        viewModel.repository.results.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Loading<*> -> {
                    binding!!.progressBar.visibility = android.view.View.VISIBLE
                    binding!!.iconRefresh.visibility = android.view.View.GONE
                    // Detaching the adapter hides old rows while loading; only showHistoryResult
                    // attaches it again.
                    binding!!.codeHistoryList.adapter = null

                    getCodeHistoryAdapter()
                        .submitList(emptyList())
                }

                is Success<*> -> {
                    binding!!.progressBar.visibility = android.view.View.GONE
                    binding!!.iconRefresh.visibility = android.view.View.VISIBLE
                    // If the data is null, showHistoryResult receives null and the list stays
                    // detached from the loading step.
                    showHistoryResult("success", res.data as CodeHistoryResponseModel?)
                }

                is Error<*> -> {
                    binding!!.progressBar.visibility = android.view.View.GONE
                    binding!!.iconRefresh.visibility = android.view.View.VISIBLE
                    showHistoryResult("failed", null)
                }
                else -> Unit
            }
        }
        binding!!.iconBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Only "success" with a non-null model shows rows, and "success" with null changes nothing.
     * "failed" and any other code attach an empty list.
     */
    fun showHistoryResult(resultCode: String, historyResponseModel: CodeHistoryResponseModel?) {
        when {
            resultCode == "success" -> {
                historyResponseModel?.let {
                    getCodeHistoryAdapter().submitList(
                        it.data
                    )
                    binding!!.codeHistoryList.adapter = getCodeHistoryAdapter()
                }
            }

            resultCode == "failed" -> {
                getCodeHistoryAdapter()
                    .submitList(emptyList())
                binding!!.codeHistoryList.adapter = getCodeHistoryAdapter()
            }

            else -> {
                getCodeHistoryAdapter()
                    .submitList(
                        emptyList()
                    )
                binding!!.codeHistoryList.adapter = getCodeHistoryAdapter()
            }
        }
    }

    fun getCodeHistoryAdapter(): HistoryKeyAdapter = codeHistoryAdapter

    fun showHistoryAlert(context: Context, title: String, contextText: String) {
        val dialogType = 1

        sweetAlertDialogFactory.invoke(context, dialogType)
            .setTitleText(title)
            .setContentText(contextText)
            .setConfirmClickListener {
                it.dismissWithAnimation()
            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Stored in the nullable field so the observers and click listener set up in onViewCreated
        // can reach the views.
        binding = ToolbarRecyclerBinding2.inflate(inflater, container, false)
        return binding!!.root
    }
}

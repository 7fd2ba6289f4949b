/*
 * Lists service contact numbers and reports failures in a dialog. onViewCreated creates the
 * adapter and layout manager and observes repository results with two callbacks, plus the error
 * and loading states, each a ServiceNumberCallback given this fragment and an index. It also sets
 * a click handler on the website text. showServiceNumbers turns a state string and model into list
 * contents, and showAlert builds the error dialog. The binding exists only between onCreateView
 * and onDestroyView.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.auth.listeners.BaseHiltFragment
import app.adapter.MultiListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.handlers.ServiceWebsiteClickListener as m_2
import comparators.ServiceComparator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactDetailsBinding
import dialogs.SweetAlertDialogFactory
import app.dashboard.handlers.DialogDismissClickListener
import app.dashboard.handlers.ServiceNumberCallback
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.GetContactServiceModel
import javax.inject.Inject
import app.customer.DealerListViewModel

@AndroidEntryPoint
class ServiceNumberFragment : BaseHiltFragment(9) {
    var binding: ContactDetailsBinding? = null
    val viewModel: DealerListViewModel by viewModels()
    @Inject
    lateinit var sweetAlertDialogFactory: SweetAlertDialogFactory
    var serviceNumberTitle:String? = null
    /**
     * Created in onViewCreated, so showServiceNumbers must not be called before then.
     */
    lateinit var serviceNumberadapter: MultiListAdapter
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val context = requireContext()
        serviceNumberadapter = MultiListAdapter(context,1)
        binding!!.serviceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.serviceRecyclerView.adapter = serviceNumberadapter
        viewModel.repository.results.observe(
            viewLifecycleOwner,
            Observer(ServiceNumberCallback(this, 3))
        )
        viewModel.errorState.observe(
            viewLifecycleOwner,
            Observer(ServiceNumberCallback(this, 0))
        )
        viewModel.repository.results.observe(
            viewLifecycleOwner,
            Observer(
                ServiceNumberCallback(this, 1)
            )
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer(
                ServiceNumberCallback(this, 2)
            )
        )
        binding!!.websiteText.setOnClickListener(
            m_2(10, this)
        )
    }

    /**
     * Success with data replaces the list with data.data sorted by ServiceComparator(5), and
     * data.data must be non-null or !! throws. Success with null data changes nothing. Any other
     * state clears the list and opens an alert whose title is the state, so "failed" gives a
     * dialog titled failed with the generic error text.
     */
    fun showServiceNumbers(state: String, data: GetContactServiceModel?) {
        if (state == "success") {
            if (data != null) {
                val items = data.data!!
                serviceNumberadapter.submitList(items.sortedWith(ServiceComparator(5)))
                binding!!.serviceRecyclerView.adapter = serviceNumberadapter
            }
        } else if (state == "failed"){
            // Submitting an empty list removes every row currently shown.
            val items = emptyList<Any>()
            serviceNumberadapter.submitList(items)
            binding!!.serviceRecyclerView.adapter = serviceNumberadapter
            showAlert(requireContext(), state, getString(R.string.something_went_wrong))
        }else {
            val items = emptyList<Any>()
            serviceNumberadapter.submitList(items)
            binding!!.serviceRecyclerView.adapter = serviceNumberadapter
            showAlert(requireContext(), state, getString(R.string.something_went_wrong))
        }
    }

    fun showAlert(context: Context?, title: String, contextText: String) {
        // Title, body and confirm listener are all set before show(), so the dialog opens
        // complete.
        sweetAlertDialogFactory.invoke(context, 1)
            .setTitleText(title)
            .setContentText(contextText)
            .setConfirmClickListener(DialogDismissClickListener())
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views while the fragment may live on; a !! read
        // before the next onCreateView then throws.
        binding = null
    }
}

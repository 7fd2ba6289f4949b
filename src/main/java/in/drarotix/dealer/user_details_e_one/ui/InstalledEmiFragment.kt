/*
 * Lists the EMIs recorded for one loan and opens the form for adding another. The loan arrives as
 * an ActivatedUserDetailModel under "values", and its loan id and user id feed loadEmiDetails,
 * which runs at the end of onViewCreated. Results reach the screen through the view model's
 * LiveData. Status results go to InstalledEmiObserver with a selector chosen from the payload, the
 * history list fills the adapter, and mutableHistory drives the totals. The floating button passes
 * the same model on to CreateInstallmentFragment, and getViewModel gives other code this
 * fragment's view model.
 */
package `in`.drarotix.dealer.user_details_e_one.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InstallEmiBinding
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.GetUserModel
import `in`.drarotix.dealer.utils.ActionPair
import `in`.drarotix.dealer.utils.NetworkResult
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper
import javax.inject.Inject
import app.userdetail.EmiViewModel
import app.userdetails.UserDetailsAdapter
import views.ViewEffects
import app.userdetails.actions.InstalledEmiObserver

@AndroidEntryPoint
class InstalledEmiFragment : BaseHiltFragment(20) {
    @Inject
    lateinit var sweetAlertDialogFactory: SweetAlertDialogHelper
    lateinit var installEmiAdapter: UserDetailsAdapter
    // The getter under another JVM name: the fragment's own getViewModel() serves the callers.
    @get:JvmName("viewModelDelegate")
    private val viewModel: EmiViewModel by viewModels()
    var binding: InstallEmiBinding?=null
    var userloanId: String ?=null
    var userId: Int ?=null
    var userDetailModel: ActivatedUserDetailModel?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The "values" argument must hold an ActivatedUserDetailModel; the !! on the next lines
        // throws if it is missing.
        userDetailModel = arguments?.getSerializable("values") as ActivatedUserDetailModel?
        userloanId = userDetailModel!!.userloanId.toString()
        userId = userDetailModel!!.id

        binding=InstallEmiBinding.inflate(inflater, container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        installEmiAdapter= UserDetailsAdapter(InstalledEmiObserver(this, 0))
        binding!!.recyInstallEmi.layoutManager= LinearLayoutManager(requireContext())
        binding!!.recyInstallEmi.adapter=installEmiAdapter

        viewModel.repository.statusLiveData.observe(viewLifecycleOwner){
            // The loan's load and the EMI delete both answer here. Their progress and failure are
            // shown alike; a loaded loan (selector 2) fills the list and totals, any other success
            // is the delete's (selector 1).
            InstalledEmiObserver(this, if ((it as? NetworkResult.Success<*>)?.data is GetUserModel) 2 else 1).invoke(it)
        }
        // hideProgressBar runs on every emission, so only Loading leaves the bar visible. An Error
        // also opens the failure dialog.
        viewModel.repository.detailsLiveData.observe(viewLifecycleOwner){
            hideProgressBar()
            when(it){
                is NetworkResult.Error<*> -> {
                    sweetAlertDialogFactory.updateErrorToProgressFoDetailsDialog(requireContext(), getString(R.string.titleFailed), it.message.toString())
                }
                is NetworkResult.Loading<*> -> {

                    showProgressBar()
                }
                is NetworkResult.Success<*> -> {

                }
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { pair ->

        }
        viewModel.history.observe(viewLifecycleOwner) { pair->
            when(pair){
                is ActionPair.Failure -> {
                    AppUtils.dismissProgress()
                    showError(
                        requireContext(),
                        pair.title,
                        pair.message
                    )

                }
                is ActionPair.Success -> {
                    AppUtils.dismissProgress()
                    // The list in pair.code replaces the adapter's current contents.
                    installEmiAdapter.submitList(pair.code)
                }
                is ActionPair.Processing -> {
                    AppUtils.showProgress(requireContext())
                }
            }
        }
        viewModel.status.observe(viewLifecycleOwner) { pair ->
            when(pair){
                is ActionPair.Failure -> {
                    AppUtils.dismissProgress()
                    showError(
                        requireContext(),
                        pair.title,
                        pair.message
                    )

                }
                is ActionPair.Success -> {
                    // The first element of pair.code becomes the loan id that the next
                    // loadEmiDetails call sends.
                    userloanId = pair.code.first
                    AppUtils.dismissProgress()
                }
                is ActionPair.Processing -> {
                    AppUtils.showProgress(requireContext())
                }
            }
        }


        // The loan's totals, as selector 2 works them out.
        viewModel.mutableHistory.observe(viewLifecycleOwner) { InstalledEmiObserver(this, 4).invoke(it) }

        binding!!.fabAction.setOnClickListener {
            // CreateInstallmentFragment reads this model under the same "values" key in its
            // onCreateView.
            findNavController().navigate(R.id.action_InstalledEmiFragment_to_CreateInstallmentFragment,bundleOf("values" to userDetailModel))
        }
        ViewEffects.attach(binding!!.fabAction)
        binding!!.ivIcon.setOnClickListener {
            findNavController().navigateUp()
        }

        loadEmiDetails()
    }

    /**
     * Without network, only the error dialog shows and nothing is requested. userloanId must parse
     * as an Int, or toInt throws.
     */
    fun loadEmiDetails() {
      if(AppUtils.isNetworkAvailable(requireContext())) {
          viewModel.fetchEmiDetails(
              userloanId!!.toInt(),
              userId!!
          )
      }else{

          showError(requireContext(),getString(R.string.titleInternet),getString(R.string.contentInternet))
      }
    }

    private fun onEmiListActionHandler(partneredProviders: ActivatedUserDetailModel){

    }

    private fun hideProgressBar() {
        binding?.let {
            it.avLoadingIndicatorView.visibility = View.GONE
        }
    }

    /**
     * Also hides textView, which hideProgressBar does not make visible again.
     */
    private fun showProgressBar() {
        binding?.let {
            it.avLoadingIndicatorView.visibility = View.VISIBLE
            binding!!.textView.visibility=View.GONE
        }
    }

    fun showError(context:Context,title:String,content:String){
        sweetAlertDialogFactory.showErrorDialog(context, title, content)
    }

    /**
     * Returns the same view model instance the delegate creates for this fragment on first access.
     */
    fun getViewModel(): EmiViewModel = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. The observers stop with viewLifecycleOwner, and binding?.
        // guards the progress helpers.
        binding = null
    }
}

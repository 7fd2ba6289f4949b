/*
 * Shows a brand's videos in a RecyclerView through a binding built by hand. onCreateView checks
 * that the four required views exist, builds the binding from the root, back icon and list, and
 * throws when a view is missing. onViewCreated sets up the list and adapter and observes
 * repository results and error state through VideoBrandCallback, in modes 1 and 0.
 * onBrandVideosResult fills or clears the adapter, and showMessageDialog and showAlert show a
 * SweetAlertDialog with a dismiss listener.
 */
package `in`.drarotix.dealer.dashboard.ui

import app.auth.listeners.BaseHiltFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.MultiListAdapter
import `in`.drarotix.dealer.databinding.FragmentVideoBrandBinding as AnimationListener
import androidx.lifecycle.Observer
import app.dashboard.handlers.VideoBrandCallback
import app.bridge.LambdaObserver
import app.customer.BannerViewModel
import app.dashboard.handlers.SweetAlertDismissListener
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.BrandVideoModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import javax.inject.Inject

@AndroidEntryPoint
class VideoBrandFragment : BaseHiltFragment(11) {

    /**
     * FragmentVideoBrandBinding imported under an alias; it is assigned only in onCreateView.
     */
    lateinit var binding: AnimationListener
    private val brandViewModel: BannerViewModel by viewModels()
    lateinit var brandVideoAdapter: MultiListAdapter
    @Inject
    lateinit var sweetAlertDialogFactory: @JvmSuppressWildcards (Context?, Int) -> SweetAlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.recyBrand as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is created each time the view is created, but it is attached to the list
        // only when a result arrives, so the list stays empty until then.
        brandVideoAdapter = MultiListAdapter(context = requireContext(), type = 0)

        // Observe live data
        brandViewModel.repository.results.observe(viewLifecycleOwner, Observer(VideoBrandCallback(this, 1)))
        brandViewModel.errorState.observe(viewLifecycleOwner, Observer(VideoBrandCallback(this, 0)))
        (binding.iconBack as ImageView).setOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * "success" with a model shows its videos, while "success" with a null model changes nothing.
     * "failed" and every other mode replace the list with an empty one.
     */
    fun onBrandVideosResult(mode: String, brandVideoModel: BrandVideoModel?) {
        if(mode.equals("success")){
            brandVideoModel?.let {
                brandVideoAdapter?.updateList(it.videos)
                (binding.recyBrand as RecyclerView).adapter = this.brandVideoAdapter
            }
            return
        }
        if(mode.equals("failed")){
            brandVideoAdapter?.updateList(emptyList())
            (binding.recyBrand as RecyclerView).adapter = this.brandVideoAdapter
        }
        else{
            brandVideoAdapter?.updateList(emptyList())
            (binding.recyBrand as RecyclerView).adapter = this.brandVideoAdapter
        }
    }

    fun showAlert(context : Context?,title:String, contextText:String){
        sweetAlertDialogFactory.invoke(context,1).
        setTitleText(title)
            .setContentText(contextText)
            .setConfirmClickListener(SweetAlertDismissListener())
            .show()
    }

    // The alert VideoBrandCallback shows; a missing title or text shows as empty.
    fun showMessageDialog(context: Context?, title: String?, contextText: String?) {
        showAlert(context, title ?: "", contextText ?: "")
    }

    /**
     * The root must be a RelativeLayout. mTitle and material_tool_bar are only checked for
     * presence and are not kept in the binding. For example, if mTitle is absent, missingId is
     * still R.id.mTitle when the checks stop, so the exception names mTitle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_brand, container, false)
        // Each required child is looked up in turn; the first one missing is reported
        var missingId = R.id.icon_back
        val iconBack: ImageView? = d4_2.i(view, R.id.icon_back)
        if (iconBack != null) {
            missingId = R.id.mTitle
            if (d4_2.i<TextView>(view, R.id.mTitle) != null) {
                missingId = R.id.material_tool_bar
                if (d4_2.i<MaterialToolbar>(view, R.id.material_tool_bar) != null) {
                    missingId = R.id.recyBrand
                    val recyBrand: RecyclerView? = d4_2.i(view, R.id.recyBrand)
                    if (recyBrand != null) {
                        val layout = view as RelativeLayout
                        binding = AnimationListener(layout, iconBack, recyBrand)
                        return layout
                    }
                }
            }
        }
        // getResourceName returns the fully qualified "package:id/name" form, which makes the
        // failing view easy to find.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }



}

package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.customer.LoginViewModel
import app.databinding.SessionDetailsBinding
import app.prefs.SharedPrefManager
import viewutils.ViewHelper
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.SessionDetailsModel
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

/**
 * Simple adapter for Data Bindings
 */
class SessionListAdapter(
    private val context: Context,
    private val sharedPrefManager: SharedPrefManager,
    private val dealerSessionVM: LoginViewModel,
    private val sweetAlertDialogHelper: SweetAlertDialogHelper,
    ) : ListAdapter<Any, SessionViewHolder>(ItemDiffCallback(type = 0)) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        return SessionViewHolder(
            SessionDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        // The list must hold only SessionDetailsModel, which matches ItemDiffCallback type 0.
        val item = getItem(position) as SessionDetailsModel
        val binding = holder.binding
        binding.setSessionDetails(item)
        // Flushes the binding now so the row shows this item before it is measured, not on the
        // next frame.
        binding.executePendingBindings()

        // The listener is replaced on each bind, so a recycled row ends the session of the item it
        // now shows.
        binding.deleteButton.setOnClickListener {
            // The cancel button only closes; continue ends the session.
            sweetAlertDialogHelper.decisionDialog(
                context,
                context.getString(R.string.logout),
                item.sessionDeviceName,
                context.getString(R.string.cancel),
                context.getString(R.string.continue_),
                {
                },
                {

                    item.apply {
                        val params: HashMap<String, String> = HashMap()
                        // The session is identified by its token, and the dealer by the stored
                        // phone.
                        params["token"] = item.sessionToken
                        params["dealer_id"] = sharedPrefManager.userDetails().phone.orEmpty()
                        dealerSessionVM.endSession(
                            param = params,
                            context = context
                        )
                    }
                },
            )

        }

        binding.currentText.apply {
            // If either token is null or empty, no row is labelled, so two missing tokens never
            // count as a match.
            if (sharedPrefManager.userDetails().token.isNullOrEmpty() || item.sessionToken.isNullOrEmpty()){
                visibility= View.GONE
            }else{
                // Only the row whose token equals the signed-in token is labelled; every other row
                // hides the label, which resets recycled views.
                if (sharedPrefManager.userDetails().token== item.sessionToken){
                    text="You"
                    visibility= View.VISIBLE
                }else{
                    visibility= View.GONE
                }

            }


        }

        ViewHelper.setUpClickable(binding.deleteButton)
    }

}

/*
 * Lets the user draw a signature on a pad, then clear it or submit it. onCreateView inflates the
 * layout. onViewCreated then looks up the pad, the two buttons and the back icon, reads the "Id"
 * argument into userId, and sets up the click handlers. Back and save both pass the click to
 * UpdateSignatureClickListener, each with its own code. Save first checks whether the pad is empty
 * and shows a dialog instead when it is. The fragment registers itself as the pad's signing
 * listener, but its callbacks are empty.
 */
package `in`.drarotix.dealer.user_details_e_one.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton

import app.auth.listeners.BaseHiltFragment
import extensions.wrapAllClickListeners
import com.github.gcacace.signaturepad.views.SignaturePad.OnSignedListener as OnSignedListener

import dagger.hilt.android.AndroidEntryPoint

import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.data.remote.UserDetailsApi
import com.github.gcacace.signaturepad.views.SignaturePad as SignatureView
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog

import javax.inject.Inject
import app.userdetails.actions.UpdateSignatureClickListener

@AndroidEntryPoint
class UpdateSignatureFragment : BaseHiltFragment(12), OnSignedListener {


    @Inject
    lateinit var userDetailsApi: UserDetailsApi
    lateinit var signatureView: SignatureView
    lateinit var saveSignature: AppCompatButton
    lateinit var resetView: AppCompatButton
    lateinit var iconBack: ImageView
    /**
     * Stays empty when the fragment has no arguments or no "Id" entry.
     */
    var userId: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        signatureView = view.findViewById(R.id.signature_view)
        saveSignature = view.findViewById(R.id.saveSigniture)
        resetView = view.findViewById(R.id.resetView)
        iconBack = view.findViewById(R.id.icon_back)
        userId = arguments?.getString("Id") ?: ""

        iconBack.setOnClickListener {
            UpdateSignatureClickListener(this, 0).onClick(it)
           }
        resetView.setOnClickListener {
            signatureView.clear()
        }
        saveSignature.setOnClickListener {
            // The pad reports empty until something is drawn, and again after clear() from the
            // reset button.
            val isSignatureValidate = !signatureView.isEmpty
            if (isSignatureValidate) {
                // A signed pad is confirmed and uploaded; an empty one only gets the failure
                // dialog.
                UpdateSignatureClickListener(this, 2).onClick(it)
            } else {
                showSignatureDialog("Failed","Please Fill The Signature")
            }

        }
        saveSignature.wrapAllClickListeners()
        // The pad calls the three listener methods below, but save reads isEmpty directly rather
        // than tracking state through them.
        signatureView.setOnSignedListener(this)
    }

    fun showSignatureDialog(title: String, content: String) {
        // The confirm button only dismisses the dialog with its animation. Nothing else runs on
        // confirm.
        val sweetAlertDialog = SweetAlertDialog(activity, 1)
        sweetAlertDialog.setTitleText(title)
        sweetAlertDialog.setContentText(content)
        sweetAlertDialog.setConfirmClickListener { dialog ->
            dialog.dismissWithAnimation()

        }
        sweetAlertDialog.show()
    }


    /** The failure dialog of the signature upload. */
    fun showFailureDialog(title: String, content: String) {
        showSignatureDialog(title, content)
    }

    /**
     * Left empty because no signing state is kept in the fragment.
     */
    override fun onStartSigning() {
    }

    override fun onSigned() {
    }

    override fun onClear() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_update_signature, container , false)
    }
}

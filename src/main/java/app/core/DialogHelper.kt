/*
 * Shows the app's dialogs and popups (a profile photo, a terms web page, two-option and
 * camera/gallery choosers, location cards, phone and contact actions) and hands off to Maps and
 * WhatsApp through view intents. The companion's static helpers need only a Context, while the
 * instance methods pass this object into listener classes so those listeners can reach whatever
 * the constructor stored. A DialogHelper is a tagged holder: kind records which constructor shape
 * was used, and first, second and third hold its objects, which the accessors and casts read back
 * by position. The same class also acts as an activity component builder, where activity() must
 * store the Activity in third before build() runs.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import app.databinding.ActionButtonsBinding
import app.databinding.CardsBindingBase as LocationDialogBinding
import app.databinding.UserProfilePhotoBinding
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import androidx.fragment.app.FragmentActivity as FragmentHost
import app.listener.ContactActionListener
import app.listener.PhoneOptionsClickListener
import app.listener.DismissListener
import app.listener.LocationClickListener
import app.listener.DialogActionListener as OptionClickListener
import app.listener.ContactClickListener as RefreshContactListener
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.support.SharedPrefManager

import com.bumptech.glide.c_2
import androidx.appcompat.app.AlertDialog.Builder as b1_2

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import `in`.drarotix.dealer.dashboard.data.dtos.LocationList
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogHelper

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

class DialogHelper :
    ActivityComponentBuilder {

    /**
     * Every constructor sets this once: 10 for the preferences/alert pair, 8 for the component
     * pair, otherwise the caller's value. It tells readers which objects the three slots hold.
     */
    @JvmField
    val kind: Int

    /**
     * The slots are untyped and their contents depend on the constructor. Readers cast them, so
     * reading a slot under the wrong kind fails at the cast.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    companion object {
        @JvmField
        var sharedInstance: DialogHelper? = null

        @JvmField
        var defaultInstance: DialogHelper? = null

        @JvmStatic
        fun showUserProfileDialog(context: Context, imagePath: String?) {
            // The photo URL goes through data binding, and executePendingBindings applies it right
            // away, before the root is placed in the dialog, rather than on the next frame.
            val mainbinding: UserProfilePhotoBinding = UserProfilePhotoBinding.inflate(LayoutInflater.from(context))
            mainbinding.setPhotoUrl(imagePath)
            mainbinding.executePendingBindings()
            val builder = b1_2(context)
            val root = mainbinding.root
            builder.setView(root)
            builder.setCancelable(true)
            val alertDialog: Dialog = builder.create()
            val window = alertDialog.window
            if (window != null) {
                // Keeps the soft keyboard hidden when the dialog window takes focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            alertDialog.show()
        }

        @JvmStatic
        fun showPasswordDialog(context: Context, isTermsCondition: Boolean) {
            // Any failure while inflating, loading or showing is printed and swallowed, so the
            // caller gets neither a popup nor an error.
            try {
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = inflater.inflate(R.layout.popup_termscondition, null)
                val popup = PopupWindow(
                    layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val tv_consent_title: TextView = layout.findViewById(R.id.lblConsentTitle)
                val wvTerms: WebView = layout.findViewById(R.id.webviewCondition)
                val btn_ok: Button = layout.findViewById(R.id.btnOk)
                // JavaScript is enabled for the loaded page. Color 0 is fully transparent, so the
                // popup layout shows behind the web content.
                val webSettings: WebSettings = wvTerms.getSettings()
                webSettings.setJavaScriptEnabled(true)
                wvTerms.setBackgroundColor(0)

                // true picks the terms-and-conditions title and URL. false picks the dealer terms
                // title with the privacy-policy URL.
                if (isTermsCondition) {
                    tv_consent_title.text = context.getString(R.string.lblTermsCondition)
                    wvTerms.loadUrl(context.getString(R.string.TermsConditionURL))
                } else {
                    tv_consent_title.text = context.getString(R.string.lblDealerTermsCondition)
                    wvTerms.loadUrl(context.getString(R.string.lblPrivacyPolicyURL))
                }
                // Focusable lets the popup take touches and the back key. Besides that, the OK
                // button below dismisses it.
                popup.isFocusable = true
                popup.animationStyle = R.style.WindowPopupAnimation
                popup.showAtLocation(layout, Gravity.CENTER, 0, 0)
                btn_ok.setOnClickListener(View.OnClickListener {
                    popup.dismiss()
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showAgreementOptions(context: Context, onUpdateSignature: () -> Unit, onDownloadAgreement: () -> Unit) {
            val options = arrayOf<CharSequence>(
                context.getString(R.string.update_signature),
                context.getString(R.string.download_agreement)
            )
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.titleSelect))
            // One listener class backs the three choosers. Each chooser builds it with the two
            // callbacks and its own number (0, 1 or 2) between them.
            builder.setItems(options, OptionClickListener(onUpdateSignature, 1, onDownloadAgreement))
            builder.create().show()
        }

        @JvmStatic
        fun showInstallmentOptions(context: Context, onCreateInstallment: () -> Unit, onViewInstallment: () -> Unit) {
            val options = arrayOf<CharSequence>(
                context.getString(R.string.create_installment),
                context.getString(R.string.view_installment)
            )
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.titleSelect))
            builder.setItems(options, OptionClickListener(onCreateInstallment, 2, onViewInstallment))
            builder.create().show()
        }

        @JvmStatic
        fun openMapsNavigation(context: Context, latitude: Double, longitude: Double) {
            println("latitude1 = $latitude")
            println("longitude1 = $longitude")
            // The coordinates go in the query with a parenthesised label for the pin. For example,
            // 12.9 and 77.6 give geo:0,0?q=12.9,77.6(Estimated location).
            val uri = Uri.parse("geo:0,0?q=$latitude,$longitude(Estimated location)")
            val intent = Intent("android.intent.action.VIEW", uri)
            // With the package set, only that app can receive the intent. If it is absent,
            // startActivity throws ActivityNotFoundException to the caller.
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
        }

        @JvmStatic
        fun openWhatsApp(activity: FragmentHost, number: String?) {
            var digits = ""
            // Every non-digit is stripped, so "+91 98765-43210" becomes "919876543210".
            if (!c_2.y(number)) {
                val pattern = Pattern.compile("[^0-9]")
                digits = pattern.matcher(number).replaceAll("")
            }
            // When c_2.y(number) holds or no digits remain, nothing is opened.
            if (digits.length == 0) {
                return
            }
            val countryCode: Int
            val region: String
            // The first digit picks the region: 6, 7, 8 or 9 means IN with code 91, and anything
            // else means BD with code 880. For example, "9876543210" goes to IN and "01712345678"
            // goes to BD.
            if (!digits.startsWith("9", false) && !digits.startsWith("7", false) &&
                !digits.startsWith("8", false) && !digits.startsWith("6", false)
            ) {
                countryCode = 880
                region = "BD"
            } else {
                region = "IN"
                countryCode = 91
            }
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            try {
                // A number that fails to parse or validate lands in the catch, which prints the
                // error and opens nothing.
                val parsed = phoneNumberUtil.parse(digits, region)
                if (!phoneNumberUtil.isValidNumber(parsed)) {
                    throw Exception("Invalid phone number")
                }
                // The parsed national number, without country code or trunk zero, follows the
                // country code. Example: "9876543210" is sent as "+919876543210", percent-encoded.
                val url = "https://api.whatsapp.com/send?phone=" +
                    Uri.encode("+$countryCode" + phoneNumberUtil.getNationalSignificantNumber(parsed))
                // No package is set, so any handler of the https link may open it.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showCameraGalleryPicker(context: Context, onCameraSelected: () -> Unit, onGallerySelected: () -> Unit) {
            val sources: Array<CharSequence> = arrayOf("Camera", "Gallery")
            val builder = b1_2(context)
            builder.setTitle("Choose an option")
            val listener = OptionClickListener(onCameraSelected, 0, onGallerySelected)
            builder.setItems(sources, listener)
            builder.show()
        }

        /** The camera-or-gallery chooser under the name the image screens call it by. */
        @JvmStatic
        fun showImageSourceOptions(context: Context, onCameraSelected: () -> Unit, onGallerySelected: () -> Unit) =
            showCameraGalleryPicker(context, onCameraSelected, onGallerySelected)
    }

    /**
     * All three slots stay null, so only kind carries meaning.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Keeps button, view and label in first, second and third, in that order, tagged with the
     * given kind.
     */
    constructor(layout: RelativeLayout, button: AppCompatButton, view: View, label: TextView, kind: Int) {
        this.kind = kind
        first = button
        second = view
        third = label
    }

    /**
     * In this general form, kind is the third argument but third is the last one.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 10 holds preferences in first and the alert helper in second. The dialog accessor reads
     * third, which stays null until something assigns it.
     */
    constructor(sharedPrefManager: SharedPrefManager, dialogHelper: SweetAlertDialogHelper) {
        kind = 10
        first = sharedPrefManager
        second = dialogHelper
    }

    /**
     * Kind 8 holds the two component parts that build() casts back, so only an instance made here
     * can build.
     */
    constructor(singletonComponent: SingletonComponentImpl, retainedComponent: ActivityRetainedComponentImpl) {
        kind = 8
        first = singletonComponent
        second = retainedComponent
    }

    fun showLocationDialog(context: Context, list: ArrayList<LocationList>) {
        val binding = LocationDialogBinding.inflate(LayoutInflater.from(context))
        val thirdItem = binding.cardThird
        val secondItem = binding.cardSecond
        val firstItem = binding.cardFirst
        // Each larger size sets all three visibilities again, so the last block reached wins. One
        // entry shows the first card, two show the first two, and three or more show all three,
        // with entries past index 2 ignored. An empty list changes no visibility or label, and a
        // null activationDate throws at !!.
        if (list.size > 0) {
            firstItem.visibility = View.VISIBLE
            secondItem.visibility = View.GONE
            thirdItem.visibility = View.GONE
            val activationDate = (list[0] as LocationList).activationDate
            binding.labelFirst.text = c_2.F(activationDate!!)
        }
        if (list.size > 1) {
            firstItem.visibility = View.VISIBLE
            secondItem.visibility = View.VISIBLE
            thirdItem.visibility = View.GONE
            val activationDate = (list[1] as LocationList).activationDate
            binding.labelSecond.text = c_2.F(activationDate!!)
        }
        if (list.size > 2) {
            firstItem.visibility = View.VISIBLE
            secondItem.visibility = View.VISIBLE
            thirdItem.visibility = View.VISIBLE
            val activationDate = (list[2] as LocationList).activationDate
            binding.labelThird.text = c_2.F(activationDate!!)
        }
        // All three cards get listeners whatever the list size, each with its card index and this
        // helper.
        firstItem.setOnClickListener(LocationClickListener(list, this, context, 0))
        secondItem.setOnClickListener(LocationClickListener(list, this, context, 1))
        thirdItem.setOnClickListener(LocationClickListener(list, this, context, 2))
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.show()
    }
    /**
     * This is the builder step required before build(). It overwrites third with the Activity and
     * returns this for chaining.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.third = activity
        return this
    }
    override fun build(): ActivityComponent {
        // If activity() was never called, the null third fails the cast before the check runs.
        // Otherwise build() creates a component from the kind-8 parts in first and second.
        Preconditions.checkBuilderRequirement(third as Activity, Activity::class.java)
        return ActivityComponentImpl(
            first as SingletonComponentImpl,
            second as ActivityRetainedComponentImpl
        )
    }

    // Kind 23 is the dashboard toolbar's view binding (first = btn_navigation, second =
    // ivServiceNumber, third = textDealerName); these are its views under the names the dashboard
    // reads.
    val navigationIcon: ImageView get() = first as ImageView
    val notificationIcon: ImageView get() = second as ImageView
    val titleTextView: TextView get() = third as TextView

    /** The dialog a kind-10 helper holds in third (the drawer's "Active devices" dialog). */
    val dialog: Any? get() = third

    /** The user's photo in a dialog, for callers holding a DialogHelper. */
    fun showImage(context: Context, imagePath: String?) = Companion.showUserProfileDialog(context, imagePath)

    /** The camera-or-gallery chooser, for callers holding a DialogHelper. */
    fun showCameraGalleryPicker(context: Context, onCameraSelected: () -> Unit, onGallerySelected: () -> Unit) =
        Companion.showCameraGalleryPicker(context, onCameraSelected, onGallerySelected)

    /** The terms popup (true) or the dealer terms and privacy policy (false), for callers holding a DialogHelper. */
    fun showDialog(context: Context, isTermsCondition: Boolean) = Companion.showPasswordDialog(context, isTermsCondition)

    /**
     * Lists call, message, WhatsApp and cancel under a title showing the number. The number sits
     * in a Ref so the listener reads the same value the title used.
     */
    fun showPhoneOptionsDialog(activity: FragmentHost, mobileNumber: String?) {
        val finalMobileNumber = Ref.ObjectRef<String?>()
        finalMobileNumber.element = ""
        // When c_2.y(mobileNumber) holds, the number becomes a single space, so the title ends in
        // blank space.
        finalMobileNumber.element = if (c_2.y(mobileNumber)) " " else mobileNumber
        ActionButtonsBinding.inflate(LayoutInflater.from(activity))
        val options = arrayOf<CharSequence>(
            activity.getString(R.string.phone_call),
            activity.getString(R.string.phone_message),
            activity.getString(R.string.whatsapp_message),
            activity.getString(R.string.dialog_cancel)
        )
        val builder = b1_2(activity)
        val displayNumber = activity.getString(R.string.user_s_contact_no) + " " + finalMobileNumber.element
        builder.setTitle(displayNumber)
        // The listener receives the Ref, the activity and this helper, so a chosen action can
        // reach the number and this object's slots.
        val listener = PhoneOptionsClickListener(finalMobileNumber, activity, this)
        builder.setItems(options, listener)
        builder.show()
    }

    fun showContactDialog(activity: FragmentHost, userData: ActivatedUserDetailModel) {
        // contactNo is preferred, then phone. With neither, a toast asks the user to fetch the
        // number first, yet the dialog still opens with a space as the number.
        var contactNo: String?
        if (!c_2.y(userData.contactNo)) {
            contactNo = userData.contactNo
        } else if (!c_2.y(userData.phone)) {
            contactNo = userData.phone
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.user_contact_number_is_not_available_please_fetch_it_first),
                Toast.LENGTH_LONG
            ).show()
            contactNo = null
        }
        // Missing carriers bind as empty strings. contactNo, contactNo2 and contactfetchdate are
        // bound exactly as stored, null included.
        val carrier: String = if (!c_2.y(userData.carrier)) userData.carrier!! else ""
        val carrier2: String = if (!c_2.y(userData.carrier2)) userData.carrier2!! else ""
        val displayNumber = Ref.ObjectRef<String>()
        displayNumber.element = ""
        displayNumber.element = if (!c_2.y(contactNo)) contactNo!! else " "
        val binding = ActionButtonsBinding.inflate(LayoutInflater.from(activity))
        binding.setTextOne(carrier)
        binding.setTextTwo(carrier2)
        binding.setTextFour(userData.contactNo)
        binding.setTextFive(userData.contactNo2)
        binding.setTextSix(displayNumber.element)
        binding.setTextThree(userData.contactfetchdate)
        binding.executePendingBindings()
        activity.getString(R.string.phone_call)
        activity.getString(R.string.phone_message)
        activity.getString(R.string.whatsapp_message)
        activity.getString(R.string.dialog_cancel)
        val builder = b1_2(activity)
        val root = binding.root
        builder.setView(root)
        builder.setCancelable(true)
        // The dialog is created before the listeners so each one can be handed it. btnSecond and
        // btnThird share ContactActionListener with codes 2 and 0, btnFourth uses the form that
        // also takes this helper, and btnFirst gets DismissListener.
        val dialog: CompatAlertDialog = builder.create()
        binding.btnSecond.setOnClickListener(ContactActionListener(displayNumber, activity, dialog, 2))
        binding.btnThird.setOnClickListener(ContactActionListener(displayNumber, activity, dialog, 0))
        binding.btnFourth.setOnClickListener(ContactActionListener(displayNumber, this, activity, dialog))
        binding.btnFirst.setOnClickListener(DismissListener(dialog, 0))
        // Both layouts pass the whole userData and this helper to the same listener class, told
        // apart by 0 and 1.
        binding.layoutFirst.setOnClickListener(RefreshContactListener(userData, this, activity, 0))
        binding.layoutSecond.setOnClickListener(RefreshContactListener(userData, this, activity, 1))
        dialog.show()
    }
}

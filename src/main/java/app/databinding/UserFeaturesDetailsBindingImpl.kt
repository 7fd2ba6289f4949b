package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.userdetail.UserActionViewModel
import callback.ClickHandler
import callback.ClickListener
import com.google.android.gms.internal.measurement.l4_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel

/**
 * Binds one UserFeaturesDetailsModel and a UserActionViewModel to the feature row. The setButton
 * string picks which single action view is shown, and featureOnOffStateValue picks the badge and
 * background pair. Views at indices 0 to 15 of bindings are cast here; 16 and 17 come from
 * sViewsWithIds and are not kept as fields.
 */
class UserFeaturesDetailsBindingImpl private constructor(component:  DataBindingComponent?, root: View, bindings: Array<Any?>)
    : UserFeaturesBinding(component, root, bindings[9] as TextView, bindings[8] as TextView,
        bindings[10] as TextView, bindings[3] as LinearLayout, bindings[11] as TextView, bindings[2] as TextView,
        bindings[6] as LinearLayout, bindings[4] as LinearLayout, bindings[0] as ConstraintLayout, bindings[7] as ImageView,
        bindings[5] as ImageView), ClickHandler {
    // Dirty bits: 0x1 listener changed, 0x2 model changed, 0x4 full rebind
    var dirtyFlag: Long = -1
    val imageView: ImageView

    val setButtonView: TextView
    val showButtonView: TextView
    val rebootButtonView: TextView
    val uninstallButtonView: TextView
    /**
     * Each id must match a branch in onClick. The ids are 1 to 10, one per clickable view, and
     * they are wired to those views in executeBindings.
     */
    val setButtonListener = ClickListener(this, 7)
    val toggleOnListener = ClickListener(this, 2)
    val showButtonListener = ClickListener(this, 8)
    val sendListener = ClickListener(this, 5)
    val toggleOffListener = ClickListener(this, 1)
    val rebootListener = ClickListener(this, 9)
    val getListener = ClickListener(this, 4)
    val uninstallListener = ClickListener(this, 10)
    val removeListener = ClickListener(this, 6)
    val playListener = ClickListener(this, 3)

    init {
        this.lblName.setTag(null)
        this.lblMobile.setTag(null)
        this.lblEmail.setTag(null)
        this.layoutFirst.setTag(null)
        this.lblAddress.setTag(null)
        this.lblCity.setTag(null)
        this.layoutSecond.setTag(null)
        this.layoutThird.setTag(null)
        this.root.setTag(null)
        imageView = bindings[1] as ImageView
        imageView.setTag(null)
        setButtonView = bindings[12] as TextView
        setButtonView.setTag(null)
        showButtonView = bindings[13] as TextView
        showButtonView.setTag(null)
        rebootButtonView = bindings[14] as TextView
        rebootButtonView.setTag(null)
        uninstallButtonView = bindings[15] as TextView
        uninstallButtonView.setTag(null)
        this.ivAvatar.setTag(null)
        this.ivBadge.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * featuresState and userFeatures are read at click time, not at bind time, so a click always
     * uses the latest values. If either is null the click does nothing. Id 1 passes removeButton;
     * every other id passes setButton.
     */
    override fun handleClick(i: Int) {
        when (i) {
            1 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.removeButton) }
                }
            }
            2 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            3 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            4 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            5 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            6 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            7 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            8 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            9 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
            10 -> {
                run {
                    val userFeaturesState = featuresState
                    val userFeatures = userFeatures
                    run { if (userFeaturesState != null && userFeatures != null) userFeaturesState.onFeatureToggle(userFeatures.id, userFeatures.setButton) }
                }
            }
        }
    }

    /**
     * Allocates 18 view slots: 0 to 15 for views with bindings, 16 and 17 for the ids registered
     * in sViewsWithIds.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, mapBindings(component, root, 18, null, sViewsWithIds)) {}
    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. That is enough because 0x4 alone passes both later
            // tests: 0x4 and 0x6 = 0x4, and 0x4 and 0x4 = 0x4.
            dirtyFlag = 0x4L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlag != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only ids 8 and 17 are accepted. Any other id leaves the state unchanged and returns
        // false.
        if (8 == variableId) {
            setFeaturesState(variable as UserActionViewModel?)
        } else if (17 == variableId) {
            setUserFeatures(variable as UserFeaturesDetailsModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun setFeaturesState(featuresState: UserActionViewModel?) {
        this.featuresState = featuresState
        synchronized(this) {
            // 0x1 alone changes no view: 0x1 and 0x6 = 0, and 0x1 and 0x4 = 0. The handlers pick
            // up the new view model at click time.
            dirtyFlag = dirtyFlag or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setUserFeatures(userFeatures: UserFeaturesDetailsModel?) {
        this.userFeatures = userFeatures
        synchronized(this) {
            dirtyFlag = dirtyFlag or 0x2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // The flags are copied and cleared under the lock, so a setter running during binding sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlag
            dirtyFlag = 0L
        }
        // The model is read once so every view in this pass reflects the same instance.
        val localUserFeatures = userFeatures
        val userFeaturesRoot: Long = dirtyFlagsLocal and 0x6L
        val layoutFirstVisibility: Int
        val showButtonVisibility: Int
        val lblEmailVisibility: Int
        val setButtonVisibility: Int
        val dataViewLayoutThird: Drawable?
        val lblAddressVisibility: Int
        val lblMobileVisibility: Int
        val lblNameVisibility: Int
        val rebootButtonVisibility: Int
        val image: Int
        val uninstallButtonVisibility: Int
        val text: String?
        val dataViewLayoutSecondDrawable: Drawable?
        val ivAvatarVisibility: Int
        val ivBadgeVisibility: Int
        if (userFeaturesRoot != 0L) {
            val featureOnOffState: Boolean
            val setButton: String?
            val featureOnOffStateValue: String?
            if (localUserFeatures != null) {
                featureOnOffState = localUserFeatures.featureOnOffState
                text = localUserFeatures.text
                setButton = localUserFeatures.setButton
                featureOnOffStateValue = localUserFeatures.featureOnOffStateValue
                image = localUserFeatures.image
            } else {
                image = 0
                featureOnOffState = false
                text = null
                setButton = null
                featureOnOffStateValue = null
            }
            if (userFeaturesRoot != 0L) {
                // The bits OR'd in from here on exist only in the local copy. Every later test
                // masks with 0x6 or 0x4, so they never change which views are updated.
                dirtyFlagsLocal = dirtyFlagsLocal or if (featureOnOffState) 0x10000L else 0x8000L
            }
            // These are exact, case-sensitive matches, so at most one is true. A null or unknown
            // setButton hides every action view.
            val isShow = setButton == "show"
            val isGet = setButton == "get"
            val isRemove = setButton == "remove"
            val isUninstall = setButton == "uninstall"
            val isSend = setButton == "send"
            val isReboot = setButton == "reboot"
            val isPlay = setButton == "play"
            val isSet = setButton == "set"
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isShow) 0x4000000L else 0x2000000L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isGet) 0x100L else 0x80L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isRemove) 0x1000L else 0x800L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isUninstall) 0x10000000L else 0x8000000L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isSend) 0x400000L else 0x200000L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isReboot) 0x40000L else 0x20000L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isPlay) 0x4000L else 0x2000L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isSet) 0x40L else 0x20L
            }
            // Only "Y" or "N" count. Any other value, including null, hides both ivAvatar and
            // ivBadge and puts the white background on both layouts.
            val isYes = featureOnOffStateValue == "Y"
            val isNo = featureOnOffStateValue == "N"
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isYes) 0x410L else 0x208L
            }
            if ((dirtyFlagsLocal and 0x6L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isNo) 0x1100000L else 0x880000L
            }
            // The mapping is get→lblName, play→lblMobile, send→lblEmail and remove→lblAddress. The
            // dedicated buttons handle set, show, reboot and uninstall.
            layoutFirstVisibility = if (featureOnOffState) View.VISIBLE else View.GONE
            showButtonVisibility = if (isShow) View.VISIBLE else View.GONE
            lblNameVisibility = if (isGet) View.VISIBLE else View.GONE
            lblAddressVisibility = if (isRemove) View.VISIBLE else View.GONE
            uninstallButtonVisibility = if (isUninstall) View.VISIBLE else View.GONE
            lblEmailVisibility = if (isSend) View.VISIBLE else View.GONE
            rebootButtonVisibility = if (isReboot) View.VISIBLE else View.GONE
            lblMobileVisibility = if (isPlay) View.VISIBLE else View.GONE
            setButtonVisibility = if (isSet) View.VISIBLE else View.GONE
            ivAvatarVisibility = if (isYes) View.VISIBLE else View.GONE
            val context: Context
            val backgroundRes: Int
            // Both branches use the same context; only the drawable resource differs.
            if (isYes) {
                context = this.layoutSecond.context
                backgroundRes = R.drawable.off_feature_bg
            } else {
                context = this.layoutSecond.context
                backgroundRes = R.drawable.white_background_on_off_feature
            }
            dataViewLayoutSecondDrawable = l4_2.l(context, backgroundRes)
            ivBadgeVisibility = if (isNo) View.VISIBLE else View.GONE
            val contextOne: Context
            val backgroundResOne: Int
            if (isNo) {
                contextOne = this.layoutThird.context
                backgroundResOne = R.drawable.on_feature_bg
            } else {
                contextOne = this.layoutThird.context
                backgroundResOne = R.drawable.white_background_on_off_feature
            }
            dataViewLayoutThird = l4_2.l(contextOne, backgroundResOne)
        } else {
            // These placeholders never reach a view, because the apply block below tests the same
            // 0x6 mask. Note that 0 equals View.VISIBLE.
            dataViewLayoutThird = null
            text = null
            dataViewLayoutSecondDrawable = null
            lblMobileVisibility = 0
            lblAddressVisibility = 0
            lblEmailVisibility = 0
            image = 0
            showButtonVisibility = 0
            setButtonVisibility = 0
            lblNameVisibility = 0
            rebootButtonVisibility = 0
            uninstallButtonVisibility = 0
            ivAvatarVisibility = 0
            ivBadgeVisibility = 0
            layoutFirstVisibility = 0
        }
        if ((dirtyFlagsLocal and 0x6L) != 0L) {
            this.lblName.visibility = lblNameVisibility
            this.lblMobile.visibility = lblMobileVisibility
            this.lblEmail.visibility = lblEmailVisibility
            this.layoutFirst.visibility = layoutFirstVisibility
            this.lblAddress.visibility = lblAddressVisibility
            TextViewBindingAdapter.setText(this.lblCity, text)
            ViewBindingAdapter.setBackground(this.layoutSecond, dataViewLayoutSecondDrawable)
            ViewBindingAdapter.setBackground(this.layoutThird, dataViewLayoutThird)
            val view = this.imageView
            // A zero resource clears the image so a previous image is not left showing.
            if (image != 0) {
                view.setImageResource(image)
            } else {
                view.setImageDrawable(null)
            }
            this.setButtonView.visibility = setButtonVisibility
            this.showButtonView.visibility = showButtonVisibility
            this.rebootButtonView.visibility = rebootButtonVisibility
            this.uninstallButtonView.visibility = uninstallButtonVisibility
            this.ivAvatar.visibility = ivAvatarVisibility
            this.ivBadge.visibility = ivBadgeVisibility
        }
        // The listener fields never change, so they are attached only on a full rebind, not on
        // every model change.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.lblName.setOnClickListener(getListener)
            this.lblMobile.setOnClickListener(playListener)
            this.lblEmail.setOnClickListener(sendListener)
            this.lblAddress.setOnClickListener(removeListener)
            this.layoutSecond.setOnClickListener(toggleOnListener)
            this.layoutThird.setOnClickListener(toggleOffListener)
            this.setButtonView.setOnClickListener(setButtonListener)
            this.showButtonView.setOnClickListener(showButtonListener)
            this.rebootButtonView.setOnClickListener(rebootListener)
            this.uninstallButtonView.setOnClickListener(uninstallListener)
        }
    }

    companion object {
        /**
         * Registers views that have ids but no binding expression, at slots 16 and 17.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.imageContainer, 16)
            sViewsWithIds.put(R.id.buttonsContainer, 17)
        }
    }
}

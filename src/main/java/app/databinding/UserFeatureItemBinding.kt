/*
 * Binds one user feature row to its views. setUserFeatures and setViewModel store their values and
 * mark dirty bits, and executeBindings later reads the row to set the description, image,
 * backgrounds and which buttons are shown. mDirtyFlags is the shared state: each setter and
 * invalidateAll write it under the object's lock, and executeBindings copies and clears it in one
 * locked step. Button clicks come back through handleClick, which reads the stored view model and
 * row at click time and asks the view model for a confirmation on the row's id.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter

import com.google.android.gms.internal.measurement.l4_2

import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.user_details_e_one.data.dtos.UserFeaturesDetailsModel
import callback.ClickHandler
import callback.ClickListener
import app.devicecontrol.DeviceControlViewModel

/**
 * Each slot of the array filled by mapBindings is cast to the view type the superclass expects. A
 * layout whose view at one of these slots has another type, or is missing, makes construction fail
 * with an exception.
 */
class UserFeatureItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : UserDetailsBinding(bindingComponent,
    root,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[10] as TextView,
    bindings[3] as LinearLayout,
    bindings[11] as TextView,
    bindings[2] as TextView,
    bindings[6] as LinearLayout,
    bindings[4] as LinearLayout,
    bindings[0] as ConstraintLayout,
    bindings[7] as ImageView,
    bindings[5] as ImageView), ClickHandler {
    /**
     * Bit 1 marks a new view model, bit 2 a new row and bit 4 a full invalidate. The starting
     * value of -1 is replaced by 4 as soon as init calls invalidateAll.
     */
    var mDirtyFlags = -1L
    val imageView: ImageView
    val actionLabel: TextView
    /**
     * Each listener carries a fixed index, and indexes 1 to 7 are the values handleClick switches
     * on.
     */
    val clickListenerQ: ClickListener
    val clickListenerV: ClickListener
    val clickListenerS: ClickListener
    val clickListenerD: ClickListener
    val clickListenerP: ClickListener
    val clickListenerU: ClickListener
    val clickListenerO: ClickListener

    /**
     * The listeners are assigned before invalidateAll because the rebind it requests attaches them
     * to the views.
     */
    init {
        nameText.setTag(null)
        phoneText.setTag(null)
        emailText.setTag(null)
        featuresLayout.setTag(null)
        statusText.setTag(null)
        balanceText.setTag(null)
        actionsLayout.setTag(null)
        detailsLayout.setTag(null)
        rootLayout.setTag(null)
        imageView = bindings[1] as ImageView
        imageView.setTag(null)
        actionLabel = bindings[12] as TextView
        actionLabel.setTag(null)
        profileImage.setTag(null)
        icon.setTag(null)
        setRootTag(root)
        // listeners
        clickListenerQ = ClickListener(this, 5)
        clickListenerV = ClickListener(this, 1)
        clickListenerS = ClickListener(this, 6)
        clickListenerD = ClickListener(this, 7)
        clickListenerP = ClickListener(this, 3)
        clickListenerU = ClickListener(this, 2)
        clickListenerO = ClickListener(this, 4)
        invalidateAll()
    }

    /**
     * mapBindings fills 15 slots from the root view, and sViewsWithIds places imageContainer and
     * buttonsContainer at slots 13 and 14.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    companion object {
        // Indexes of views located by id rather than by binding tag
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.imageContainer, 13)
            sViewsWithIds.put(R.id.buttonsContainer, 14)
        }
    }

    /**
     * Index 2 (actionsLayout) confirms with removeButton, and every other index uses
     * setButton. A click that arrives before both the view model and the row are set is dropped.
     */
    override fun handleClick(index: Int) {
        // The view model and row are read when the click happens, not when the listener was
        // attached, so a row rebound to new data confirms against the new id. Any index outside 1
        // to 7 reaches the empty else branch and does nothing.
        when (index) {
            1, 3, 4, 5, 6, 7 -> {
                val viewModel = viewModel
                val userFeaturesItem = userFeatures
                if (viewModel != null && userFeaturesItem != null) {
                    viewModel.showFeatureConfirmation(userFeaturesItem.id, userFeaturesItem.setButton)
                }
            }
            2 -> {
                val viewModel1 = viewModel
                val userFeaturesItem1 = userFeatures
                if (viewModel1 != null && userFeaturesItem1 != null) {
                    viewModel1.showFeatureConfirmation(userFeaturesItem1.id, userFeaturesItem1.removeButton)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only bit 1 is set, and executeBindings touches views only for bits 2 and 4. For example,
     * flags 0x1 and 0x6 gives 0, so a new view model redraws nothing and matters only to later
     * clicks.
     */
    override fun setViewModel(viewModel: DeviceControlViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // The bit is set under the lock before requestRebind, so the pass it schedules sees it.
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Bit 2 is inside the 0x6 mask, so the next pass redraws every data-driven view from this row.
     * Passing null hides all of them.
     */
    override fun setUserFeatures(userFeatures: UserFeaturesDetailsModel?) {
        this.userFeatures = userFeatures
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Returns true for any set bit, including bit 1 alone, even though that bit leads to no view
     * change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * This assignment replaces the flags instead of OR-ing into them. Bit 4 passes both the 0x6
     * and 0x4 checks, so the pass redraws the row and also reattaches every click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Id 8 goes to setViewModel and id 17 to setUserFeatures. Any other id returns false, and a
     * value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(variable as DeviceControlViewModel?)
        } else if (17 == variableId) {
            setUserFeatures(variable as UserFeaturesDetailsModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so this always reports that nothing needs rebinding.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // adds fresh bits that schedule a later pass, so its change is not lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The defaults are false, null and 0. When the row is null, every visibility below ends as
        // 8, the description is cleared, the image is removed and both layouts get the white
        // background.
        var shouldShowFeatures = false
        var featureDescription: String? = null
        var buttonType: String? = null
        var featureCode: Int = 0
        var featureStatus: String? = null
        var getVisible = false
        var remove = false
        var send = false
        var play = false
        var set = false
        var showValueText = 0
        var removeValueText = 0
        var sendValueText = 0
        var getValueText = 0
        var playValueText = 0
        var setValueText = 0
        var onStatus = false
        var offStatus = false
        var statusOnVisible = 0
        var statusOffVisible = 0
        var statusOnDrawable: Drawable? = null
        var statusOffDrawable: Drawable? = null
        val userFeatures = userFeatures

        if (dirtyFlags and 0x6L != 0L) {
            if (userFeatures != null) {
                shouldShowFeatures = userFeatures.featureOnOffState
                featureDescription = userFeatures.text
                buttonType = userFeatures.setButton
                featureStatus = userFeatures.featureOnOffStateValue
                featureCode = userFeatures.image
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (shouldShowFeatures) {
                    dirtyFlags = dirtyFlags or 0x4000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
            }
            // Matching is exact and case-sensitive, and setButton can equal at most one word. So
            // at most one of nameText (get), phoneText (play), emailText (send), statusText
            // (remove) and actionLabel (set) is shown. For example, "remove" gives statusText 0
            // and the other four 8.
            if (buttonType != null) {
                getVisible = buttonType == "get"
                remove = buttonType == "remove"
                send = buttonType == "send"
                play = buttonType == "play"
                set = buttonType == "set"
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (getVisible) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (remove) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (send) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (play) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (set) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            // A null value, or one other than "Y" or "N", leaves both flags false. That hides icon
            // and profileImage and gives both layouts the white background.
            if (featureStatus != null) {
                onStatus = featureStatus == "Y"
                offStatus = featureStatus == "N"
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (onStatus) {
                    dirtyFlags = dirtyFlags or 0x400010L
                } else {
                    dirtyFlags = dirtyFlags or 0x200008L
                }
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (offStatus) {
                    dirtyFlags = dirtyFlags or 0x110000L
                } else {
                    dirtyFlags = dirtyFlags or 0x88000L
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. featuresLayout follows featureOnOffState,
            // independent of featureOnOffStateValue.
            showValueText = if (shouldShowFeatures) 0 else 8
            getValueText = if (getVisible) 0 else 8
            removeValueText = if (remove) 0 else 8
            sendValueText = if (send) 0 else 8
            playValueText = if (play) 0 else 8
            setValueText = if (set) 0 else 8
            statusOnVisible = if (onStatus) 0 else 8
            // For "Y", icon is visible and detailsLayout gets on_feature_bg, while
            // actionsLayout keeps the white background and profileImage is hidden.
            if (onStatus) {
                statusOnDrawable = l4_2.l(detailsLayout.context, R.drawable.on_feature_bg)
            } else {
                statusOnDrawable = l4_2.l(detailsLayout.context, R.drawable.white_background_on_off_feature)
            }
            // For "N" the mirror case holds: profileImage is shown and actionsLayout gets
            // off_feature_bg, while detailsLayout keeps the white background.
            statusOffVisible = if (offStatus) 0 else 8
            if (offStatus) {
                statusOffDrawable = l4_2.l(actionsLayout.context, R.drawable.off_feature_bg)
            } else {
                statusOffDrawable = l4_2.l(actionsLayout.context, R.drawable.white_background_on_off_feature)
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            nameText.setVisibility(getValueText)
            phoneText.setVisibility(playValueText)
            emailText.setVisibility(sendValueText)
            featuresLayout.setVisibility(showValueText)
            statusText.setVisibility(removeValueText)
            TextViewBindingAdapter.setText(balanceText, featureDescription
            )
            ViewBindingAdapter.setBackground(actionsLayout, statusOffDrawable)
            ViewBindingAdapter.setBackground(detailsLayout, statusOnDrawable)
            // image is used as a resource id, and 0 means none. In that case the drawable is
            // cleared so a rebound row does not keep the previous image.
            if (featureCode != 0) {
                imageView.setImageResource(featureCode)
            } else {
                imageView.setImageDrawable(null)
            }
            actionLabel.setVisibility(setValueText)
            profileImage.setVisibility(statusOffVisible)
            icon.setVisibility(statusOnVisible)
        }
        // Only bit 4, set by invalidateAll, reattaches listeners. Row or view model changes leave
        // the listeners in place, since they read their data at click time.
        if (dirtyFlags and 0x4L != 0L) {
            nameText.setOnClickListener(clickListenerO)
            phoneText.setOnClickListener(clickListenerP)
            emailText.setOnClickListener(clickListenerQ)
            statusText.setOnClickListener(clickListenerS)
            actionsLayout.setOnClickListener(clickListenerU)
            detailsLayout.setOnClickListener(clickListenerV)
            actionLabel.setOnClickListener(clickListenerD)
        }
    }
}

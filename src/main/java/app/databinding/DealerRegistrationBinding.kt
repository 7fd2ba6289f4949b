/*
 * Connects a form layout to a String and an AddCustomerViewModel through Android data binding. The
 * secondary constructor finds the views with mapBindings and hands them to LoanFormBinding.
 * setMobileNumber, setSummaryData, setVariable and the LiveData callbacks in onFieldChange only
 * set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the same lock, reads the changed values and writes them to the views. Bits 0x1–0x100 stand
 * for the nine LiveData fields, 0x200 for mobileNumber, 0x400 for summaryData and 0x800 for a full
 * rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import app.customer.AddCustomerViewModel
import androidx.databinding.adapters.CompoundButtonBindingAdapter

import com.google.android.gms.internal.measurement.j5_2
import com.google.android.material.textfield.TextInputEditText

import `in`.drarotix.dealer.R

/**
 * The private constructor receives the 28-slot array from mapBindings and passes the views at
 * fixed slots to LoanFormBinding; each slot number must match what mapBindings places there, or
 * the cast throws ClassCastException.
 */
class DealerRegistrationBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LoanFormBinding(
    bindingComponent,
    root,
    bindings[10] as AppCompatButton,
    bindings[12] as ImageView,
    bindings[23] as ImageView,
    bindings[22] as TextView,
    bindings[24] as TextView,
    bindings[8] as CheckBox,
    bindings[4] as TextInputEditText,
    bindings[5] as TextInputEditText,
    bindings[6] as TextInputEditText,
    bindings[7] as TextInputEditText,
    bindings[1] as TextInputEditText,
    bindings[3] as TextInputEditText,
    bindings[2] as TextInputEditText,
    bindings[21] as ImageView,
    bindings[9] as ImageView,
    bindings[27] as TextView
) {

    companion object {
        /**
         * Maps view ids to slots 11 through 27 of the bindings array, after slots 0–10, which hold
         * the bound views whose tags init clears; mapBindings uses it to place views it finds by
         * id.
         */
        val viewIdIndices = SparseIntArray().apply {
            put(R.id.material_tool_bar, 11)
            put(R.id.icon_back, 12)
            put(R.id.tv_sign_in, 13)
            put(R.id.mainLL, 14)
            put(R.id.progressIndicator, 15)
            put(R.id.stepIndicator1, 16)
            put(R.id.stepIndicator2, 17)
            put(R.id.relativelayoutSelectImage, 18)
            put(R.id.ivUserImageSelect, 19)
            put(R.id.etDealerCode, 20)
            put(R.id.btnI, 21)
            put(R.id.btnScan, 22)
            put(R.id.btnII, 23)
            put(R.id.btnScanSecond, 24)
            put(R.id.etActivationKey, 25)
            put(R.id.linlayAgreement, 26)
            put(R.id.tv_termsCondition, 27)
        }
    }

    /**
     * Public entry point; 28 is the array size, enough for slot 0 through slot 27 used above.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdIndices)
    )

    /**
     * Each listener carries its own index 0–7 and is attached, on a full rebind, to chkAgree or to
     * the field with the same ordinal, for example index 1 to etFirstField.
     */
    private val checkListener: FieldChangeListener = FieldChangeListener(this, 0)
    private val firstWatcher: FieldChangeListener = FieldChangeListener(this, 1)
    private val secondWatcher: FieldChangeListener = FieldChangeListener(this, 2)
    private val thirdWatcher: FieldChangeListener = FieldChangeListener(this, 3)
    private val fourthWatcher: FieldChangeListener = FieldChangeListener(this, 4)
    private val fifthWatcher: FieldChangeListener = FieldChangeListener(this, 5)
    private val sixthWatcher: FieldChangeListener = FieldChangeListener(this, 6)
    private val seventhWatcher: FieldChangeListener = FieldChangeListener(this, 7)
    /**
     * Starts with every bit set, but init's invalidateAll replaces it with 0x800 right away.
     */
    private var dirtyFlags = -1L

    init {
        // Clears the tags on the bound views once mapBindings has found them.
        btnSubmit.tag = null
        chkAgree.tag = null
        etFirstField.tag = null
        etSecondField.tag = null
        etThirdField.tag = null
        etFourthField.tag = null
        etFifthField.tag = null
        etSixthField.tag = null
        etSeventhField.tag = null
        ivIconTwo.tag = null
        (bindings[0] as RelativeLayout).tag = null
        // Stores this binding on the root view; invalidateAll then marks everything dirty so the
        // first executeBindings fills every view and attaches the listeners.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 0x200 only passes the 0xA00 check in executeBindings, so a new mobile number updates
     * ivIconTwo alone; 33 is the id setVariable routes here.
     */
    override fun setMobileNumber(mobileNumber: String?) {
        this.mobileNumber = mobileNumber
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Bit 0x400 is in every LiveData mask from 0xC01 to 0xD00, so a new view model re-registers
     * all nine LiveData fields and rewrites every bound view except ivIconTwo. Example: with only
     * 0x400 set, 0x400 and 0xC02 is nonzero, so phone is read and etSixthField is set.
     */
    override fun setSummaryData(summaryData: AddCustomerViewModel?) {
        this.summaryData = summaryData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits that the next pass handles instead of losing them.
        val localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        var title: String? = null
        var email: String? = null
        var altPhone: String? = null
        var customerName: String? = null
        var imei: String? = null
        var loanId: String? = null
        var phone: String? = null
        var imei2: String? = null
        // Each value stays null when its bit is clear, and it is only used under the same mask
        // that read it.
        var isEditMode: Boolean? = null

        // Local copies give the whole pass one reference for each property.
        val mobileNumber = mobileNumber
        val summaryData = summaryData

        // 0xDFF is every bit except 0x200, so a change to mobileNumber alone skips all LiveData
        // work.
        if (localDirtyFlags and 0xDFFL != 0L) {
            if (localDirtyFlags and 0xC01L != 0L) {
                // updateLiveDataRegistration with slot 0 moves the observer to the current
                // LiveData, or drops it when summaryData is null; changes to that LiveData come
                // back to onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, summaryData?.titleLiveData)
                title = summaryData?.titleLiveData?.value
            }
            if (localDirtyFlags and 0xC02L != 0L) {
                updateLiveDataRegistration(1, summaryData?.phoneLiveData)
                phone = summaryData?.phoneLiveData?.value
            }
            if (localDirtyFlags and 0xC04L != 0L) {
                updateLiveDataRegistration(2, summaryData?.imeiLiveData)
                imei = summaryData?.imeiLiveData?.value
            }
            if (localDirtyFlags and 0xC08L != 0L) {
                updateLiveDataRegistration(3, summaryData?.emailLiveData)
                email = summaryData?.emailLiveData?.value
            }
            if (localDirtyFlags and 0xC10L != 0L) {
                updateLiveDataRegistration(4, summaryData?.imei2LiveData)
                imei2 = summaryData?.imei2LiveData?.value
            }
            if (localDirtyFlags and 0xC20L != 0L) {
                updateLiveDataRegistration(5, summaryData?.altPhoneLiveData)
                altPhone = summaryData?.altPhoneLiveData?.value
            }
            if (localDirtyFlags and 0xC40L != 0L) {
                updateLiveDataRegistration(6, summaryData?.isEditMode)
                isEditMode = summaryData?.isEditMode?.value
            }
            if (localDirtyFlags and 0xC80L != 0L) {
                updateLiveDataRegistration(7, summaryData?.loanIdLiveData)
                loanId = summaryData?.loanIdLiveData?.value
            }
            // 0xD00 is 0x800, 0x400 and the customerName bit 0x100; slots 0–8 used here match the
            // cases of onFieldChange.
            if (localDirtyFlags and 0xD00L != 0L) {
                updateLiveDataRegistration(8, summaryData?.customerName)
                customerName = summaryData?.customerName?.value
            }
        }

        if (localDirtyFlags and 0xC01L != 0L) {
            // The title goes to btnSubmit's text, and each setText below is guarded by the same
            // mask that read its value.
            TextViewBindingAdapter.setText(btnSubmit, title)
        }
        if (localDirtyFlags and 0xC40L != 0L) {
            // A null isEditMode, from a null view model or an unset LiveData, counts as different
            // here and leaves the box unchecked.
            if (chkAgree.isChecked != isEditMode) {
                chkAgree.isChecked = isEditMode ?: false
            }
        }
        // listeners and text watchers are attached only on a full rebind
        if (localDirtyFlags and 0x800L != 0L) {
            CompoundButtonBindingAdapter.setListeners(chkAgree, null, checkListener)
            TextViewBindingAdapter.setTextWatcher(etFirstField, null, null, null, firstWatcher)
            TextViewBindingAdapter.setTextWatcher(etSecondField, null, null, null, secondWatcher)
            TextViewBindingAdapter.setTextWatcher(etThirdField, null, null, null, thirdWatcher)
            TextViewBindingAdapter.setTextWatcher(etFourthField, null, null, null, fourthWatcher)
            TextViewBindingAdapter.setTextWatcher(etFifthField, null, null, null, fifthWatcher)
            TextViewBindingAdapter.setTextWatcher(etSixthField, null, null, null, sixthWatcher)
            TextViewBindingAdapter.setTextWatcher(etSeventhField, null, null, null, seventhWatcher)
        }
        if (localDirtyFlags and 0xC20L != 0L) {
            // Example of the pairing: an altPhone change sets bit 0x20 in onFieldChange, 0x20 and
            // 0xC20 is nonzero, and of the field writes only etFirstField is rewritten.
            TextViewBindingAdapter.setText(etFirstField, altPhone)
        }
        if (localDirtyFlags and 0xC08L != 0L) {
            TextViewBindingAdapter.setText(etSecondField, email)
        }
        if (localDirtyFlags and 0xC04L != 0L) {
            TextViewBindingAdapter.setText(etThirdField, imei)
        }
        if (localDirtyFlags and 0xC10L != 0L) {
            TextViewBindingAdapter.setText(etFourthField, imei2)
        }
        if (localDirtyFlags and 0xC80L != 0L) {
            TextViewBindingAdapter.setText(etFifthField, loanId)
        }
        if (localDirtyFlags and 0xC02L != 0L) {
            TextViewBindingAdapter.setText(etSixthField, phone)
        }
        if (localDirtyFlags and 0xD00L != 0L) {
            TextViewBindingAdapter.setText(etSeventhField, customerName)
        }
        if (localDirtyFlags and 0xA00L != 0L) {
            // Runs on a full rebind or a mobileNumber change (0xA00 is 0x800 plus 0x200) and
            // passes ivIconTwo and the number to j5_2.u.
            j5_2.u(ivIconTwo, mobileNumber)
        }
    }

    /**
     * Any set bit counts as pending, including 0x800 from invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x800 alone already passes every mask in
            // executeBindings.
            dirtyFlags = 0x800L
        }
        super.requestRebind()
    }

    /**
     * Each localFieldId from 0 to 8 sets bit 1 shl id, matching the updateLiveDataRegistration
     * slots. It returns true only when idNotFound is 0, and the base binding then requests a
     * rebind. Example: id 5 sets 0x20, the altPhone bit; ids outside 0–8 return false and change
     * nothing.
     */
    override fun onFieldChange(localFieldId: Int, liveData: Any?, idNotFound: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    true
                } else {
                    false
                }
            }
            2 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                } else {
                    false
                }
            }
            3 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    true
                } else {
                    false
                }
            }
            4 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    true
                } else {
                    false
                }
            }
            5 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    true
                } else {
                    false
                }
            }
            6 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    true
                } else {
                    false
                }
            }
            7 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    true
                } else {
                    false
                }
            }
            8 -> {
                if (idNotFound == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Generic setter by variable id: 33 and 47 go to the typed setters, and any other id returns
     * false, telling the caller the variable does not belong to this binding.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (33 == variableId) {
            setMobileNumber(value as String?)
            return true
        } else if (47 == variableId) {
            setSummaryData(value as AddCustomerViewModel?)
            return true
        }
        return false
    }
}

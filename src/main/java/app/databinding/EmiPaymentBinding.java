/*
 * Keeps a form's views in step with nineteen LiveData fields of a LoanFormViewModel: ten
 * EditTexts, two CheckBoxes, three image views, a button label, a background and three visibility
 * states. Each observed LiveData owns one bit, 0 to 18, of dirtyFlags, and onFieldChange sets that
 * bit when the LiveData changes. Bit 19 is set by setViewModel and bit 20 by invalidateAll, and
 * either one makes every value recompute. executeBindings takes and clears the flags under the
 * lock, reads only the LiveData whose bits are set, re-registers them for observation, and then
 * writes only the views whose masks match. The constructor maps the inflated views, clears their
 * tags and calls invalidateAll, so the first pass fills every view and installs the two-way
 * listeners that carry user edits back.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.customer.LoanFormViewModel;

import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.l4_2;

import in.drarotix.dealer.R;

/**
 * The view fields (button, checkBoxOne, fieldOne and the rest) and viewModel are inherited from
 * LoanFormBindingBase; this class adds the flag bookkeeping and the logic that moves values
 * between the view model and those views.
 */
public final class EmiPaymentBinding extends LoanFormBindingBase {

    /**
     * Maps layout ids of the views that mapBindings finds by id to their slots 21 to 31 in the
     * view array; it is filled once in the static block before any instance exists.
     */
    public static final SparseIntArray viewIds;

    /**
     * One two-way listener per editable view, each built with this binding and a distinct integer
     * from 0 to 11; all of them are attached only in a pass where bit 20 is set.
     */
    public final InverseTextListener checkBoxOneListener = new InverseTextListener(this, 3);

    public final InverseTextListener checkBoxTwoListener = new InverseTextListener(this, 4);

    public final InverseTextListener fieldOneListener = new InverseTextListener(this, 5);

    public final InverseTextListener fieldTwoListener = new InverseTextListener(this, 6);

    public final InverseTextListener fieldThreeListener = new InverseTextListener(this, 7);

    public final InverseTextListener fieldFourListener = new InverseTextListener(this, 8);

    public final InverseTextListener fieldFiveListener = new InverseTextListener(this, 9);

    public final InverseTextListener fieldSixListener = new InverseTextListener(this, 10);

    public final InverseTextListener fieldSevenListener = new InverseTextListener(this, 11);

    /**
     * The last three listeners take 0, 1 and 2, so the integers do not follow the field order;
     * keep each listener paired with the same view when editing.
     */
    public final InverseTextListener fieldEightListener = new InverseTextListener(this, 0);

    public final InverseTextListener fieldNineListener = new InverseTextListener(this, 1);

    public final InverseTextListener fieldTenListener = new InverseTextListener(this, 2);

    // Pending rebind flags, one bit per observed field
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree for 32 views, indices 0 to 31, using viewIds for the
     * id-located ones; the private constructor then casts each slot to its view type.
     */
    public EmiPaymentBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, null, viewIds));
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the same lock that onFieldChange, invalidateAll and
        // setViewModel use, so a change arriving mid-pass sets a fresh bit and is applied on the
        // next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every LiveData in this pass comes from the same view model instance, even
        // if setViewModel assigns a new one meanwhile.
        LoanFormViewModel viewModel = this.viewModel;
        boolean checkBoxOneChecked;
        int layoutTwoVisibility;
        String fieldEightText;
        String fieldThreeText;
        String fieldTwoText;
        String fieldSixText;
        String fieldSevenText;
        String fieldTenText;
        boolean checkBoxTwoChecked;
        String fieldFourText;
        String imageFourSource;
        Drawable indicatorBackground;
        String imageThreeSource;
        String imageTwoSource;
        String buttonText;
        int optionsVisibility;
        String fieldNineText;
        String fieldOneText;
        int labelOneVisibility;
        long flags;
        String fieldFiveText;
        // Bits 0 to 20 cover every observed LiveData plus the view-model bit 19 and the
        // invalidate-all bit 20; when none is set, the else branch leaves every value at its
        // default and no view setter below matches.
        if ((0x1fffffL & dirty) != 0L) {
            // Each block tests 0x180000 plus its own bit, so it runs when its LiveData changed,
            // the view model was replaced, or everything was invalidated. With a null view model
            // the LiveData is null, that id's registration is cleared and the value falls back to
            // null or false.
            if ((dirty & 0x180001L) != 0L) {
                androidx.lifecycle.LiveData checkBoxTwoData;
                if (viewModel != null) {
                    // isUpdateEnabled (bit 0) drives checkBoxTwo while isSubmitEnabled (bit 3)
                    // drives checkBoxOne; the checkbox names do not follow the bit order.
                    checkBoxTwoData = viewModel.isUpdateEnabled;
                } else {
                    checkBoxTwoData = null;
                }
                // Re-registers id 0 against the current LiveData so a later change calls
                // onFieldChange with local id 0 and sets bit 0; each registration id must equal
                // the bit its block tests.
                updateLiveDataRegistration(0, checkBoxTwoData);
                // safeUnbox turns a null Boolean into false, so a LiveData with no value leaves
                // checkBoxTwo unchecked.
                checkBoxTwoChecked = ViewDataBinding.safeUnbox(checkBoxTwoData != null ? (Boolean) checkBoxTwoData.getValue() : null);
            } else {
                checkBoxTwoChecked = false;
            }
            // Example: if only income changes, onFieldChange(1, ...) leaves dirty at 0x2, only
            // this block matches 0x180002, and at the end only fieldFour's setText runs; the other
            // defaults are computed but never written.
            if ((dirty & 0x180002L) != 0L) {
                androidx.lifecycle.LiveData fieldFourData;
                if (viewModel != null) {
                    fieldFourData = viewModel.income;
                } else {
                    fieldFourData = null;
                }
                updateLiveDataRegistration(1, fieldFourData);
                if (fieldFourData != null) {
                    fieldFourText = (String) fieldFourData.getValue();
                } else {
                    fieldFourText = null;
                }
            } else {
                fieldFourText = null;
            }
            if ((dirty & 0x180004L) != 0L) {
                androidx.lifecycle.LiveData buttonData;
                if (viewModel != null) {
                    buttonData = viewModel.submitLabel;
                } else {
                    buttonData = null;
                }
                updateLiveDataRegistration(2, buttonData);
                if (buttonData != null) {
                    buttonText = (String) buttonData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirty & 0x180008L) != 0L) {
                androidx.lifecycle.LiveData checkBoxOneData;
                if (viewModel != null) {
                    checkBoxOneData = viewModel.isSubmitEnabled;
                } else {
                    checkBoxOneData = null;
                }
                updateLiveDataRegistration(3, checkBoxOneData);
                checkBoxOneChecked = ViewDataBinding.safeUnbox(checkBoxOneData != null ? (Boolean) checkBoxOneData.getValue() : null);
            } else {
                checkBoxOneChecked = false;
            }
            if ((dirty & 0x180010L) != 0L) {
                androidx.lifecycle.LiveData fieldFiveData;
                if (viewModel != null) {
                    fieldFiveData = viewModel.notes;
                } else {
                    fieldFiveData = null;
                }
                updateLiveDataRegistration(4, fieldFiveData);
                if (fieldFiveData != null) {
                    fieldFiveText = (String) fieldFiveData.getValue();
                } else {
                    fieldFiveText = null;
                }
            } else {
                fieldFiveText = null;
            }
            if ((dirty & 0x180020L) != 0L) {
                androidx.lifecycle.LiveData imageFourData;
                if (viewModel != null) {
                    imageFourData = viewModel.flagO;
                } else {
                    imageFourData = null;
                }
                updateLiveDataRegistration(5, imageFourData);
                if (imageFourData != null) {
                    imageFourSource = (String) imageFourData.getValue();
                } else {
                    imageFourSource = null;
                }
            } else {
                imageFourSource = null;
            }
            if ((dirty & 0x180040L) != 0L) {
                androidx.lifecycle.LiveData fieldOneData;
                if (viewModel != null) {
                    fieldOneData = viewModel.principal;
                } else {
                    fieldOneData = null;
                }
                updateLiveDataRegistration(6, fieldOneData);
                if (fieldOneData != null) {
                    fieldOneText = (String) fieldOneData.getValue();
                } else {
                    fieldOneText = null;
                }
            } else {
                fieldOneText = null;
            }
            if ((dirty & 0x180080L) != 0L) {
                androidx.lifecycle.LiveData fieldSixData;
                if (viewModel != null) {
                    fieldSixData = viewModel.divisor;
                } else {
                    fieldSixData = null;
                }
                updateLiveDataRegistration(7, fieldSixData);
                if (fieldSixData != null) {
                    fieldSixText = (String) fieldSixData.getValue();
                } else {
                    fieldSixText = null;
                }
            } else {
                fieldSixText = null;
            }
            if ((dirty & 0x180100L) != 0L) {
                androidx.lifecycle.LiveData fieldSevenData;
                if (viewModel != null) {
                    fieldSevenData = viewModel.emiAmount;
                } else {
                    fieldSevenData = null;
                }
                updateLiveDataRegistration(8, fieldSevenData);
                if (fieldSevenData != null) {
                    fieldSevenText = (String) fieldSevenData.getValue();
                } else {
                    fieldSevenText = null;
                }
            } else {
                fieldSevenText = null;
            }
            if ((dirty & 0x180200L) != 0L) {
                androidx.lifecycle.LiveData fieldThreeData;
                if (viewModel != null) {
                    fieldThreeData = viewModel.resultRatio;
                } else {
                    fieldThreeData = null;
                }
                updateLiveDataRegistration(9, fieldThreeData);
                if (fieldThreeData != null) {
                    fieldThreeText = (String) fieldThreeData.getValue();
                } else {
                    fieldThreeText = null;
                }
            } else {
                fieldThreeText = null;
            }
            if ((dirty & 0x180400L) != 0L) {
                androidx.lifecycle.LiveData imageThreeData;
                if (viewModel != null) {
                    imageThreeData = viewModel.flagM;
                } else {
                    imageThreeData = null;
                }
                updateLiveDataRegistration(10, imageThreeData);
                if (imageThreeData != null) {
                    imageThreeSource = (String) imageThreeData.getValue();
                } else {
                    imageThreeSource = null;
                }
            } else {
                imageThreeSource = null;
            }
            if ((dirty & 0x180800L) != 0L) {
                androidx.lifecycle.LiveData formModeData;
                if (viewModel != null) {
                    // updateLabel is read here only to choose layoutTwo's visibility; this binding
                    // shows its text nowhere.
                    formModeData = viewModel.updateLabel;
                } else {
                    formModeData = null;
                }
                updateLiveDataRegistration(11, formModeData);
                String formMode;
                if (formModeData != null) {
                    formMode = (String) formModeData.getValue();
                } else {
                    formMode = null;
                }
                boolean isUpdate;
                if (formMode != null) {
                    // Exact, case-sensitive match: only the string "Update" hides layoutTwo (8 is
                    // View.GONE); null or any other text keeps it visible (0 is View.VISIBLE).
                    isUpdate = formMode.equals("Update");
                } else {
                    isUpdate = false;
                }
                // The second layout is hidden while updating
                layoutTwoVisibility = isUpdate ? 8 : 0;
                dirty |= isUpdate ? 4194304L : 2097152L;
            } else {
                layoutTwoVisibility = 0;
            }
            if ((dirty & 0x181000L) != 0L) {
                androidx.lifecycle.LiveData fieldTwoData;
                if (viewModel != null) {
                    fieldTwoData = viewModel.interestRate;
                } else {
                    fieldTwoData = null;
                }
                updateLiveDataRegistration(12, fieldTwoData);
                if (fieldTwoData != null) {
                    fieldTwoText = (String) fieldTwoData.getValue();
                } else {
                    fieldTwoText = null;
                }
            } else {
                fieldTwoText = null;
            }
            if ((dirty & 0x182000L) != 0L) {
                androidx.lifecycle.LiveData fieldTenData;
                if (viewModel != null) {
                    fieldTenData = viewModel.tenure;
                } else {
                    fieldTenData = null;
                }
                updateLiveDataRegistration(13, fieldTenData);
                if (fieldTenData != null) {
                    fieldTenText = (String) fieldTenData.getValue();
                } else {
                    fieldTenText = null;
                }
            } else {
                fieldTenText = null;
            }
            if ((dirty & 0x184000L) != 0L) {
                androidx.lifecycle.LiveData indicatorData;
                if (viewModel != null) {
                    indicatorData = viewModel.addCustomerLiveData;
                } else {
                    indicatorData = null;
                }
                updateLiveDataRegistration(14, indicatorData);
                // A null or false value selects the inactive drawable and hides labelOne; true
                // selects the active drawable and shows labelOne.
                boolean indicatorActive = ViewDataBinding.safeUnbox(indicatorData != null ? (Boolean) indicatorData.getValue() : null);
                dirty |= indicatorActive ? 67108864L : 33554432L;
                Context context;
                int backgroundRes;
                if (indicatorActive) {
                    // The drawable is resolved with labelTwo's context because labelTwo is the
                    // view that receives it as background.
                    context = this.labelTwo.getContext();
                    backgroundRes = R.drawable.cus_ind_activit;
                } else {
                    context = this.labelTwo.getContext();
                    backgroundRes = R.drawable.cus_ind_inact;
                }
                // The Drawable returned here is used only as labelTwo's background in the write
                // phase below.
                indicatorBackground = l4_2.l(context, backgroundRes);
                labelOneVisibility = indicatorActive ? 0 : 8;
                dirty |= indicatorActive ? 268435456L : 134217728L;
            } else {
                indicatorBackground = null;
                labelOneVisibility = 0;
            }
            if ((dirty & 0x188000L) != 0L) {
                androidx.lifecycle.LiveData fieldEightData;
                if (viewModel != null) {
                    fieldEightData = viewModel.processingFee;
                } else {
                    fieldEightData = null;
                }
                updateLiveDataRegistration(15, fieldEightData);
                if (fieldEightData != null) {
                    fieldEightText = (String) fieldEightData.getValue();
                } else {
                    fieldEightText = null;
                }
            } else {
                fieldEightText = null;
            }
            if ((dirty & 0x190000L) != 0L) {
                androidx.lifecycle.LiveData optionsData;
                if (viewModel != null) {
                    optionsData = viewModel.optionsVisible;
                } else {
                    optionsData = null;
                }
                updateLiveDataRegistration(16, optionsData);
                // A null or false value gives 8 (GONE) for checkBoxOne, checkBoxTwo and layoutOne
                // together; true makes all three visible.
                boolean optionsShown = ViewDataBinding.safeUnbox(optionsData != null ? (Boolean) optionsData.getValue() : null);
                dirty |= optionsShown ? 16777216L : 8388608L;
                if (!optionsShown) {
                    optionsVisibility = 8;
                } else {
                    optionsVisibility = 0;
                }
            } else {
                optionsVisibility = 0;
            }
            // flags captures dirty after the ORs above; the last two reads and every view write
            // test flags, not the snapshot taken under the lock.
            flags = dirty;
            // 0x1a0000 is bit 17 plus bits 19 and 20; the next block's 0x1c0000 is bit 18 plus the
            // same two.
            if ((flags & 0x1a0000L) != 0L) {
                androidx.lifecycle.LiveData imageTwoData;
                if (viewModel != null) {
                    imageTwoData = viewModel.flagN;
                } else {
                    imageTwoData = null;
                }
                updateLiveDataRegistration(17, imageTwoData);
                if (imageTwoData != null) {
                    imageTwoSource = (String) imageTwoData.getValue();
                } else {
                    imageTwoSource = null;
                }
            } else {
                imageTwoSource = null;
            }
            if ((flags & 0x1c0000L) != 0L) {
                androidx.lifecycle.LiveData fieldNineData;
                if (viewModel != null) {
                    fieldNineData = viewModel.flagL;
                } else {
                    fieldNineData = null;
                }
                updateLiveDataRegistration(18, fieldNineData);
                if (fieldNineData != null) {
                    fieldNineText = (String) fieldNineData.getValue();
                } else {
                    fieldNineText = null;
                }
            } else {
                fieldNineText = null;
            }
        } else {
            // These defaults are never written to views, because every setter mask below needs at
            // least one of bits 0 to 20.
            flags = dirty;
            fieldOneText = null;
            buttonText = null;
            fieldFiveText = null;
            imageTwoSource = null;
            fieldTwoText = null;
            indicatorBackground = null;
            imageFourSource = null;
            optionsVisibility = 0;
            checkBoxOneChecked = false;
            checkBoxTwoChecked = false;
            imageThreeSource = null;
            labelOneVisibility = 0;
            fieldThreeText = null;
            fieldFourText = null;
            layoutTwoVisibility = 0;
            fieldTenText = null;
            fieldNineText = null;
            fieldEightText = null;
            fieldSixText = null;
            fieldSevenText = null;
        }
        // Writes happen only after all values are read, and each uses the same mask as the block
        // that computed its value, so a view whose input did not change keeps its current content.
        if ((flags & 0x180004L) != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        // One LiveData, optionsVisible, sets the visibility of three views at once.
        if ((flags & 0x190000L) != 0L) {
            this.checkBoxOne.setVisibility(optionsVisibility);
            this.checkBoxTwo.setVisibility(optionsVisibility);
            this.layoutOne.setVisibility(optionsVisibility);
        }
        if ((flags & 0x180008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, checkBoxOneChecked);
        }
        // Bit 20 comes only from invalidateAll, at construction or a later call, so the listeners
        // are attached once per invalidation and not on every data change; setViewModel sets only
        // bit 19 and does not re-attach them.
        if ((flags & 0x100000L) != 0L) {
            // The change listener is null and the inverse listener is the attribute-changed
            // callback, so a user's tap on the checkbox is reported through checkBoxOneListener.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, null, this.checkBoxOneListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, null, this.checkBoxTwoListener);
            // The before, on and after callbacks are null; only the attribute-changed listener is
            // set, and the adapter calls it on each text change so the edit can flow back to the
            // view model.
            TextViewBindingAdapter.setTextWatcher(this.fieldOne, null, null, null, this.fieldOneListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldTwo, null, null, null, this.fieldTwoListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldThree, null, null, null, this.fieldThreeListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldFour, null, null, null, this.fieldFourListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldFive, null, null, null, this.fieldFiveListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldSix, null, null, null, this.fieldSixListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldSeven, null, null, null, this.fieldSevenListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldEight, null, null, null, this.fieldEightListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldNine, null, null, null, this.fieldNineListener);
            TextViewBindingAdapter.setTextWatcher(this.fieldTen, null, null, null, this.fieldTenListener);
        }
        if ((flags & 0x180001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, checkBoxTwoChecked);
        }
        if ((flags & 0x1a0000L) != 0L) {
            // Each image view is written with the String from flagN, flagM or flagO, and only when
            // that source's bit or bit 19 or 20 is set.
            j5_2.u(this.imageTwo, imageTwoSource);
        }
        if ((flags & 0x180400L) != 0L) {
            j5_2.u(this.imageThree, imageThreeSource);
        }
        if ((flags & 0x180020L) != 0L) {
            j5_2.u(this.imageFour, imageFourSource);
        }
        // labelOne's visibility and labelTwo's background both come from addCustomerLiveData, so
        // they change together in the same pass.
        if ((flags & 0x184000L) != 0L) {
            this.labelOne.setVisibility(labelOneVisibility);
            ViewBindingAdapter.setBackground(this.labelTwo, indicatorBackground);
        }
        // layoutTwo's visibility follows updateLabel through the "Update" comparison above.
        if ((flags & 0x180800L) != 0L) {
            this.layoutTwo.setVisibility(layoutTwoVisibility);
        }
        // Each EditText gets the String straight from its LiveData; a null value is passed on to
        // TextViewBindingAdapter.setText as null.
        if ((flags & 0x180040L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldOne, fieldOneText);
        }
        if ((flags & 0x181000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldTwo, fieldTwoText);
        }
        if ((flags & 0x180200L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldThree, fieldThreeText);
        }
        if ((flags & 0x180002L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldFour, fieldFourText);
        }
        if ((flags & 0x180010L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldFive, fieldFiveText);
        }
        if ((flags & 0x180080L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldSix, fieldSixText);
        }
        if ((flags & 0x180100L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldSeven, fieldSevenText);
        }
        if ((flags & 0x188000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldEight, fieldEightText);
        }
        if ((flags & 0x1c0000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldNine, fieldNineText);
        }
        if ((flags & 0x182000L) != 0L) {
            TextViewBindingAdapter.setText(this.fieldTen, fieldTenText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 19 or 20 and the initial value -1 before
            // the constructor's invalidateAll replaces it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 20 alone matches every mask in executeBindings and the
            // listener mask 0x100000, so earlier bits add nothing. requestRebind then schedules
            // the pass.
            this.dirtyFlags = 1048576L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and the bit set is 1 shifted
        // left by that id; for example id 14 sets 0x4000, which matches the indicator mask
        // 0x184000. Only fieldId 0 marks a bit; any other field id or an unknown local id returns
        // false, and true reports that the binding is now dirty.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return true;
                    }
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                        return true;
                    }
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                        return true;
                    }
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                        return true;
                    }
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                        return true;
                    }
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                        return true;
                    }
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                        return true;
                    }
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000L;
                        return true;
                    }
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000L;
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 27 is accepted and it goes to setViewModel; the cast throws
        // ClassCastException if obj is not a LoanFormViewModel, while null passes through.
        if (27 != variableId) {
            return false;
        }
        setViewModel((LoanFormViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(LoanFormViewModel loanFormViewModel) {
        // The field is assigned before bit 19 is set, so the pass that bit triggers reads the new
        // model and re-registers each LiveData against it; notifyPropertyChanged(27) then tells
        // observers of this variable, and requestRebind schedules that pass.
        this.viewModel = loanFormViewModel;
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    static {
        // Slots 21 to 31 are the views found by id; slots 22 and 28 are passed to the base class,
        // and the others are only located.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.material_tool_bar, 21);
        viewIds.put(R.id.icon_back, 22);
        viewIds.put(R.id.tv_sign_in, 23);
        viewIds.put(R.id.linlayMobile, 24);
        viewIds.put(R.id.linlayProgress, 25);
        viewIds.put(R.id.stepIndicator2, 26);
        viewIds.put(R.id.linlayEmiType, 27);
        viewIds.put(R.id.spinnEmiType, 28);
        viewIds.put(R.id.linayPenalyAmt, 29);
        viewIds.put(R.id.lbldocumentDiscription, 30);
        viewIds.put(R.id.textView, 31);
    }

    private EmiPaymentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 20 are the bound views, and 22 and 28
        // come from viewIds; the argument order must match the base class constructor's
        // parameters.
        super(dataBindingComponent, view, (AppCompatButton) objArr[20], (CheckBox) objArr[13], (CheckBox) objArr[14], (ImageView) objArr[18], (ImageView) objArr[22], (ImageView) objArr[17], (ImageView) objArr[19], (TextView) objArr[1], (LinearLayout) objArr[12], (LinearLayout) objArr[2], (Spinner) objArr[28], (TextView) objArr[3], (EditText) objArr[6], (EditText) objArr[11], (EditText) objArr[15], (EditText) objArr[7], (EditText) objArr[8], (EditText) objArr[10], (EditText) objArr[16], (EditText) objArr[9], (EditText) objArr[4], (EditText) objArr[5]);
        // Clears the tags on the bound views and on the root, which mapBindings used to find them.
        this.button.setTag((Object) null);
        this.checkBoxOne.setTag((Object) null);
        this.checkBoxTwo.setTag((Object) null);
        this.imageTwo.setTag((Object) null);
        this.imageThree.setTag((Object) null);
        this.imageFour.setTag((Object) null);
        this.labelOne.setTag((Object) null);
        this.layoutOne.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.layoutTwo.setTag((Object) null);
        this.labelTwo.setTag((Object) null);
        this.fieldOne.setTag((Object) null);
        this.fieldTwo.setTag((Object) null);
        this.fieldThree.setTag((Object) null);
        this.fieldFour.setTag((Object) null);
        this.fieldFive.setTag((Object) null);
        this.fieldSix.setTag((Object) null);
        this.fieldSeven.setTag((Object) null);
        this.fieldEight.setTag((Object) null);
        this.fieldNine.setTag((Object) null);
        this.fieldTen.setTag((Object) null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(view);
        // invalidateAll runs last, after every view field is ready, setting bit 20 so the first
        // executeBindings fills all views and attaches the listeners.
        invalidateAll();
    }
}

/*
 * Binds six nullable strings to a contact dialog and decides which rows and buttons are visible.
 * Each setter stores its string in one of the inherited text fields, ORs a dirty bit into
 * mDirtyFlags and requests a rebind. executeBindings copies and clears the flags under the lock,
 * computes text and visibility for each group whose bits are set, then writes only those views.
 * Bits 0x1 to 0x20 mark changed fields, and 0x40 is the full refresh that every mask includes.
 * Higher bits are set only on the local copy, to record which branch each value took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;

public final class ContactDialogBinding extends ActionButtonsBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so every bit is set before the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView contactText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView detailText;
    public final TextView actionText;

    static {
        // Slots 13 and 14 hold views found by id rather than by binding tag: the dialog title and
        // the cancel button, which becomes the first button passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 13);
        sViewsWithIds.put(R.id.cancel_button, 14);
    }

    public ContactDialogBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns 15 slots: tagged views go at their tag index, and the
        // ids in sViewsWithIds go at 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ContactDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[14], (LinearLayout) bindings[4],
                (LinearLayout) bindings[7], (AppCompatButton) bindings[10], (AppCompatButton) bindings[11],
                (TextView) bindings[5], (TextView) bindings[8], (AppCompatButton) bindings[12]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contactText = (TextView) bindings[1];
        this.contactText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.actionText = (TextView) bindings[9];
        this.actionText.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        this.lblFirst.setTag(null);
        this.lblSecond.setTag(null);
        this.btnFourth.setTag(null);
        // The root is tagged before invalidateAll, so the first rebind, with bit 0x40 set, fills
        // every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 appears in every mask executeBindings checks, so one call refreshes every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id falls
        // through to false and nothing is stored.
        if (7 == variableId) {
            setTextTwo((String)variable);
        }
        else if (11 == variableId) {
            setTextFour((String)variable);
        }
        else if (37 == variableId) {
            setTextSix((String)variable);
        }
        else if (6 == variableId) {
            setTextOne((String)variable);
        }
        else if (12 == variableId) {
            setTextFive((String)variable);
        }
        else {
            if (10 != variableId) {
                return false;
            }
            setTextThree((String)variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTextOne(@Nullable String textOne) {
        // Stored in textOne with bit 8. It drives lblFirst and layoutFirst, and it is the first
        // input to the label and button visibility decision.
        this.textOne = textOne;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setTextTwo(@Nullable String textTwo) {
        // Stored in textTwo with bit 1. It drives lblSecond and layoutSecond, and it is the
        // fallback input when textOne is not filled.
        this.textTwo = textTwo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setTextThree(@Nullable String textThree) {
        // Goes into the textSix field with bit 0x20, which feeds the j5_2.t call on valueText.
        this.textSix = textThree;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setTextFour(@Nullable String textFour) {
        // Goes into the textThree field with bit 2, which sets detailText.
        this.textThree = textFour;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setTextFive(@Nullable String textFive) {
        // Goes into the textFour field with bit 0x10, which sets actionText.
        this.textFour = textFive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setTextSix(@Nullable String textSix) {
        // Goes into the textFive field with bit 4, which builds the contactText string.
        this.textFive = textSix;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String textTwo = this.textTwo;
        String textThree = this.textThree;
        String textFive = this.textFive;
        String textOne = this.textOne;
        String textFour = this.textFour;
        String textSix = this.textSix;

        String textTwoString;
        boolean textTwoIsNull;
        // Mask 0x41 means textTwo changed or a full refresh. Bit 0x400000 records null and
        // 0x200000 records non-null, which gates the blank scan below.
        if ((dirtyFlags & 0x41L) != 0L) {
            // read textTwo.toString()
            textTwoString = textTwo != null ? textTwo.toString() : null;
            // read textTwo == null
            textTwoIsNull = textTwo == null;
            if (textTwoIsNull) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
        }
        else {
            textTwoString = null;
            textTwoIsNull = false;
        }
        // read textThree.toString()
        String textThreeString = (dirtyFlags & 0x42L) != 0L && textThree != null ? textThree.toString() : null;
        String contactNoText;
        // Appends textFive to the user_s_contact_no resource string. Java string concatenation
        // turns a null textFive into the text null.
        if ((dirtyFlags & 0x44L) != 0L) {
            String textFiveString = textFive != null ? textFive.toString() : null;
            // read (@string/user_s_contact_no) + (textFive)
            contactNoText = contactText.getResources().getString(R.string.user_s_contact_no) + textFiveString;
        }
        else {
            contactNoText = null;
        }
        String textOneString;
        boolean textOneIsNull;
        boolean textOneNotNull;
        // Mask 0x49 runs when textOne, textTwo or a full refresh is marked. textOne's null state
        // is needed even if only textTwo changed, because the visibility decision uses both.
        if ((dirtyFlags & 0x49L) != 0L) {
            // textOne's own text and null flag are rebuilt only when bit 8 or 0x40 is set;
            // otherwise they stay null and false.
            if ((dirtyFlags & 0x48L) != 0L) {
                // read textOne.toString()
                textOneString = textOne != null ? textOne.toString() : null;
                // read textOne == null
                textOneIsNull = textOne == null;
                dirtyFlags |= textOneIsNull ? 0x4000L : 0x2000L;
            }
            else {
                textOneString = null;
                textOneIsNull = false;
            }
            // read textOne != null
            textOneNotNull = textOne != null;
            if (textOneNotNull) {
                // 0x400 marks textOne non-null, which lets the blank scan below run.
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        else {
            textOneString = null;
            textOneNotNull = false;
            textOneIsNull = false;
        }
        // read textFour.toString()
        String textFourString = (dirtyFlags & 0x50L) != 0L && textFour != null ? textFour.toString() : null;

        // textTwo consists only of whitespace
        boolean textTwoBlank = false;
        // Walks code points, so a surrogate pair counts as one character. An empty string stays
        // blank because the loop never runs. Example: "  " is blank and " a" is not.
        if ((dirtyFlags & 0x200000L) != 0L && textTwo != null) {
            textTwoBlank = true;
            int length = textTwo.length();
            for (int index = 0; index < length; ) {
                int codePoint = textTwo.codePointAt(index);
                if (!Character.isWhitespace(codePoint)) {
                    textTwoBlank = false;
                    break;
                }
                index += Character.charCount(codePoint);
            }
        }

        // textOne consists only of whitespace
        boolean textOneBlank = false;
        boolean textOneFilled;
        // Scans textOne when 0x2000 or 0x400 marks it non-null. Filled means non-null with at
        // least one non-whitespace code point.
        if ((dirtyFlags & 0x2400L) != 0L) {
            if (textOne != null) {
                textOneBlank = true;
                int length = textOne.length();
                for (int index = 0; index < length; ) {
                    int codePoint = textOne.codePointAt(index);
                    if (!Character.isWhitespace(codePoint)) {
                        textOneBlank = false;
                        break;
                    }
                    index += Character.charCount(codePoint);
                }
            }
            textOneFilled = (dirtyFlags & 0x400L) != 0L && !textOneBlank;
        }
        else {
            textOneFilled = false;
        }
        // Records 0x100 when textOne is filled, otherwise 0x80, and 0x80 triggers the textTwo
        // fallback check.
        if ((dirtyFlags & 0x49L) != 0L) {
            if (!textOneNotNull) {
                textOneFilled = false;
            }
            if (textOneFilled) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        else {
            textOneFilled = false;
        }
        int layoutFirstVisibility;
        // A null or all-whitespace textOne hides layoutFirst with GONE; any other value shows it.
        if ((dirtyFlags & 0x48L) != 0L) {
            if (textOneIsNull) {
                textOneBlank = true;
            }
            dirtyFlags |= textOneBlank ? 0x1000L : 0x800L;
            layoutFirstVisibility = textOneBlank ? View.GONE : View.VISIBLE;
        }
        else {
            // This 0 is never applied, because the matching write is guarded by the same 0x48
            // mask.
            layoutFirstVisibility = 0;
        }
        int layoutSecondVisibility;
        if ((dirtyFlags & 0x41L) != 0L) {
            // The same rule applies to textTwo and layoutSecond: null or blank hides the row.
            boolean textTwoEmpty = textTwoIsNull || textTwoBlank;
            dirtyFlags |= textTwoEmpty ? 0x40000L : 0x20000L;
            layoutSecondVisibility = textTwoEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            layoutSecondVisibility = 0;
        }
        boolean textTwoNotNull;
        // textTwo is considered here only when textOne was not filled, that is when bit 0x80 is
        // set.
        if ((dirtyFlags & 0x80L) != 0L) {
            textTwoNotNull = textTwo != null;
            if (textTwoNotNull) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
        }
        else {
            textTwoNotNull = false;
        }
        boolean textTwoFilled;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (textTwo != null) {
                textTwoBlank = true;
                int length = textTwo.length();
                for (int index = 0; index < length; ) {
                    int codePoint = textTwo.codePointAt(index);
                    if (!Character.isWhitespace(codePoint)) {
                        textTwoBlank = false;
                        break;
                    }
                    index += Character.charCount(codePoint);
                }
            }
            // Filled means textTwo holds at least one non-whitespace code point.
            textTwoFilled = !textTwoBlank;
        }
        else {
            textTwoFilled = false;
        }
        if ((dirtyFlags & 0x80L) == 0L || !textTwoNotNull) {
            textTwoFilled = false;
        }
        int textVisibility;
        int noTextVisibility;
        if ((dirtyFlags & 0x49L) != 0L) {
            // Example: textOne "  " and textTwo "abc". textOne is non-null but blank, so bit 0x80
            // sends control to textTwo, which is filled. hasText is then true, labelText and
            // valueText become VISIBLE, and contactText plus the three buttons become GONE.
            boolean hasText = textOneFilled || textTwoFilled;
            dirtyFlags |= hasText ? 0x110000L : 0x88000L;
            textVisibility = hasText ? View.VISIBLE : View.GONE;
            noTextVisibility = hasText ? View.GONE : View.VISIBLE;
        }
        else {
            noTextVisibility = 0;
            textVisibility = 0;
        }

        // Each write below uses the mask its value was computed under, so views that none of the
        // changed bits affect keep their current state.
        if ((dirtyFlags & 0x48L) != 0L) {
            this.layoutFirst.setVisibility(layoutFirstVisibility);
            TextViewBindingAdapter.setText(this.lblFirst, textOneString);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.layoutSecond.setVisibility(layoutSecondVisibility);
            TextViewBindingAdapter.setText(this.lblSecond, textTwoString);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.contactText, contactNoText);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            this.contactText.setVisibility(noTextVisibility);
            this.labelText.setVisibility(textVisibility);
            this.valueText.setVisibility(textVisibility);
            this.btnSecond.setVisibility(noTextVisibility);
            this.btnThird.setVisibility(noTextVisibility);
            this.btnFourth.setVisibility(noTextVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // valueText and textSix are passed to j5_2.t only when bit 0x20 or a full refresh is
            // set.
            j5_2.t(this.valueText, textSix);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, textThreeString);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, textFourString);
        }
    }
}

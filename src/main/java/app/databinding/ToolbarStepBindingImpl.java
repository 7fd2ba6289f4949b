/*
 * Implements the step toolbar binding, whose only variable is the title. setTitle stores it, sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, passes stepTwoIcon and the title to
 * j5_2.v.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.measurement.j5_2;

public final class ToolbarStepBindingImpl extends ToolbarStepBinding  {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.drarotix.dealer.R.id.material_tool_bar, 2);
        sViewsWithIds.put(in.drarotix.dealer.R.id.icon_back, 3);
        sViewsWithIds.put(in.drarotix.dealer.R.id.linLayTab, 4);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnStep1, 5);
        sViewsWithIds.put(in.drarotix.dealer.R.id.btnStep2, 6);
        sViewsWithIds.put(in.drarotix.dealer.R.id.tvheading, 7);

    }

    /**
     * Forwards the views unchanged, so by the superclass parameter order stepOneLabel becomes
     * btnStep1, stepOneIcon becomes iconBack and headingLabel becomes contentText.
     */
    public ToolbarStepBindingImpl(DataBindingComponent bindingComponent, View root, TextView stepOneLabel, TextView stepTwoLabel, ImageView stepOneIcon, ImageView stepTwoIcon, TextView headingLabel) {
        super(bindingComponent, root, stepOneLabel, stepTwoLabel, stepOneIcon, stepTwoIcon, headingLabel);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;

        // Mask 3 covers a title change (1) and a full refresh (2), so after invalidateAll the
        // title is passed on even when it is null.
        if ((dirtyFlags & 3L) != 0) {

            j5_2.v(this.stepTwoIcon, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the title variable id; other ids return false and leave the binding unchanged.
        if (32 == variableId) {

            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 1 is dropped, but bit 2 alone still passes
                // the mask in executeBindings.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

/*
 * Concrete binding for the code-history screen that has no bound variables, so its only work is
 * dirty-flag bookkeeping. invalidateAll raises bit 0x1 and schedules a rebind. executeBindings
 * clears the flags without touching any view, and hasPendingBindings reports whether that clear is
 * still due. The constructor hands the views straight to ToolbarRecyclerBinding2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.R;

public final class CodeHistoryBindingImpl2 extends ToolbarRecyclerBinding2 {

    /**
     * Maps four layout ids that carry no binding expression to slots 1 to 4 of the view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(R.id.tv_sign_in, 3);
        sViewsWithIds.put(R.id.rvCodeHistory, 4);
    }

    public CodeHistoryBindingImpl2(DataBindingComponent bindingComponent, View root, ImageView iconBack, RecyclerView rvCodeHistory) {
        super(bindingComponent, root, iconBack, rvCodeHistory);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

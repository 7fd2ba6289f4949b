/*
 * Concrete binding over RecyclerListBinding that holds an image view and a RecyclerView and has no
 * variables to bind. mDirtyFlags only records that a pass is pending. invalidateAll sets it to 1,
 * and executeBindings resets it to 0 without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.R;

public final class ToolbarRecyclerBinding extends RecyclerListBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a pass is pending; hasPendingBindings reads it under the lock.
     */
    public long mDirtyFlags;

    static {
        // Maps the toolbar, back icon and recyKey ids to slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.material_tool_bar, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(R.id.recyKey, 3);
    }

    public ToolbarRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, ImageView ivBanner, RecyclerView recyclerView) {
        super(bindingComponent, root, ivBanner, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        // Accepts every id and stores nothing, as there are no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

/*
 * Binds a BrandVideoDetailModel to lblTitle. setBrandVideo stores the model, sets dirty bit 1 and
 * requests a rebind. executeBindings later copies the model's brand name into lblTitle.
 * mDirtyFlags is the shared state, guarded by synchronizing on the instance. invalidateAll sets
 * bit 2, so a full refresh also passes the 0x3 mask that executeBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.BrandVideoDetailModel;

public final class BrandVideoDetailBinding2 extends BrandVideoDetailBinding {
    /**
     * Maps the tvName and tvPhone layout ids to slot indexes 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means brandVideo changed and bit 2 means full refresh; zero means nothing is waiting
     * to be bound.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvPhone, 3);
    }

    public BrandVideoDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView lblTitle) {
        super(bindingComponent, root, lblTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // 46 is the same id that setBrandVideo passes to notifyPropertyChanged. Any other id
        // returns false, so the caller learns the variable was not taken.
        if (46 == variableId) {
            setBrandVideo((BrandVideoDetailModel)variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setBrandVideo(@Nullable BrandVideoDetailModel brandVideo) {
        this.brandVideo = brandVideo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Observers are notified first; requestRebind then schedules executeBindings, which reads
        // the stored model.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the bind ORs
        // into a fresh zero and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrandVideoDetailModel brandVideo = this.brandVideo;
        java.lang.String brandVideoBrandName = null;

        // With a null model the name stays null, and lblTitle receives null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (brandVideo != null) {
                    // read brandVideo.getBrandName()
                    brandVideoBrandName = brandVideo.getBrandName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lblTitle, brandVideoBrandName);
        }
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

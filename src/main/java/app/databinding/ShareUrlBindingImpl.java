/*
 * Applies imageUrl and shareUrl to the share screen. Each setter stores its string, ORs bit 1 or 2
 * into mDirtyFlags and requests a rebind, and invalidateAll sets bit 4. executeBindings copies and
 * clears the flags under the instance lock. It then passes imgCopyUrl and imageUrl to j5_2.v when
 * bit 1 or 4 is set, and writes shareUrl into btnShareUrl when bit 2 or 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;

public final class ShareUrlBindingImpl extends ShareUrlBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, so no pass is pending until a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    public ShareUrlBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, LinearLayout toolbar, CardView cvShareUrl, ImageView iconBack, ImageView imgShare, ImageView imgCopyUrl, TextView btnShareUrl, SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, root, toolbar, cvShareUrl, iconBack, imgShare, imgCopyUrl, btnShareUrl, swipeLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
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
        // 32 and 2 match the ids the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (32 == variableId) {
            setImageUrl((String)variable);
        }
        else if (2 == variableId) {
            setShareUrl((String)variable);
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
    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setShareUrl(@Nullable String shareUrl) {
        this.shareUrl = shareUrl;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter racing this pass queues a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String shareUrl = this.shareUrl;
        java.lang.String shareUrlParseJava = null;

        // Example: after only setShareUrl, flags are 2. 2 & 0x6 is non-zero, so the text updates,
        // while 2 & 0x5 is zero, so the image call is skipped.
        if (((dirtyFlags & 0x6L) != 0)) {
                // A null shareUrl leaves the text argument null.
                if (shareUrl != null) {
                    // read shareUrl.toString()
                    shareUrlParseJava = shareUrl.toString();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            j5_2.v(this.imgCopyUrl, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.btnShareUrl, shareUrlParseJava);
        }
    }
    static {
        // Pairs six layout ids with slot indexes 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.material_tool_bar, 3);
        sViewsWithIds.put(R.id.icon_back, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.cvShareURL, 6);
        sViewsWithIds.put(R.id.imgCopyURL, 7);
        sViewsWithIds.put(R.id.btnShareURL, 8);
    }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

/*
 * Binds a single photo URL to a PhotoView. setPhotoUrl stores the URL, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags under the lock
 * and passes the view and URL to j5_2.u when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.measurement.j5_2;

import io.getstream.photoview.PhotoView;

public final class PhotoViewBindingImpl extends PhotoBinding {

    public long mDirtyFlags;

    public PhotoViewBindingImpl(DataBindingComponent bindingComponent, View root, PhotoView photoView) {
        super(bindingComponent, root, photoView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String photoUrl = this.mPhotoUrl;

        if ((dirtyFlags & 3L) != 0) {

            j5_2.u(this.photoView, photoUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while either bit is set, until executeBindings clears them.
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
        // 24 is the photo URL variable id; any other id returns false and changes nothing.
        if (24 == variableId) {

            setPhotoUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPhotoUrl(@Nullable String PhotoUrl) {
        this.mPhotoUrl = PhotoUrl;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 2 and drops a pending 1, but both bits pass the mask of 3, so the stored
                // URL is still applied.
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

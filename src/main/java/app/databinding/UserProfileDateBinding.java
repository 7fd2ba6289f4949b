/*
 * Loads a photo URL into the inherited PhotoView. setPhotoUrl or setVariable with id 17 stores the
 * string, raises bit 0x1 and requests a rebind; invalidateAll raises bit 0x2. executeBindings
 * takes a snapshot and clears the bits under the lock, then passes the URL to j5_2.m whenever
 * either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;

import io.getstream.photoview.PhotoView;

public final class UserProfileDateBinding extends UserProfilePhotoBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Its only entry pairs the date label's id with slot 2.
    sViewsWithIds.put(R.id.lblUserProfileDate, 2);
  }

  public UserProfileDateBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, PhotoView photoView) {
    super(bindingComponent, root, photoView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the URL to be passed to the view again even if it has not changed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the photo URL variable. A value that is not a String fails at the cast, and other ids
    // return false.
    if (17 == variableId) {
      setPhotoUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setPhotoUrl(@Nullable String PhotoUrl) {
    // The URL is stored before the flag is raised, so the rebind reads the new value.
    this.photoUrl = PhotoUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String photoUrl = this.photoUrl;

    // A null URL is still passed on; nothing here skips the call for null.
    if ((dirtyFlags & 0x3L) != 0) {
      j5_2.m(this.photoView, photoUrl);
    }
  }

  /**
   * Bit 0x1 means the URL changed and bit 0x2 means invalidate all; access is guarded by this.
   */
  public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

/*
 * Concrete binding for an EMI-alert list screen that has no data variables at all. It exists to
 * hand the back icon, labels and RecyclerView to its parent type, and to satisfy the dirty-flag
 * protocol with a single bit. Setting a variable stores nothing. A rebind only clears the flag, so
 * the views keep whatever the caller sets on them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.R;

public final class EmiAlertListBinding extends ListWithRecyclerBinding {
  /**
   * Maps the toolbar, its icon and title, the button row, two labels and the list to slot numbers
   * 1 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.material_tool_bar, 1);
    sViewsWithIds.put(R.id.icon_back, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.btnLayout, 4);
    sViewsWithIds.put(R.id.lblDueAlert, 5);
    sViewsWithIds.put(R.id.lblOffers, 6);
    sViewsWithIds.put(R.id.recyViewEmiAlert, 7);
  }

  public EmiAlertListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      ImageView backIcon, TextView lblListName, TextView lblEmiDetail, RecyclerView recyclerView,
      TextView listTotal) {
    super(bindingComponent, root, backIcon, lblListName, lblEmiDetail, recyclerView, listTotal
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses.
        mDirtyFlags = 0x1L;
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
    // No variables exist here, so any id is accepted and true is returned without storing the
    // value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only resets the flag; no view is written during a rebind.
    synchronized(this) {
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

/*
 * Binds a progress-bar, error-message and retry-button layout through LoadingBinding, with no
 * variables of its own. Only one dirty bit is tracked: invalidateAll sets it and asks for a
 * rebind. executeBindings just clears it, since there is nothing to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.drarotix.dealer.R;

public final class ErrorStateBinding extends LoadingBinding {

  /**
   * Slot index for each view id; slots 1 to 3 hold the progress bar, error message and retry
   * button.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewsWithIds.put(R.id.progressBar, 1);
    viewsWithIds.put(R.id.errorMsg, 2);
    viewsWithIds.put(R.id.retryButton, 3);
  }

  @Override
  public final void executeBindings() {

    synchronized(this) {

      // Nothing to bind, so a pass only clears the pending flag, which makes hasPendingBindings
      // false again.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  public ErrorStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView errorMsg,
        ProgressBar progressBar, Button retryButton) {
    super(bindingComponent, root, errorMsg, progressBar, retryButton);
  }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

/*
 * Keeps inputText in step with the SettingsViewModel's input LiveData. Three dirty bits drive
 * executeBindings: 1 when the observed LiveData reports a change through onFieldChange, 2 when
 * setViewModel swaps the model, and 4 from invalidateAll, which also attaches the text watcher.
 * Each pass re-registers local field 0 on the current model's LiveData, so replacing or clearing
 * the model moves the observation with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.customer.SettingsViewModel;
import app.wrap.CompatWrapper;

import in.drarotix.dealer.R;

public final class ToolbarSubmitFormBindingImpl extends ToolbarSubmitFormBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Passed as the last listener to setTextWatcher on a pass with bit 4; whatever it holds at that
    * moment is used.
    */
   public CompatWrapper inputWatcher;
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.material_tool_bar, 2);
      VIEWS_WITH_IDS.put(R.id.icon_back, 3);
      VIEWS_WITH_IDS.put(R.id.btnSubmit, 4);
   }

   public ToolbarSubmitFormBindingImpl(DataBindingComponent component, View root, AppCompatButton submitButton, ImageView backIcon, EditText inputText, ConstraintLayout rootLayout) {
      super(component, root, submitButton, backIcon, inputText, rootLayout);
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Clearing under the lock keeps a change that lands mid-pass for the next pass.
         this.mDirtyFlags = 0L;
      }

      SettingsViewModel model = this.viewModel;
      // Mask 7 covers all three bits, so a LiveData change, a new model or invalidateAll each
      // refresh the text.
      long inputDirty = 7L & dirtyFlags;
      String inputValue;
      if (inputDirty != 0L) {
         androidx.lifecycle.LiveData inputData;
         if (model != null) {
            inputData = model.input;
         } else {
            inputData = null;
         }

         // Runs even with null so that slot 0 stops observing the previous model's LiveData.
         this.updateLiveDataRegistration(0, inputData);
         if (inputData != null) {
            inputValue = (String)inputData.getValue();
         } else {
            inputValue = null;
         }
      } else {
         inputValue = null;
      }

      if (inputDirty != 0L) {
         // TextViewBindingAdapter.setText leaves the view untouched when it already shows equal
         // text.
         TextViewBindingAdapter.setText(this.inputText, inputValue);
      }

      // Only bit 4, set by invalidateAll, installs the watcher, so it is attached on full
      // invalidations rather than on every change.
      if ((dirtyFlags & 4L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.inputWatcher);
      }
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assigned, not ORed; bit 4 also passes the mask 7 test, so a full pass rewrites the text
         // as well as attaching the watcher.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the input LiveData, is observed.
      if (localFieldId != 0) {
         return false;
      } else {
         androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
         // fieldId 0 means the whole value changed; bit 1 marks the text dirty, and returning true
         // has the base class schedule a rebind.
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public void setViewModel(SettingsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      // 17 is the id of the viewModel variable, the same one setVariable checks.
      this.notifyPropertyChanged(17);
      super.requestRebind();
   }

   public boolean setVariable(int variableId, Object value) {
      // Any other id is left alone and reported as unhandled.
      if (17 == variableId) {
         this.setViewModel((SettingsViewModel)value);
         return true;
      } else {
         return false;
      }
   }

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

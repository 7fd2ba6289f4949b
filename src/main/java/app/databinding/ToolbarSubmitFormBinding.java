/*
 * Abstract data-binding class for the fragment_dealer_feedback layout. It holds a submit button, a
 * back icon, an input field and the root ConstraintLayout, plus a SettingsViewModel variable whose
 * setter a subclass provides. Every static inflate and bind helper ends in ViewDataBinding with
 * that layout id. Overloads without a component use DataBindingUtil's default component, and the
 * two-argument inflate leaves the root unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.SettingsViewModel;

public abstract class ToolbarSubmitFormBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final AppCompatButton submitButton;
   public final ImageView backIcon;
   public final EditText inputText;
   public final ConstraintLayout rootLayout;
   /**
    * Read by the subclass on each pass to find the LiveData it observes; setViewModel is the
    * declared way to change it.
    */
   public SettingsViewModel viewModel;

   static {
      NO_FLAGS = 0;
   }

   public ToolbarSubmitFormBinding(DataBindingComponent component, View root, AppCompatButton submitButton, ImageView backIcon, EditText inputText, ConstraintLayout rootLayout) {
      // 1 observed local field: slot 0, which the subclass registers on the model's input
      // LiveData.
      super((Object)component, root, 1);
      this.submitButton = submitButton;
      this.backIcon = backIcon;
      this.inputText = inputText;
      this.rootLayout = rootLayout;
   }

   public abstract void setViewModel(SettingsViewModel viewModel);

  @NonNull
  public static ToolbarSubmitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSubmitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<ToolbarSubmitFormBinding>inflateInternal(inflater, R.layout.fragment_dealer_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSubmitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSubmitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ToolbarSubmitFormBinding>inflateInternal(inflater, R.layout.fragment_dealer_feedback, null, false, component);
  }

  public static ToolbarSubmitFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSubmitFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_dealer_feedback; the one-argument overload
    // passes the default component here.
    return (ToolbarSubmitFormBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dealer_feedback);
  }
}

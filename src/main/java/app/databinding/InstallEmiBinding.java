/*
 * Declares the views of the fragment_installed_emi layout (floating button, icon, three amount
 * labels, list, progress bar and a text view) and a nullable InstallEmiSummary variable. The
 * constructor stores six views passed in by the caller and looks up the remaining two itself under
 * the root. The static inflate and bind methods build the binding for this layout id; the
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins. Writing the summary into the labels is left to a subclass through the abstract
 * setSummary.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.userdetail.InstallEmiSummary;

public abstract class InstallEmiBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Text views for the loan amount, the paid EMI count and the balance; a subclass fills them from
   * summary.
   */
  @NonNull
  public final TextView lblLoanAmount;

  @NonNull
  public final TextView lblPaidEmi;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final RecyclerView recyInstallEmi;

  /** The loading indicator and the text under the list; the layout holds them by id only. */
  @NonNull
  public final android.widget.ProgressBar avLoadingIndicatorView;

  @NonNull
  public final TextView textView;

  /**
   * Last summary passed to setSummary; a subclass reads it when it rebinds.
   */
  @Nullable
  public InstallEmiSummary summary;

  public InstallEmiBinding(DataBindingComponent component, View view,
      FloatingActionButton fabAction, ImageView ivIcon, TextView lblLoanAmount, TextView lblPaidEmi,
      TextView lblBalance, RecyclerView recyInstallEmi) {
    // With a local field count of 0, the base class keeps no listener slots, so changes inside the
    // summary object are not observed; only a new setSummary call causes a rebind.
    super((Object) component, view, 0);
    this.fabAction = fabAction;
    this.ivIcon = ivIcon;
    this.lblLoanAmount = lblLoanAmount;
    this.lblPaidEmi = lblPaidEmi;
    this.lblBalance = lblBalance;
    this.recyInstallEmi = recyInstallEmi;
    // These two views are found by id under the root instead of being passed in, so they depend on
    // the inflated layout containing those ids.
    this.avLoadingIndicatorView = view.findViewById(R.id.avLoadingIndicatorView);
    this.textView = view.findViewById(R.id.textView);
  }

  public abstract void setSummary(@Nullable InstallEmiSummary summary);

  @NonNull
  public static InstallEmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallEmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // fragment_installed_emi is the layout id used both to inflate and to pick the binding class.
    return ViewDataBinding.<InstallEmiBinding>inflateInternal(inflater, R.layout.fragment_installed_emi, root, attachToRoot, component);
  }

  @NonNull
  public static InstallEmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstallEmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The binding is inflated without a parent and left unattached.
    return ViewDataBinding.<InstallEmiBinding>inflateInternal(inflater, R.layout.fragment_installed_emi, null, false, component);
  }

  public static InstallEmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstallEmiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_installed_emi for the cast to hold.
    return (InstallEmiBinding) ViewDataBinding.bind(component, view, R.layout.fragment_installed_emi);
  }
}

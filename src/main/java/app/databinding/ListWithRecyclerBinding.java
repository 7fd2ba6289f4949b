/*
 * Abstract data-binding class for the fragment_due_alert layout, exposing an icon, a title, a
 * subtitle, a detail text view and a RecyclerView. It declares no binding variables and no
 * setters, so it only hands out the views. Every static inflate and bind helper ends in
 * ViewDataBinding with that layout id. Overloads that take no component fill in DataBindingUtil's
 * default component, and the two-argument inflate leaves the root unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithRecyclerBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final ImageView icon;
   public final RecyclerView recyclerView;
   public final TextView subtitle;
   public final TextView title;
   public final TextView detailText;

   static {
      NO_FLAGS = 0;
   }

   public ListWithRecyclerBinding(DataBindingComponent component, View root, ImageView icon, TextView title, TextView subtitle, RecyclerView recyclerView, TextView detailText) {
      // 0 observed local fields: with no variables there is nothing to watch.
      super((Object)component, root, 0);
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.recyclerView = recyclerView;
      this.detailText = detailText;
   }

  @NonNull
  public static ListWithRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWithRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<ListWithRecyclerBinding>inflateInternal(inflater, R.layout.fragment_due_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ListWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWithRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ListWithRecyclerBinding>inflateInternal(inflater, R.layout.fragment_due_alert, null, false, component);
  }

  public static ListWithRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWithRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_due_alert; the one-argument overload passes
    // the default component here.
    return (ListWithRecyclerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_due_alert);
  }
}

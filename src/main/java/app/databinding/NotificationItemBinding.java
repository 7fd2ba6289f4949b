/*
 * Abstract data-binding class for the activity_notification_detail layout. It holds two image
 * views, a title and a message text view, and a NotificationItem variable whose setter a subclass
 * provides. Every static inflate and bind helper ends in ViewDataBinding with that layout id.
 * Overloads without a component use DataBindingUtil's default component, and the two-argument
 * inflate never attaches to a parent.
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

import in.drarotix.dealer.dashboard.data.dtos.NotificationItem;

public abstract class NotificationItemBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final ImageView iconBack;
   /**
    * Read by the subclass when it binds; setItem is the declared way to change it.
    */
   public NotificationItem item;
   public final ImageView imageView;
   public final TextView messageText;
   public final TextView titleText;

   static {
      NO_FLAGS = 0;
   }

   public NotificationItemBinding(DataBindingComponent component, View root, ImageView iconBack, TextView messageText, TextView titleText, ImageView imageView) {
      // 0 observed local fields, so changes inside the item are not tracked.
      super((Object)component, root, 0);
      this.iconBack = iconBack;
      this.messageText = messageText;
      this.titleText = titleText;
      this.imageView = imageView;
   }

   public abstract void setItem(NotificationItem item);

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
  }

  public static NotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_notification_detail; the one-argument overload
    // passes the default component here.
    return (NotificationItemBinding) ViewDataBinding.bind(component, view, R.layout.activity_notification_detail);
  }
}

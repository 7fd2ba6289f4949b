/*
 * Declares the card, title, message, image and read-more views of the layout_for_notification_list
 * layout, plus a nullable NotificationItem variable whose setter is abstract and implemented by a
 * subclass. Static inflate and bind methods produce the binding for that layout id. The overloads
 * without a component supply DataBindingUtil's default and delegate to their deprecated twins.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.NotificationItem;

public abstract class NotificationItemBinding2 extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final CardView cardNotification;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView lblReadMore;

  /**
   * Item last passed to setNotification; the subclass reads it in executeBindings.
   */
  @Nullable
  public NotificationItem notification;

  public NotificationItemBinding2(DataBindingComponent component, View view,
      CardView cardNotification, TextView lblTitle, TextView lblMessage, ImageView ivImage,
      TextView lblReadMore) {
    // A local field count of 0 means changes inside the item are not observed; only a new
    // setNotification triggers a rebind.
    super((Object) component, view, 0);
    this.cardNotification = cardNotification;
    this.lblTitle = lblTitle;
    this.lblMessage = lblMessage;
    this.ivImage = ivImage;
    this.lblReadMore = lblReadMore;
  }

  public abstract void setNotification(@Nullable NotificationItem notification);

  @NonNull
  public static NotificationItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // layout_for_notification_list is the layout id that ViewDataBinding inflates and maps to the
    // concrete binding class.
    return ViewDataBinding.<NotificationItemBinding2>inflateInternal(inflater, R.layout.layout_for_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement to the caller, for example a list
    // adapter.
    return ViewDataBinding.<NotificationItemBinding2>inflateInternal(inflater, R.layout.layout_for_notification_list, null, false, component);
  }

  public static NotificationItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_for_notification_list.
    return (NotificationItemBinding2) ViewDataBinding.bind(component, view, R.layout.layout_for_notification_list);
  }
}

/*
 * Binds a NotificationItem to the notification card it inherits from NotificationItemBinding2.
 * setNotification or setVariable with id 31 stores the item, raises bit 0x1 and requests a rebind;
 * invalidateAll raises bit 0x2. executeBindings reads the creation time, message and image from
 * the item. It passes the time to lblTitle, shows the image view only when the message is null,
 * and passes the image value to that view. lblMessage is not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.measurement.j5_2;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.NotificationItem;

public final class NotificationDetailBinding extends NotificationItemBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Pairs four view ids with slot numbers 3 to 6.
    sViewsWithIds.put(R.id.notificationLayout, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.messageText, 5);
    sViewsWithIds.put(R.id.readMore, 6);
  }

  public NotificationDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, CardView cardNotification, TextView lblTitle, TextView lblMessage,
      ImageView ivImage, TextView lblReadMore) {
    super(bindingComponent, root, cardNotification, lblTitle, lblMessage, ivImage, lblReadMore
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // 31 is the notification variable id. Other ids return false and store nothing.
    if (31 == variableId) {
      setNotification((NotificationItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setNotification(@Nullable NotificationItem Notification) {
    // The item is stored before raising bit 0x1, so the scheduled rebind sees it.
    this.notification = Notification;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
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
    NotificationItem notification = this.notification;
    String notificationMessage = null;
    String notificationCreatedAt = null;
    boolean notificationMessageNotificationImageEmpty = false;
    String notificationImage = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null notification leaves the time, message and image all null. The message check then
        // counts as empty, so the image view becomes visible with a null image value.
        if (notification != null) {
          // read notification.createdAt
          notificationCreatedAt = notification.getCreatedAt();
          // read notification.message
          notificationMessage = notification.getMessage();
          // read notification.image
          notificationImage = notification.getImage();
        }

        // read notification.message == null
        notificationMessageNotificationImageEmpty = notificationMessage == null;
        // Records the chosen branch as bit 0x8 (message null) or 0x4 (message present) in the
        // local copy only; mDirtyFlags is untouched.
        if((dirtyFlags & 0x3L) != 0) {
          if(notificationMessageNotificationImageEmpty) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The creation time, not a title string, goes to lblTitle through j5_2.t.
      j5_2.t(this.lblTitle, notificationCreatedAt);
      // the image is only shown while there is no message
      this.ivImage.setVisibility(notificationMessageNotificationImageEmpty ? View.VISIBLE : View.GONE);
      // j5_2.u receives the image value even when the view has just been hidden, for example when
      // the message is "Hi".
      j5_2.u(this.ivImage, notificationImage);
    }
  }

  /**
   * Bit 0x1 means the notification changed and bit 0x2 means invalidate all; accessed under
   * synchronized(this).
   */
  public long mDirtyFlags;

    /** Public, so that the mapper which builds this binding can tag its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}

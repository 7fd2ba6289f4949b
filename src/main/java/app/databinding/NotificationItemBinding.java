package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.NotificationItem;

public abstract class NotificationItemBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final ImageView iconBack;
   public NotificationItem item;
   public final ImageView imageView;
   public final TextView messageText;
   public final TextView titleText;

   static {
      NO_FLAGS = 0;
   }

   /**
    * Views arrive as iconBack, messageText, titleText, imageView. The implementation takes them
    * from mapped indexes 4, 6, 1 and 2.
    */
   public NotificationItemBinding(DataBindingComponent component, View root, ImageView iconBack, TextView messageText, TextView titleText, ImageView imageView) {
      // There are no observed local fields, so updates arrive only through setItem.
      super((Object)component, root, 0);
      this.iconBack = iconBack;
      this.messageText = messageText;
      this.titleText = titleText;
      this.imageView = imageView;
   }

   public abstract void setItem(NotificationItem item);
}

/*
 * Binds a NotificationItem to the detail screen: its creation date goes to titleText and its image
 * URL to imageView, which is hidden when the URL is null. The public constructor maps the layout's
 * views once into a seven-slot array and hands it to the private constructor. That constructor
 * passes the typed views up, clears the tags on the bound views, tags the root and calls
 * invalidateAll. setItem sets bit 1 and invalidateAll sets bit 2; executeBindings takes and clears
 * them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.material.appbar.MaterialToolbar;

import in.drarotix.dealer.R;
import in.drarotix.dealer.dashboard.data.dtos.NotificationItem;

public final class NotificationItemBindingImpl extends NotificationItemBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.material_tool_bar, 3);
      VIEWS_WITH_IDS.put(R.id.icon_back, 4);
      VIEWS_WITH_IDS.put(R.id.titleText, 5);
      VIEWS_WITH_IDS.put(R.id.messageText, 6);
   }

   public NotificationItemBindingImpl(View root, DataBindingComponent component) {
      // 7 is the slot count. Slot 0 is the root, 1 and 2 are the views with binding expressions,
      // and 3 to 6 come from VIEWS_WITH_IDS.
      this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEWS_WITH_IDS));
   }

   // Receives the views mapped once by the public constructor.
   private NotificationItemBindingImpl(DataBindingComponent component, View root, Object[] boundViews) {
      // Fields take their views by slot: iconBack 4, messageText 6, titleText 1 and imageView 2.
      super(component, root, (ImageView)boundViews[4], (TextView)boundViews[6], (TextView)boundViews[1], (ImageView)boundViews[2]);
      MaterialToolbar toolbar = (MaterialToolbar)boundViews[3];
      TextView titleView = (TextView)boundViews[5];
      // Starts with every bit set until invalidateAll below replaces the value with bit 2.
      this.mDirtyFlags = -1L;
      ((RelativeLayout)boundViews[0]).setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.imageView.setTag((Object)null);
      this.setRootTag(root);
      // Called last, after the views and tags are in place, so the first binding pass sees a
      // complete object.
      this.invalidateAll();
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NotificationItem notification = this.item;
      // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll.
      long itemDirty = dirtyFlags & 3L;
      String imageUrl = null;
      String createdAt = null;
      // 0 is View.VISIBLE, so the image shows unless the URL is null.
      int imageVisibility = 0;
      if (itemDirty != 0L) {
         if (notification != null) {
            imageUrl = notification.getImage();
            createdAt = notification.getCreatedAt();
         }

         // A missing item leaves imageUrl null, so it counts as having no image too.
         boolean noImage = imageUrl == null;
         if (itemDirty != 0L) {
            dirtyFlags |= noImage ? 8L : 4L;
         }

         // Hide the image view (View.GONE) when there is no image.
         if (noImage) {
            imageVisibility = 8;
         }
      }

      if ((dirtyFlags & 3L) != 0L) {
         // With a null item both helpers still run, receiving null values.
         j5_2.t(this.titleText, createdAt);
         this.imageView.setVisibility(imageVisibility);
         j5_2.u(this.imageView, imageUrl);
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
         // Assigns rather than ORs; bit 2 alone passes the mask 3 test, so all three views are
         // refreshed.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setItem(NotificationItem item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 30 is the id of the item variable, the same one setVariable checks.
      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   public boolean setVariable(int variableId, Object value) {
      // Any other id is left alone and reported as unhandled.
      if (30 == variableId) {
         this.setItem((NotificationItem)value);
         return true;
      } else {
         return false;
      }
   }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A binding with no variables; the views are exposed only as fields.
 */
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
      // There are no observed local fields. The constructor order is icon, title, subtitle,
      // recyclerView, detailText.
      super((Object)component, root, 0);
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.recyclerView = recyclerView;
      this.detailText = detailText;
   }
}

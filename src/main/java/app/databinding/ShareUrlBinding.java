package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for the share-link screen. imageUrl and shareUrl are its two variables, and only
 * the subclass setters mark them dirty.
 */
public abstract class ShareUrlBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final ImageView iconBack;
    public final LinearLayout toolbar;
    public final CardView cvShareUrl;
    public final ImageView imgCopyUrl;
    public final ImageView imgShare;
    public final TextView btnShareUrl;
    public final SwipeRefreshLayout swipeLayout;
    @Bindable
    public String imageUrl;
    @Bindable
    public String shareUrl;

    /**
     * The parameter order differs from the field order, so views must be passed in this
     * signature's order.
     */
    public ShareUrlBinding(DataBindingComponent bindingComponent, @NonNull View root, LinearLayout toolbar, CardView cvShareUrl, ImageView iconBack, ImageView imgShare, ImageView imgCopyUrl, TextView btnShareUrl, SwipeRefreshLayout swipeLayout) {
        super((Object) bindingComponent, root, DEFAULT_INDEX);
        this.toolbar = toolbar;
        this.cvShareUrl = cvShareUrl;
        this.iconBack = iconBack;
        this.imgShare = imgShare;
        this.imgCopyUrl = imgCopyUrl;
        this.btnShareUrl = btnShareUrl;
        this.swipeLayout = swipeLayout;

    }
    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setShareUrl(@Nullable String shareUrl);

}

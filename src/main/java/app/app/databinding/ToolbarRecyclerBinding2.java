package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with a back icon and a list and no variables; the local field count of 0 means
 * nothing observable is watched.
 */
public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final RecyclerView rvCodeHistory;

    public ToolbarRecyclerBinding2(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @NonNull
                                   ImageView iconBack, @NonNull
                                   RecyclerView rvCodeHistory) {
        super((Object) _bindingComponent, _root, 0);
        this.iconBack = iconBack;
        this.rvCodeHistory = rvCodeHistory;
    }
}

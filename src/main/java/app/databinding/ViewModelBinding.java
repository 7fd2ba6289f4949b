package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.DealerViewModel;

/**
 * Base binding whose only variable is a DealerViewModel.
 */
public abstract class ViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final ConstraintLayout clRoot;
    public final EditText edtInput;
    public final ImageView ivAction;
    public final ImageView ivBack;
    public final ImageView ivIcon;
    public final LinearLayout llHeader;
    public final LinearLayout llRoot;
    @Bindable
    public DealerViewModel viewModel;

    /**
     * The parameter order differs from the field order, so views must be passed in this
     * signature's order.
     */
    public ViewModelBinding(DataBindingComponent bindingComponent, @NonNull View root, LinearLayout llRoot, ImageView ivBack, LinearLayout llHeader, ImageView ivAction, ImageView ivIcon, EditText edtInput, ConstraintLayout clRoot) {
        // two observable fields are tracked by this layout
        super((Object) bindingComponent, root, 2);
        this.llRoot = llRoot;
        this.ivBack = ivBack;
        this.llHeader = llHeader;
        this.ivAction = ivAction;
        this.ivIcon = ivIcon;
        this.edtInput = edtInput;
        this.clRoot = clRoot;

    }

    /**
     * The subclass stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable DealerViewModel viewModel);

}

package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Two buttons with no variables. DEFAULT_INDEX 0 is passed as the count of observed fields.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button btnLeft;
    public final Button btnRight;

    public ButtonPairBinding(DataBindingComponent bindingComponent, @NonNull View root, Button btnLeft, Button btnRight) {
        super((Object) bindingComponent, root, DEFAULT_INDEX);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;

    }

}

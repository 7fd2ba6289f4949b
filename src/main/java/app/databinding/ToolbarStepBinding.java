package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the toolbar step views and the title variable. The subclass decides where the title is
 * applied. View fields are final and set once in the constructor.
 */
public abstract class ToolbarStepBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final TextView headingLabel;
    @NonNull
    public final TextView stepOneLabel;
    @NonNull
    public final TextView stepTwoLabel;
    @NonNull
    public final ImageView stepTwoIcon;
    @NonNull
    public final ImageView stepOneIcon;

    public String mTitle;

    public ToolbarStepBinding(DataBindingComponent _bindingComponent, View _root, TextView stepOneLabel, TextView stepTwoLabel, ImageView stepOneIcon, ImageView stepTwoIcon, TextView headingLabel) {
        // Zero local observable fields, matching LOCAL_FIELD_COUNT, so nothing here is watched for
        // changes.
        super((Object) _bindingComponent, _root, 0);
        this.stepOneLabel = stepOneLabel;
        this.stepTwoLabel = stepTwoLabel;
        this.stepOneIcon = stepOneIcon;
        this.stepTwoIcon = stepTwoIcon;
        this.headingLabel = headingLabel;
    }

    public abstract void setTitle(@Nullable String title);
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the editor's two buttons, its text field and its two icons. The layout declares no
 * variables.
 */
public abstract class MessageEditorBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button btnCancel;
    public final Button btnSave;
    public final EditText edtMessage;
    public final ImageView ivEditMessage;
    public final ImageView ivRemoveMessage;

    public MessageEditorBinding(DataBindingComponent bindingComponent, @NonNull View root, Button btnCancel, Button btnSave, EditText edtMessage, ImageView ivEditMessage, ImageView ivRemoveMessage) {
        // DEFAULT_INDEX is passed as the count of observed fields, so no field is tracked.
        super((Object)bindingComponent, root, DEFAULT_INDEX);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edtMessage = edtMessage;
        this.ivEditMessage = ivEditMessage;
        this.ivRemoveMessage = ivRemoveMessage;
    }

}

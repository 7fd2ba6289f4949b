/*
 * Holds the five views of the dialog_lock_screen_dynamic_message layout (two buttons, a message
 * EditText and two image views) and provides static factories that inflate or bind it. It declares
 * no bindable variables, so callers read and write the views directly. The default-component
 * overloads delegate to the deprecated ones, which take the component as an Object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import in.drarotix.dealer.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageEditorBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button btnCancel;
    public final Button btnSave;
    public final EditText edtMessage;
    public final ImageView ivEditMessage;
    public final ImageView ivRemoveMessage;

    public MessageEditorBinding(DataBindingComponent bindingComponent, @NonNull View root, Button btnCancel, Button btnSave, EditText edtMessage, ImageView ivEditMessage, ImageView ivRemoveMessage) {
        // Zero local field ids, so no observable fields are watched.
        super((Object)bindingComponent, root, DEFAULT_INDEX);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edtMessage = edtMessage;
        this.ivEditMessage = ivEditMessage;
        this.ivRemoveMessage = ivRemoveMessage;
    }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot chooses whether the inflated tree is added to it.
    return ViewDataBinding.<MessageEditorBinding>inflateInternal(inflater, R.layout.dialog_lock_screen_dynamic_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<MessageEditorBinding>inflateInternal(inflater, R.layout.dialog_lock_screen_dynamic_message, null, false, component);
  }

  public static MessageEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_lock_screen_dynamic_message.
    return (MessageEditorBinding) ViewDataBinding.bind(component, view, R.layout.dialog_lock_screen_dynamic_message);
  }
}

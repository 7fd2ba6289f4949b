package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base for dialog bindings. It passes the local field count straight through.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {

  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}

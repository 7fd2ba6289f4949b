package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.drarotix.dealer.dashboard.data.dtos.KeyDetailModel;

/**
 * Base for a key row. The subclass writes mKeyDetail's code into keyCodeText.
 */
public abstract class KeyDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public KeyDetailModel mKeyDetail;

  public final TextView keyCodeText;

  static {
    DEFAULT_VALUE = 0;
  }

  public KeyDetailBinding(DataBindingComponent _bindingComponent, View _root,
      TextView keyCodeText) {
    super((Object) _bindingComponent, _root, 0);
    this.keyCodeText = keyCodeText;
  }

  public abstract void setKeyDetail(KeyDetailModel keyDetail);
}

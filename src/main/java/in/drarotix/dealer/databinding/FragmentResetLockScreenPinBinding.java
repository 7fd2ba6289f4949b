// The form the view-binding generator gives fragment_reset_lock_screen_pin.xml.
package in.drarotix.dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import in.drarotix.dealer.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the PIN-reset layout: the set-PIN button and two Material input fields named second and
 * third, under a ConstraintLayout root.
 */
public final class FragmentResetLockScreenPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetLockPin;

  @NonNull
  public final TextInputEditText second;

  @NonNull
  public final TextInputEditText third;

  /**
   * Stores the views that bind found; it does no lookups itself.
   */
  private FragmentResetLockScreenPinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSetLockPin,
      @NonNull TextInputEditText second,
      @NonNull TextInputEditText third) {
    this.rootView = rootView;
    this.btnSetLockPin = btnSetLockPin;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This root is what the hosting fragment hands back from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentResetLockScreenPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetLockScreenPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment is left to the optional addView below.
    View root = inflater.inflate(R.layout.fragment_reset_lock_screen_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetLockScreenPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up btnSetLockPin, then second, then third, in that order. The first null breaks out
    // with that id kept, so a missing second is reported even when third is missing too.
    missingId: {
      id = R.id.btnSetLockPin;
      AppCompatButton btnSetLockPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLockPin == null) {
        break missingId;
      }

      id = R.id.second;
      TextInputEditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      TextInputEditText third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast assumes a ConstraintLayout root.
      return new FragmentResetLockScreenPinBinding((ConstraintLayout) rootView, btnSetLockPin, second, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// The form the view-binding generator gives fragment_lock_screen.xml.
package in.drarotix.dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import in.drarotix.dealer.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the lock screen's four single-digit PIN fields and the reset label under a
 * ConstraintLayout root. Instances come only through inflate or bind.
 */
public final class FragmentLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText pinDigit1;

  @NonNull
  public final EditText pinDigit2;

  @NonNull
  public final EditText pinDigit3;

  @NonNull
  public final EditText pinDigit4;

  @NonNull
  public final TextView lblResetPin;

  /**
   * Takes every view non-null; bind guarantees this before calling.
   */
  private FragmentLockScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText pinDigit1, @NonNull EditText pinDigit2, @NonNull EditText pinDigit3, @NonNull EditText pinDigit4, @NonNull TextView lblResetPin) {
    this.rootView = rootView;
    this.pinDigit1 = pinDigit1;
    this.pinDigit2 = pinDigit2;
    this.pinDigit3 = pinDigit3;
    this.pinDigit4 = pinDigit4;
    this.lblResetPin = lblResetPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This root is what a fragment returns from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the optional addView below does it instead, so
    // the binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order, pinDigit1 to pinDigit4 and then lblResetPin, and the first miss stops
    // the block, so only one id is reported. If both pinDigit2 and lblResetPin are missing, the
    // message names pinDigit2.
    missingId: {
      id = R.id.pinDigit1;
      EditText pinDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit1 == null) {
        break missingId;
      }

      id = R.id.pinDigit2;
      EditText pinDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit2 == null) {
        break missingId;
      }

      id = R.id.pinDigit3;
      EditText pinDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit3 == null) {
        break missingId;
      }

      id = R.id.pinDigit4;
      EditText pinDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit4 == null) {
        break missingId;
      }

      id = R.id.lblResetPin;
      TextView lblResetPin = ViewBindings.findChildViewById(rootView, id);
      if (lblResetPin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes a ConstraintLayout root.
      return new FragmentLockScreenBinding((ConstraintLayout) rootView, pinDigit1, pinDigit2, pinDigit3, pinDigit4, lblResetPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

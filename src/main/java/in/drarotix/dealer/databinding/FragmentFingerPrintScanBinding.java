// The form the view-binding generator gives fragment_finger_print_scan.xml.
package in.drarotix.dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import in.drarotix.dealer.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the fingerprint-scan layout's image, text and button together with its ConstraintLayout
 * root. The private constructor means instances come only from inflate or bind.
 */
public final class FragmentFingerPrintScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDummyFinger;

  @NonNull
  public final TextView third;

  @NonNull
  public final AppCompatButton btnPin;

  /**
   * Stores views that bind has already found and type-checked, with no checks of its own.
   */
  private FragmentFingerPrintScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDummyFinger, @NonNull TextView third, @NonNull AppCompatButton btnPin) {
    this.rootView = rootView;
    this.ivDummyFinger = ivDummyFinger;
    this.third = third;
    this.btnPin = btnPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerPrintScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerPrintScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it while
    // leaving attachment to the next line; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_finger_print_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerPrintScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so a break leaves the failing id in id. For example,
    // if third is absent, id holds R.id.third and the message names it.
    missingId: {
      id = R.id.ivDummyFinger;
      ImageView ivDummyFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyFinger == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.btnPin;
      AppCompatButton btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new FragmentFingerPrintScanBinding((ConstraintLayout) rootView, ivDummyFinger, third, btnPin);
    }
    // getResourceName gives the id's package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

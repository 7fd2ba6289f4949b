// The form the view-binding generator gives fragment_reset_password.xml.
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
 * Binds the password-reset form: the reset button and four Material fields for username, current,
 * new and confirmed password, under a ConstraintLayout root.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResetPass;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  /**
   * Receives the five views bind has checked; all are required, so none is nullable.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnResetPass,
      @NonNull TextInputEditText usernameInput,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText newPasswordInput,
      @NonNull TextInputEditText confirmPasswordInput) {
    this.rootView = rootView;
    this.btnResetPass = btnResetPass;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers use this root as the fragment's view.
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params but is not attached here, so one code path serves both
    // modes.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in field order, button first, then username, password, new password and
    // confirmation. The first null breaks out, keeping its id. If only confirmPasswordInput is
    // missing, the four earlier lookups succeed and the message names confirmPasswordInput.
    missingId: {
      id = R.id.btnResetPass;
      AppCompatButton btnResetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPass == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      // The same usernameInput and passwordInput ids as the login form are used, but each binding
      // looks them up in its own layout.
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnResetPass, usernameInput, passwordInput, newPasswordInput, confirmPasswordInput);
    }
    // Runs only after a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

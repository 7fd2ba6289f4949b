// The form the view-binding generator gives fragment_login.xml.
package in.drarotix.dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import in.drarotix.dealer.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the login form under a ScrollView root: two Material text fields, a terms checkbox with
 * its text, a reset-password label and the login button.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView lblResetPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * Receives the six children already located and cast by bind.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText usernameInput, @NonNull TextInputEditText passwordInput, @NonNull CheckBox termsCheckBox, @NonNull TextView tvTermsCondition, @NonNull TextView lblResetPassword, @NonNull AppCompatButton btnLogin) {
    this.rootView = rootView;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.termsCheckBox = termsCheckBox;
    this.tvTermsCondition = tvTermsCondition;
    this.lblResetPassword = lblResetPassword;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, so callers that need the concrete type avoid a cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the root then has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in field order: username, password, checkbox, terms text, reset label,
    // button. The first null jumps past the return and keeps that view's id for the error. If
    // btnLogin alone is missing, all five earlier lookups succeed and the message names btnLogin.
    missingId: {
      id = R.id.usernameInput;
      // findChildViewById searches below rootView, so the root's own id is never matched.
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.lblResetPassword;
      TextView lblResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblResetPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the layout's root element is of
      // another type.
      return new FragmentLoginBinding((ScrollView) rootView, usernameInput, passwordInput, termsCheckBox, tvTermsCondition, lblResetPassword, btnLogin);
    }
    // Runs only after a break, when id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

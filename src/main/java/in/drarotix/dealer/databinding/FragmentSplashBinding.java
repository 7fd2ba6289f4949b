// The form the view-binding generator gives fragment_splash.xml.
package in.drarotix.dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds the splash layout's logo under a ConstraintLayout root; bind produces it from an existing
 * view and inflate builds the view first.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashLogo;

  /**
   * Takes the root and the logo that bind has already found.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplashLogo) {
    this.rootView = rootView;
    this.ivSplashLogo = ivSplashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, happens in the next step rather than inside inflate.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a missing logo is the only path to the exception below.
    missingId: {
      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivSplashLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the logo's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

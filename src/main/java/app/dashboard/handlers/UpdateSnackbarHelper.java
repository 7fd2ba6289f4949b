package app.dashboard.handlers;

import android.widget.Button;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;

import in.drarotix.dealer.dashboard.ui.DashBoardFragment;

import app.wrap.SnackbarWrapper;

public final class UpdateSnackbarHelper {
    public final DashBoardFragment fragment;
    public UpdateSnackbarHelper(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only when the install state's a field equals 11. All other states are ignored.
     */
    public final void showUpdateSnackbar(zza installState) {
        if (installState.a == 11) {
            SnackbarWrapper snackbar = SnackbarWrapper.make(fragment.O(), "An update has just been downloaded.", -2);
            // Kind 4 of DashBoardClickListener handles the RESTART tap.
            snackbar.setAction("RESTART", new DashBoardClickListener(fragment, 4));
            int actionColor = fragment.k().getColor(android.R.color.white);
            // Assumes the snackbar view's first child is a SnackbarContentLayout. Otherwise the
            // cast throws.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout)snackbar.view.getChildAt(0);
            Button actionView = contentLayout.getActionView();
            actionView.setTextColor(actionColor);
            snackbar.show();
        }

    }
}

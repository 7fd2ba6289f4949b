/*
 * Listens for Play in-app update install state changes on behalf of DashBoardFragment. Once a
 * download completes, it shows an indefinite snackbar with a RESTART action whose text is white.
 */
package app.dashboard.handlers;

import android.widget.Button;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import in.drarotix.dealer.dashboard.ui.DashBoardFragment;

import com.google.android.material.snackbar.Snackbar;

public final class UpdateSnackbarHelper implements InstallStateUpdatedListener {
    public final DashBoardFragment fragment;
    public UpdateSnackbarHelper(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only when the install status is 11 (DOWNLOADED). All other states are ignored.
     */
    @Override
    public final void onStateUpdate(InstallState installState) {
        if (installState.installStatus() == 11) {
            // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the action is tapped or
            // the snackbar is dismissed.
            Snackbar snackbar = Snackbar.make(fragment.requireView(), "An update has just been downloaded.", -2);
            // The tap is handled by DashBoardClickListener with kind 4 and the same fragment.
            snackbar.setAction("RESTART", new DashBoardClickListener(fragment, 4));
            int actionColor = fragment.requireContext().getColor(android.R.color.white);
            // The snackbar's root view holds a SnackbarContentLayout as its first child, and that
            // layout's action button gets white text.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout)((android.view.ViewGroup) snackbar.getView()).getChildAt(0);
            Button actionView = contentLayout.getActionView();
            actionView.setTextColor(actionColor);
            snackbar.show();
        }

    }
}

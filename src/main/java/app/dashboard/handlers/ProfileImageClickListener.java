/*
 * Handles a button in the AlertDialog it is given on UserProfileFragment. Kind 0 starts the
 * camera, and any other kind opens the system image picker. Both branches record the chosen source
 * on the fragment and then dismiss the dialog.
 */
package app.dashboard.handlers;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import in.drarotix.dealer.dashboard.ui.UserProfileFragment;

import androidx.appcompat.app.AlertDialog;

public final class ProfileImageClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 means camera, and every other value means gallery.
     */
    public final int kind;

    public final UserProfileFragment fragment;

    public final AlertDialog dialog;

    public ProfileImageClickListener(UserProfileFragment fragment, AlertDialog dialog, int kind) {

        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                fragment.launchCamera();
                fragment.setImageSource("camera");
                dialog.dismiss();
                return;
            }
            default: {
                // Only the gallery branch sets the photo path before launching. The camera branch
                // leaves the photo path as it was.
                fragment.setPhotoPath("dealerProfileImage");
                // ACTION_PICK over the external images URI asks the system for one image, and the
                // result returns through the fragment's galleryLauncher.
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                fragment.galleryLauncher.launch(intent);
                fragment.setImageSource("gallery");
                dialog.dismiss();
                return;
            }
        }
    }
}

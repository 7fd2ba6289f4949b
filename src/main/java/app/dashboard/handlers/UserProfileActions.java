/*
 * Zero-argument Kotlin callback for UserProfileFragment whose effect depends on kind. Kind 0
 * navigates up from the fragment, 1 starts the camera, and any other value opens the system image
 * picker through galleryLauncher. Unlike ProfileImageClickListener, it records no image source and
 * closes no dialog.
 */
package app.dashboard.handlers;

import android.content.Intent;
import android.provider.MediaStore;

import in.drarotix.dealer.dashboard.ui.UserProfileFragment;

import app.navigation.NavigationHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UserProfileActions implements Function0<Object> {
    /**
     * Chooses the branch in invoke: 0 navigates up, 1 opens the camera, and every other value
     * opens the gallery.
     */
    public final int kind;

    public final UserProfileFragment fragment;

    public UserProfileActions(UserProfileFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                NavigationHelper.findNavController(fragment).navigateUp();
                break;
            }
            case 1: {
                fragment.launchCamera();
                break;
            }
            default: {
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                fragment.galleryLauncher.launch(intent);
                break;
            }
        }
        // Function0 must return a value, so Unit.INSTANCE is returned to mean no result.
        return Unit.INSTANCE;
    }
}

/*
 * Click listener whose onClick does nothing, so clicks on its view are absorbed silently.
 */
package app.dashboard.handlers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}

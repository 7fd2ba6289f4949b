/*
 * Connects two dashboard widgets to DashBoardFragment. A swipe-to-refresh gesture first reloads
 * the fragment's data and then asks its view model to sync a counter. A drawer item selection is
 * handed to NavigationHandler.
 */
package app.dashboard.handlers;

import in.drarotix.dealer.dashboard.ui.DashBoardFragment;

import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import app.dealer.dispatch.NavigationHandler;

public final class DashBoardRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener,
        NavigationView.OnNavigationItemSelectedListener {
    public final DashBoardFragment fragment;

    public DashBoardRefreshListener(DashBoardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        DashBoardFragment fragment = this.fragment;
        fragment.refreshData();
        fragment.getDashBoardViewModel().syncCounter();
    }

    // The drawer's items: NavigationHandler opens each entry's screen.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new NavigationHandler is built for each tap, so nothing carries over between
        // selections, and its boolean is returned unchanged to the NavigationView.
        return new NavigationHandler(fragment).onNavigationItemSelected(item);
    }
}

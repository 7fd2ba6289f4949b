package app.dashboard.handlers;

import in.drarotix.dealer.dashboard.ui.DashBoardFragment;

import app.refresh.Refreshable;

import app.listeners.DialogListener;

/**
 * Refresh callback for the dashboard fragment it was built with.
 */
public final class DashBoardRefreshListener
        implements Refreshable,
        DialogListener {
    public final DashBoardFragment fragment;

    public DashBoardRefreshListener(DashBoardFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDashboardRefresh() {
        DashBoardFragment fragment = this.fragment;
        // The fragment's own refresh runs before the view model reloads.
        fragment.refreshData();
        fragment.getDashBoardViewModel().reload();
    }
}

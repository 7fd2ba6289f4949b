/*
 * Row holder for the notification list that keeps both the generated binding and its owning
 * NotificationListAdapter. bind shows one NotificationItem and hands the owner and the item to the
 * row's click listener, so the tap is handled with adapter state.
 */
package app.adapter;

import app.listener.EmiClickListener;
import in.drarotix.dealer.dashboard.data.dtos.NotificationItem;
import app.databinding.NotificationItemBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationItemHolder extends RecyclerView.ViewHolder {
    public final NotificationItemBinding2 binding;
    public final NotificationListAdapter owner;

    public NotificationItemHolder(NotificationListAdapter notificationListAdapter, NotificationItemBinding2 notificationItemBinding2) {
        super(notificationItemBinding2.getRoot());
        this.owner = notificationListAdapter;
        this.binding = notificationItemBinding2;
    }

    // Shows one notification; tapping the row opens its detail screen.
    public final void bind(NotificationItem item) {
        binding.setNotification(item);
        binding.executePendingBindings();
        // A new listener per bind, built from this row's item, keeps a recycled row from acting on
        // the notification it showed before.
        itemView.setOnClickListener(new EmiClickListener(owner, 6, item));
    }
}

/*
 * Keeps the generated binding of one contact service row together with the MultiListAdapter that
 * created it, so row code can reach adapter state.
 */
package app.adapter;

import app.databinding.ContactServiceBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactServiceHolder extends RecyclerView.ViewHolder {
    public final ContactServiceBinding binding;
    public final MultiListAdapter owner;

    public ContactServiceHolder(MultiListAdapter multiListAdapter, ContactServiceBinding contactServiceBinding) {
        super(contactServiceBinding.getRoot());
        this.owner = multiListAdapter;
        this.binding = contactServiceBinding;
    }
}

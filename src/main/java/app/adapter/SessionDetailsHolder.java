/*
 * Keeps the generated binding of one session details row, whose root becomes this holder's
 * itemView.
 */
package app.adapter;

import app.databinding.SessionDetailsBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SessionDetailsHolder extends RecyclerView.ViewHolder {
    public final SessionDetailsBinding binding;

    public SessionDetailsHolder(SessionDetailsBinding sessionDetailsBinding) {
        super(sessionDetailsBinding.getRoot());
        this.binding = sessionDetailsBinding;
    }
}

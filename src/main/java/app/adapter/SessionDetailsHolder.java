package app.adapter;

import app.databinding.SessionDetailsBinding;

import s1.l1_2;

/**
 * Adapter row holder that keeps the inflated session binding for later view access.
 */
public final class SessionDetailsHolder extends l1_2 {
    public final SessionDetailsBinding binding;

    public SessionDetailsHolder(SessionDetailsBinding sessionDetailsBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(sessionDetailsBinding.getRoot());
        this.binding = sessionDetailsBinding;
    }
}

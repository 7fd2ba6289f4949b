package callback;

/**
 * Receives the clicks of the views a binding gave a {@link ClickListener}; sourceId tells which
 * view was clicked.
 */
public interface ClickHandler {
    void handleClick(int sourceId);
}

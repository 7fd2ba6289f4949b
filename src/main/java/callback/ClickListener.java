package callback;

import android.view.View;

/**
 * The click listener the data-binding compiler writes for the bindings: it forwards a click to
 * the binding together with the source id it was made with.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId);
    }
}

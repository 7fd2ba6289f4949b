/*
 * Copies the spinner's selected entry into the loan view model's planLabel. It maps the position
 * through the list given at construction. Clearing the selection changes nothing.
 */
package app.dashboard.handlers;

import android.view.View;
import android.widget.AdapterView;

import in.drarotix.dealer.dashboard.ui.CreateLoanFragment;

import java.util.List;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CreateLoanFragment fragment;

    public final List items;

    public SpinnerSelectionListener(CreateLoanFragment fragment, List items) {

        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so the list must match the adapter's order. The element
        // is cast to String.
        fragment.getLoanViewModel().planLabel.postValue((String) items.get(position));

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

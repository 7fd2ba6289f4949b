package app.dashboard.handlers;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import app.bridge.UsersListSearchListener;

import app.search.QueryTextListener;

/**
 * The default kind of SearchTextWatcher: SearchView's own text watcher, a copy of appcompat's
 * internals. The real SearchView is used.
 */
final class SearchTextWatcherLibraryCases {
    static void onTextChanged(Object target, CharSequence s) {
                // Only the default kind reacts as the text changes, by keeping the SearchView
                // state in step with the typed text.
                SearchView sv = (SearchView) target;
                sv.o0 = sv.D.getText();
                boolean isEmpty = TextUtils.isEmpty(sv.o0);
                sv.v(!isEmpty);
                boolean v = true;
                if (!sv.m0 || sv.f0 || !isEmpty) v = false;

                if (v) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    sv.I.setVisibility(8);
                }
                sv.K.setVisibility(v ? 0 : 8);
                sv.r();
                sv.u();
                // The listener is told only when the text differs from the last stored text, so
                // the same text never fires twice in a row.
                if (sv.b0 != null && !TextUtils.equals(s, sv.n0_3)) {
                    QueryTextListener lis = sv.b0;
                    String query = s.toString();
                    ((UsersListSearchListener) lis).onQueryTextChange(query);
                }
                // The text is stored after the listener is told, so the next call compares against
                // it.
                sv.n0_3 = s.toString();
    }
}

/*
 * afterTextChanged rebuilds the list through loadCommands, then prunes activity.commandItems in
 * place and only notifies the adapter, so the adapter must be backed by that same list object for
 * the pruning to show.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SimpleAdapter;

import com.valrolio.winruncommands.WinRunCommands;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Filters the main list by the text of the filter box: it keeps the rows whose Name or Code holds
 * that text, ignoring case, in the list's sorted order. An empty box brings the full list back and
 * hides the clear button.
 */
public final class FilterTextWatcher implements TextWatcher {
    public final int kind;
    public final WinRunCommands activity;

    public FilterTextWatcher(int kind, WinRunCommands activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        WinRunCommands activity = this.activity;
        activity.filterText = editable.toString();
        // The full list is reloaded on every change, so each filter tests all rows instead of
        // narrowing the previous result; typing "editor 3" after "REGED" still searches every
        // command.
        activity.loadCommands(activity.commandList);
        if (activity.filterText.isEmpty()) {
            activity.deleteLayout.setVisibility(View.INVISIBLE);
            return;
        }
        activity.deleteLayout.setVisibility(View.VISIBLE);
        String needle = activity.filterText.toLowerCase(Locale.ROOT);
        // An explicit Iterator is used because removing rows during a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator rows = activity.commandItems.iterator(); rows.hasNext(); ) {
            HashMap row = (HashMap) rows.next();
            // Both columns are lower-cased with Locale.ROOT, so matching ignores case the same way
            // on every device locale; a row without Name or Code would throw NullPointerException
            // here.
            if (!((String) row.get("Name")).toLowerCase(Locale.ROOT).contains(needle)
                    && !((String) row.get("Code")).toLowerCase(Locale.ROOT).contains(needle)) {
                rows.remove();
            }
        }
        ((SimpleAdapter) activity.commandList.getAdapter()).notifyDataSetChanged();
    }
}

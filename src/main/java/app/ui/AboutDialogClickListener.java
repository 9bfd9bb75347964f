/*
 * Dispatches a click by the kind fixed at construction: kind 4 casts target to Winruncomshre and
 * dismisses its aboutDialog, and any other kind does nothing.
 */
package app.ui;

import android.view.View;

import com.valrolio.winruncommands.Winruncomshre;

/**
 * Click listener chosen by kind; kind 4 closes the share screen's About dialog.
 */
public final class AboutDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AboutDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((Winruncomshre) target).aboutDialog.dismiss();
                break;
        }
    }
}

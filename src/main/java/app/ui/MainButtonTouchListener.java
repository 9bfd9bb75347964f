package app.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrolio.winruncommands.R;
import com.valrolio.winruncommands.WinRunCommands;
import com.valrolio.winruncommands.Winruncomshre;

/**
 * Index 0 is the clear-filter button; any other index is the settings button.
 */
public final class MainButtonTouchListener implements View.OnTouchListener {
    public final int index;
    public final WinRunCommands activity;

    public MainButtonTouchListener(WinRunCommands activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = this.index;
        WinRunCommands commands = this.activity;
        switch (index) {
            case 0: {
                // Action 0 is ACTION_DOWN: only the pressed image is shown. Returning true for
                // every event keeps the rest of the gesture coming here.
                if (motionEvent.getAction() == 0) {
                    commands.deleteLayout.setBackgroundResource(R.drawable.delk0);
                    return true;
                }
                // ACTION_UP clears the filter, reloads the full list, hides this button (4 is
                // INVISIBLE) and closes the keyboard.
                if (motionEvent.getAction() == 1) {
                    commands.deleteLayout.setBackgroundResource(R.drawable.del0);
                    commands.filterEdit.setText("");
                    commands.loadCommands(commands.commandList);
                    commands.deleteLayout.setVisibility(4);
                    if (view != null) {
                        ((InputMethodManager) commands
                                .getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);

                    }
                }
                return true;
            }
            default: {
                if (motionEvent.getAction() == 0) {
                    commands.settingsLayout.setBackgroundResource(R.drawable.setk0);
                    return true;
                }
                if (motionEvent.getAction() == 1) {
                    commands.settingsLayout.setBackgroundResource(R.drawable.set0);
                    Intent intent = new Intent(commands.activity, Winruncomshre.class);
                    // The result is delivered with request code 0.
                    commands.startActivityForResult(intent, 0);
                }
                return true;
            }
        }
    }
}

/*
 * Touch handler for two buttons on the command list screen, chosen by index. 0 is the clear-filter
 * button and any other value is the settings button. Each sets a pressed image on ACTION_DOWN and
 * restores the normal image on ACTION_UP. On release it either clears the filter and reloads the
 * list, or opens the Winruncomshre screen for a result.
 */
package app.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrolio.winruncommands.R;
import com.valrolio.winruncommands.WinRunCommands;
import com.valrolio.winruncommands.Winruncomshre;

public final class MainButtonTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the clear-filter case, and every other value selects the settings case.
     */
    public final int index;
    public final WinRunCommands activity;

    public MainButtonTouchListener(WinRunCommands activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WinRunCommands commands = this.activity;
        switch (index) {
            case 0: {
                // ACTION_DOWN shows only the pressed image. Returning true for every event keeps
                // the rest of the gesture coming here.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    commands.deleteLayout.setBackgroundResource(R.drawable.delk0);
                    return true;
                }
                // ACTION_UP clears the filter, reloads the full list, hides this button and
                // closes the keyboard.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    commands.deleteLayout.setBackgroundResource(R.drawable.del0);
                    commands.filterEdit.setText("");
                    commands.loadCommands(commands.commandList);
                    commands.deleteLayout.setVisibility(View.INVISIBLE);
                    // The keyboard is hidden through the touched view's window token, so a null
                    // view leaves it open.
                    if (view != null) {
                        ((InputMethodManager) commands
                                .getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);

                    }
                }
                return true;
            }
            default: {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    commands.settingsLayout.setBackgroundResource(R.drawable.setk0);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    commands.settingsLayout.setBackgroundResource(R.drawable.set0);
                    Intent intent = new Intent(commands.activity, Winruncomshre.class);
                    // Request code 0 comes back with the result, which identifies this launch when
                    // the Winruncomshre screen finishes.
                    commands.startActivityForResult(intent, 0);
                }
                return true;
            }
        }
    }
}

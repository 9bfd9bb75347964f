/*
 * Robolectric tests for WinRunCommands: seeding and sorting of the command list, filtering through
 * filterEdit, the clear and share buttons, picking a command and back handling. Each test launches
 * a new activity and reads rows back as the HashMaps the list holds, keyed Name and Code.
 * laterLaunchDoesNotSeedAgain launches twice in one test and expects the second launch to find the
 * same 170 rows, not a doubled list.
 */
package com.valrolio.winruncommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static WinRunCommands launch() {
        return Robolectric.buildActivity(WinRunCommands.class).setup().get();
    }

    static HashMap row(WinRunCommands activity, int position) {
        // getItemAtPosition reads through the adapter, so positions index the current list, which
        // may be filtered.
        return (HashMap) activity.commandList.getItemAtPosition(position);
    }

    static void touch(View view, int action) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so this is
        // a single event with the given action at (0, 0) and all other values zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static int background(View view) {
        // Returns the drawable resource the view's background was created from, which is how the
        // tests tell the pressed image from the normal one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static List<String> names(WinRunCommands activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.commandList.getCount(); i++) {
            names.add((String) row(activity, i).get("Name"));
        }
        return names;
    }

    @Test
    public void firstLaunchSeedsTheCommandsAndListsThemByName() {
        WinRunCommands activity = launch();
        ListAdapter adapter = activity.commandList.getAdapter();
        // The first launch seeds 170 rows. Each row's Name must compare at or below the next row's
        // with case-sensitive String.compareTo, so the list is in ascending order.
        assertEquals(170, adapter.getCount());
        for (int i = 1; i < adapter.getCount(); i++) {
            assertTrue(((String) row(activity, i - 1).get("Name")).compareTo((String) row(activity, i).get("Name")) <= 0);
        }
        // Rendering position 0 checks that the adapter binds Name to textView1 and Code to
        // textView2.
        TextView name = adapter.getView(0, null, activity.commandList).findViewById(R.id.textView1);
        TextView code = adapter.getView(0, null, activity.commandList).findViewById(R.id.textView2);
        assertEquals(row(activity, 0).get("Name"), name.getText().toString());
        assertEquals(row(activity, 0).get("Code"), code.getText().toString());
    }

    @Test
    public void laterLaunchDoesNotSeedAgain() {
        WinRunCommands first = launch();
        WinRunCommands later = launch();
        assertEquals(170, later.commandList.getAdapter().getCount());
        // Comparing the last row, index 169, from both launches shows the seeded rows were neither
        // repeated nor reordered.
        assertEquals(row(first, 169), row(later, 169));
    }

    @Test
    public void filterKeepsMatchingNamesOrCodesIgnoringCase() {
        WinRunCommands activity = launch();
        // "registry editor" does not contain "reged", so these rows must match through their Code,
        // and in spite of the upper case. "editor 3" is then tested against the full list again.
        activity.filterEdit.setText("REGED");
        assertEquals("REGED", activity.filterText);
        assertEquals(Arrays.asList("Registry Editor", "Registry Editor 32"), names(activity));
        assertEquals(View.VISIBLE, activity.deleteLayout.getVisibility());
        activity.filterEdit.setText("editor 3");
        assertEquals(Arrays.asList("Registry Editor 32"), names(activity));
        activity.filterEdit.setText("");
        assertEquals(170, activity.commandList.getCount());
        assertEquals(View.INVISIBLE, activity.deleteLayout.getVisibility());
    }

    @Test
    public void filterWithNoMatchShowsAnEmptyList() {
        WinRunCommands activity = launch();
        activity.filterEdit.setText("no such command");
        assertEquals(0, activity.commandList.getCount());
    }

    @Test
    public void clearButtonEmptiesTheFilterAndClosesTheKeyboard() {
        WinRunCommands activity = launch();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the last check proves releasing the clear button
        // hides it.
        activity.filterEdit.setText("msc");
        keyboard.showSoftInput(activity.filterEdit, 0);
        touch(activity.deleteLayout, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.delk0, background(activity.deleteLayout));
        touch(activity.deleteLayout, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.del0, background(activity.deleteLayout));
        assertEquals("", activity.filterEdit.getText().toString());
        assertEquals(170, activity.commandList.getCount());
        assertEquals(View.INVISIBLE, activity.deleteLayout.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void pickingACommandKeepsItAndEnablesShare() {
        WinRunCommands activity = launch();
        // Before any command is picked, releasing the share button starts nothing.
        touch(activity.settingsLayout, MotionEvent.ACTION_UP);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.filterEdit.setText("taskmgr");
        // With "taskmgr" typed, Task Manager is at position 0. Clicking it stores the pick in the
        // static selectedName and selectedCode that the share screen reads.
        activity.commandList.performItemClick(null, 0, 0);
        assertEquals("Task Manager", WinRunCommands.selectedName);
        assertEquals("taskmgr", WinRunCommands.selectedCode);
        assertTrue(activity.settingsLayout.isEnabled());
    }

    @Test
    public void shareButtonOpensTheShareScreenForAResult() {
        WinRunCommands activity = launch();
        activity.commandList.performItemClick(null, 0, 0);
        touch(activity.settingsLayout, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.setk0, background(activity.settingsLayout));
        touch(activity.settingsLayout, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.set0, background(activity.settingsLayout));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Winruncomshre.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);
    }

    @Test
    public void backMovesTheTaskBackWithoutFinishing() {
        WinRunCommands activity = launch();
        // Back sends the task behind others instead of finishing, so the activity and its list
        // stay alive.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}

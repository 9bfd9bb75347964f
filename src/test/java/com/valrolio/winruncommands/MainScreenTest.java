package com.valrolio.winruncommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static WinRunCommands launch() {
        return Robolectric.buildActivity(WinRunCommands.class).setup().get();
    }

    static HashMap row(WinRunCommands activity, int position) {
        return (HashMap) activity.commandList.getItemAtPosition(position);
    }

    @Test
    public void firstLaunchSeedsTheCommandsAndListsThemByName() {
        WinRunCommands activity = launch();
        ListAdapter adapter = activity.commandList.getAdapter();
        assertEquals(173, adapter.getCount());
        for (int i = 1; i < adapter.getCount(); i++) {
            assertTrue(((String) row(activity, i - 1).get("Name")).compareTo((String) row(activity, i).get("Name")) <= 0);
        }
        TextView name = adapter.getView(0, null, activity.commandList).findViewById(R.id.textView1);
        TextView code = adapter.getView(0, null, activity.commandList).findViewById(R.id.textView2);
        assertEquals(row(activity, 0).get("Name"), name.getText().toString());
        assertEquals(row(activity, 0).get("Code"), code.getText().toString());
    }

    @Test
    public void laterLaunchDoesNotSeedAgain() {
        WinRunCommands first = launch();
        WinRunCommands later = launch();
        assertEquals(173, later.commandList.getAdapter().getCount());
        assertEquals(row(first, 172), row(later, 172));
    }
}

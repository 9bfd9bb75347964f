/*
 * When a row of the command list is tapped, the row's map becomes the activity's selected item.
 * Its Name and Code are copied into static fields on WinRunCommands, and then the settings button
 * is enabled.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.valrolio.winruncommands.WinRunCommands;

import storage.DatabaseState;

import java.util.HashMap;

public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final WinRunCommands activity;

    public HistoryItemClickListener(WinRunCommands activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DatabaseState databaseState = this.activity.commandDatabase;
        // Opens a writable database on the shared DatabaseState with each tap, through the
        // CodeDbHelper stored there.
        databaseState.database = ((CodeDbHelper) databaseState.helper).getWritableDatabase();
        this.activity.selectedItem = (HashMap) this.activity.commandList.getItemAtPosition(position);
        // The item must be a HashMap with String values under "Name" and "Code"; a missing key
        // throws NullPointerException on toString.
        WinRunCommands.selectedName = ((String) this.activity.selectedItem.get("Name")).toString();
        WinRunCommands.selectedCode = ((String) this.activity.selectedItem.get("Code")).toString();
        this.activity.settingsLayout.setEnabled(true);
    }
}

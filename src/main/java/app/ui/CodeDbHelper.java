/*
 * Opens the WinRunCommands.db SQLite file at schema version 1 and creates its single TCode table,
 * which holds an autoincrement ID, a Name and a Code.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CodeDbHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE TCode(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Code TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade drops TCode and creates it again empty, so every stored command is lost
        // whenever the version number rises.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE TCode;");
        database.execSQL(stringBuilder.toString());
        database.execSQL("CREATE TABLE TCode(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Code TEXT);");
    }

    public CodeDbHelper(Context context) {
        super(context, "WinRunCommands.db", null, 1);
    }
}

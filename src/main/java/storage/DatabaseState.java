/*
 * Holds the main screen's database objects together. Only the CodeDbHelper is built up front, on
 * the given context; the handles and the current row start null and the row list starts empty.
 */
package storage;

import android.content.Context;

import app.ui.CodeDbHelper;

import java.util.ArrayList;

/**
 * The main screen's database state: the helper on its context, the handles opened through it and
 * the rows last read from table TCode.
 */
public final class DatabaseState {
    public final Object helper;
    public Object db;
    public Object database;
    public final Object rows = new ArrayList();
    public Object row;

    public DatabaseState(Context context) {
        this.helper = new CodeDbHelper(context);
    }
}

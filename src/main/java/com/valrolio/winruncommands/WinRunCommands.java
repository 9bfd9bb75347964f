/*
 * Shows a filterable list of name and code pairs kept in the SQLite table TCode. On the first
 * launch it seeds that table with a fixed set of rows and records that in shared preferences.
 * onCreate wires the views, seeds the table if needed, then calls loadCommands, which reads every
 * row into a map, sorts the maps and binds them to the list through a SimpleAdapter. After that it
 * starts the ad request and consent request and attaches the listeners that handle filtering, item
 * clicks and the two button layouts. State is shared through commandDatabase (open handle, current
 * row, row list) and commandItems, which ends up as the same list the adapter shows; loadForm
 * builds an SDK form in a web view on the main thread, and the lifecycle callbacks forward to an
 * optional controller.
 */
package com.valrolio.winruncommands;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import tasks.TimeoutTask;

import storage.DatabaseState;

import builders.FormBuilder;

import app.ui.CodeDbHelper;
import app.ui.ConsentLoadListener;
import app.ui.EmptyCallback;
import app.ui.HashMapNameComparator;
import app.ui.HistoryItemClickListener;
import app.ui.MainButtonTouchListener;

import common.Holder;

import consent.ConsentManager;

import dispatch.RequestDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import jobs.RequestTask;

import lifecycle.BaseLifecycleController;
import lifecycle.LifecycleController;

import forms.AdError;
import forms.AdHost;
import forms.AdSdk;
import forms.AdUtils;
import forms.AdWebView;
import forms.AdWebViewClient;
import forms.FormBuilderState;
import forms.FormCallback;
import forms.FormData;
import forms.FormFactory;
import forms.FormView;

import request.RequestConfiguration;

import watchers.FilterTextWatcher;

/**
 * Every field is public, so any class handed this activity, such as the listeners built at the end
 * of onCreate, can read and change them without accessors.
 */
public class WinRunCommands extends Activity {
	
	/**
	 * Both fields are static, so one value is shared by every instance of this activity and
	 * survives an instance being destroyed for as long as the process lives.
	 */
	public static String selectedName;
	public static String selectedCode;
	/**
	 * Holds the state that loadCommands and the seeding code share. Its helper is used as a
	 * CodeDbHelper, db as an SQLiteDatabase, row as a HashMap and rows as an ArrayList of those
	 * maps, and every cast in this class depends on those types. The reference is final, but db,
	 * row and rows are reassigned or mutated on each load.
	 */
	public final DatabaseState commandDatabase = new DatabaseState(this);
	/**
	 * Set to this in onCreate, and loadCommands passes it to SimpleAdapter as the context, so
	 * loadCommands must not run before onCreate has assigned it.
	 */
	public WinRunCommands activity;
	public EditText filterEdit;
	/**
	 * Both layouts act as buttons: settings starts disabled and delete starts invisible, and each
	 * gets its own touch listener at the end of onCreate.
	 */
	public RelativeLayout settingsLayout, deleteLayout;
	public ListView commandList;
	/**
	 * Starts as an empty list; after loadCommands it is the very list object held in
	 * commandDatabase.rows, so a later clear of those rows empties it as well.
	 */
	public ArrayList commandItems = new ArrayList();
	/**
	 * Assigned only in the first-run branch of onCreate, so it stays null on every later launch.
	 */
	public SharedPreferences.Editor prefsEditor;
	public String filterText = "";
	
	/**
	 * loadCommands sets this to the map built for the last cursor row, which need not be the last
	 * entry once the list is sorted.
	 */
	public HashMap selectedItem;
    /**
     * Looked up by id in onCreate and used as the queue for a posted TimeoutTask.
     */
    public FrameLayout adContainer;
    public AdHost adHost;
    /**
     * Read through a BaseLifecycleController local in each lifecycle callback, which compiles
     * because LifecycleController is assignable to that type; every callback checks for null, so
     * leaving it unset skips the forwarding.
     */
    public LifecycleController lifecycleController;

	/**
	 * Rebuilds the list from scratch on each call: it detaches the adapter, reloads every TCode
	 * row into fresh maps, sorts them and binds a new SimpleAdapter instead of notifying the old
	 * one. With an empty table the list ends up empty, and row and selectedItem keep whatever map
	 * an earlier call built, or null if none was ever built.
	 */
	public final void loadCommands(ListView listView) {
		commandDatabase.db = ((CodeDbHelper) commandDatabase.helper).getWritableDatabase(); // Open database connection as writable
		// The current adapter was built on commandDatabase.rows, so it is detached before that
		// list is cleared; otherwise the list view would keep an adapter whose data shrinks to
		// nothing without any change notification.
		listView.setAdapter(null); // Set list adapter to null
		commandDatabase.db = ((CodeDbHelper) commandDatabase.helper).getReadableDatabase(); // Open database connection as readable
		((ArrayList) commandDatabase.rows).clear(); // Clear the loaded rows
		// SELECT * returns columns in table order, so the getString indexes 0, 1 and 2 below rely
		// on the table's first three columns being the id, name and code in that order.
		Cursor commands = ((SQLiteDatabase) commandDatabase.db).rawQuery("SELECT  * FROM TCode", null); // Get commands table data
		// moveToFirst returns false on an empty result, which skips the do-while entirely; without
		// this check the loop body would read from a cursor that has no current row.
		if (commands.moveToFirst()) { // Check if there are any commands
			do {
				// A new map is needed for each row because the list stores references; reusing one
				// map would leave every entry showing the values of the last row.
				commandDatabase.row = new HashMap(); // Create a new HashMap to store command data
				((HashMap) commandDatabase.row).put("Id", commands.getString(0)); // Get command id
				((HashMap) commandDatabase.row).put("Name", commands.getString(1)); // Get command name
				((HashMap) commandDatabase.row).put("Code", commands.getString(2)); // Get command code
				((ArrayList) commandDatabase.rows).add((HashMap) commandDatabase.row); // Add command data to the rows list
			} while (commands.moveToNext()); // Move to the next command
		}
		// The cursor is closed before the database because it reads through that connection.
		commands.close(); // Close the cursor
		((SQLiteDatabase) commandDatabase.db).close(); // Close the database connection
		// Sorts the shared list in place, so commandDatabase.rows and, after the assignment below,
		// commandItems both see the sorted order; what the argument 0 selects is decided inside
		// HashMapNameComparator.
		Collections.sort((ArrayList) commandDatabase.rows, new HashMapNameComparator(0)); // Sort the commands based on name to display in list
		// commandDatabase.row still points at the map built for the final cursor row. For example,
		// with cursor order A, B, C, selectedItem is C's map wherever the sort moves it.
		selectedItem = (HashMap) commandDatabase.row; // Keep the last loaded row
		commandItems = (ArrayList) commandDatabase.rows; // Keep the sorted rows for the list
		// The from and to arrays pair by position: each map's "Name" value fills textView1 and its
		// "Code" value fills textView2 in every lstvcode row.
		SimpleAdapter commandListAdapter = new SimpleAdapter(activity, commandItems, // Create a SimpleAdapter to display commands
				R.layout.lstvcode, new String[] { "Name", "Code" }, new int[] { R.id.textView1, R.id.textView2 });
		listView.setAdapter(commandListAdapter); // Set the adapter to the list view
	}

	/**
	 * Builds a form from the SDK's form factory and shows it in a web view. Success is reported
	 * through a ConsentLoadListener and failure through a Holder. The main-thread check runs only
	 * after the listeners and the factory have been obtained, and calling from another thread
	 * throws IllegalStateException.
	 */
	public final void loadForm() {
		ConsentLoadListener loadListener = new ConsentLoadListener(this);
		Holder failureListener = new Holder();
		FormFactory formFactory = AdSdk.from(this).formFactoryProvider.get();
		if (Looper.myLooper() != Looper.getMainLooper()) { // The form can only be built on the main thread
			throw new IllegalStateException("Method must be call on main thread.");
		}
		// When the factory holds no form data, the method creates an AdError with code 3, calls
		// toError on it and returns without creating any view or timeout.
		FormData formData = formFactory.formDataRef.get();
		if (formData == null) {
			new AdError("No available form can be built.", 3).toError();
		} else {
			// The builder state gets the form data before the form view is created from that same
			// data.
			FormBuilderState builderState = formFactory.builderProvider.get();
			builderState.formData = formData;
			FormView formView = new FormBuilder(builderState.sdk, formData).viewProvider.get();
			AdWebView webView = formView.webViewProvider.get(); // Create the web view that shows the form
			// Stored on the form view so that the load call below, and anything else holding
			// formView, reach this same web view.
			formView.webView = webView;
			// The activity behind shows through until the form's HTML paints.
			webView.setBackgroundColor(Color.TRANSPARENT);
			// The form arrives as an HTML string loaded below; this setting lets any script in
			// that page run.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new AdWebViewClient(webView));
			// The callback pairs the success listener with the failure holder, and it is set
			// before loading begins so that it is already in place when load events arrive.
			formView.callbackRef.set(new FormCallback(loadListener, failureListener));
			FormData data = formView.formData;
			// Passing the form's base URL along with the HTML gives relative references in the
			// page something to resolve against; the final null leaves the history URL unset.
			formView.webView.loadDataWithBaseURL(data.baseUrl, data.html, "text/html", "UTF-8", null);
			// The task is queued on the main handler and nothing here removes it, so it runs when
			// the delay ends even if the page finished earlier; it receives formView and the value
			// 11.
			AdUtils.mainHandler.postDelayed(new TimeoutTask(11, formView), 10000L); // Give the form ten seconds to load
		}
	}

	/**
	 * moveTaskToBack(true) moves the whole task behind other apps instead of finishing the
	 * activity, so a back press does not lead to onDestroy and the loaded list is still in place
	 * when the user returns.
	 */
	@Override
	public final void onBackPressed() {
		moveTaskToBack(true); // Minimize the application instead of closing it
	}

    /**
     * Forwards destroy to the controller before the framework's own teardown, and is skipped when
     * no controller has been set.
     */
    @Override
    public final void onDestroy() {
        BaseLifecycleController lifecycleController = this.lifecycleController;
        if (lifecycleController != null) {
            lifecycleController.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pause is forwarded before super.onPause, and resume is forwarded after super.onResume, so
     * the controller is only active while the activity itself is resumed.
     */
    @Override
    public final void onPause() {
        BaseLifecycleController lifecycleController = this.lifecycleController;
        if (lifecycleController != null) {
            lifecycleController.pause();
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        BaseLifecycleController lifecycleController = this.lifecycleController;
        if (lifecycleController != null) {
            lifecycleController.resume();
        }
    }

	/**
	 * The seeding has to finish before loadCommands runs, so that the very first launch already
	 * shows the default rows. Listeners are attached last, once the views and the list they act on
	 * exist.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) { // Create the main activity
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm1); // Set content view to the frm1 layout
		// Requesting an orientation in code can trigger a configuration change that recreates the
		// activity and runs onCreate again; on that second pass the first-run flag is already
		// false.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Set orientation to portrait
		// Must be assigned before the preference lookup below and before loadCommands, both of
		// which use this field.
		activity = this; // Keep a reference to this activity
		commandList = (ListView) findViewById(R.id.lstvcode); // Get command list view
		settingsLayout = (RelativeLayout) findViewById(R.id.layset);
		deleteLayout = (RelativeLayout) findViewById(R.id.laydel);
		filterEdit = (EditText) findViewById(R.id.edtflter); // Get filter edit text
		// The default of true makes a missing key count as a first run, so a fresh install or
		// cleared app data seeds the table.
		SharedPreferences preferences = activity.getSharedPreferences("com.valrolio.winruncommands", Context.MODE_PRIVATE); // Get shared preferences
		Boolean firstRun = preferences.getBoolean("frstrun", true); // Get first run status from shared preferences (default value is true)
		if (firstRun) { // Check if it's the app's first run
			// This writable handle is stored in commandDatabase.db for the inserts below, and
			// loadCommands later replaces it with the handles it opens itself.
			commandDatabase.db = ((CodeDbHelper) commandDatabase.helper).getWritableDatabase(); // Open database connection as writable
			// One ContentValues object is reused for every insert. Each pair of put calls
			// overwrites both the Name and Code keys, so each insert carries only the current
			// pair. No Id is put, so that column's value comes from the table's own definition.
			ContentValues initialValues = new ContentValues(); // Create a content values object to hold command data
			// Insert default command data into the database
			initialValues.put("Name", "Open Documents Folder");
			initialValues.put("Code", "documents");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Open Videos folder");
			initialValues.put("Code", "videos");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Open Downloads Folder");
			initialValues.put("Code", "downloads");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Open Favorites Folder");
			initialValues.put("Code", "favorites");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Open Recent Folder");
			initialValues.put("Code", "recent");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Open Pictures Folder");
			initialValues.put("Code", "pictures");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Sideshow");
			initialValues.put("Code", "control.exe /name Microsoft.WindowsSideshow");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows CardSpace");
			initialValues.put("Code", "control.exe /name Microsoft.cardspace");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Anytime Upgrade");
			initialValues.put("Code", "WindowsAnytimeUpgradeui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Taskbar and Start Menu");
			initialValues.put("Code", "control.exe /name Microsoft.TaskbarandStartMenu");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Troubleshooting");
			initialValues.put("Code", "control.exe /name Microsoft.Troubleshooting");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "User Accounts");
			initialValues.put("Code", "control.exe /name Microsoft.UserAccounts");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Adding a new Device");
			initialValues.put("Code", "devicepairingwizard");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			// The trailing space is part of the stored name and is shown in the list as it is.
			initialValues.put("Name", "Add Hardware Wizard ");
			initialValues.put("Code", "hdwwiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Advanced User Accounts");
			initialValues.put("Code", "netplwiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Authorization Manager");
			initialValues.put("Code", "azman.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Backup and Restore");
			initialValues.put("Code", "sdclt");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Bluetooth File Transfer");
			initialValues.put("Code", "fsquirt");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Calculator");
			initialValues.put("Code", "calc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Certificates");
			initialValues.put("Code", "certmgr.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Change Computer Performance Settings");
			initialValues.put("Code", "systempropertiesperformance");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Change Data Execution Prevention Settings");
			initialValues.put("Code", "systempropertiesdataexecutionprevention");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Change Printer Settings");
			initialValues.put("Code", "printui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Character Map");
			initialValues.put("Code", "charmap");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "ClearType Tuner");
			initialValues.put("Code", "cttune");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Color Management");
			initialValues.put("Code", "colorcpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Command Prompt");
			initialValues.put("Code", "cmd");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Component Services");
			initialValues.put("Code", "comexp.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			// Differs from the Component Services name inserted just above only by its trailing
			// space, so the table gets two distinct names.
			initialValues.put("Name", "Component Services ");
			initialValues.put("Code", "dcomcnfg");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Computer Management");
			initialValues.put("Code", "compmgmt.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			// Same name as the row just above, with a different code. Nothing here enforces unique
			// names, so both rows are inserted and both appear in the list.
			initialValues.put("Name", "Computer Management");
			initialValues.put("Code", "compmgmtlauncher");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Connessione proiettore di rete");
			initialValues.put("Code", "netproj");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Connect to a Projector");
			initialValues.put("Code", "displayswitch");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Control Panel");
			initialValues.put("Code", "control");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Create A Shared Folder Wizard");
			initialValues.put("Code", "shrpubw");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Create a System Repair Disc");
			initialValues.put("Code", "recdisc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Credential Backup and Restore Wizard");
			initialValues.put("Code", "credwiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Data Execution Prevention");
			// This code was already inserted under another name. Codes need not be unique either,
			// so several names can map to the same code, and the same holds for later repeats in
			// this block.
			initialValues.put("Code", "systempropertiesdataexecutionprevention");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Date and Time");
			initialValues.put("Code", "timedate.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Default Location");
			initialValues.put("Code", "locationnotifications");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Device Manager");
			initialValues.put("Code", "devmgmt.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			// Another repeated name with a different code; filtering on this name will match both
			// rows.
			initialValues.put("Name", "Device Manager");
			initialValues.put("Code", "hdwwiz.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Device Pairing Wizard");
			initialValues.put("Code", "devicepairingwizard");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Diagnostics Troubleshooting Wizard");
			initialValues.put("Code", "msdt");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Digitizer Calibration Tool");
			initialValues.put("Code", "tabcal");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "DirectX Diagnostic Tool");
			initialValues.put("Code", "dxdiag");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Disk Cleanup");
			initialValues.put("Code", "cleanmgr");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Disk Defragmenter");
			initialValues.put("Code", "dfrgui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Disk Management");
			initialValues.put("Code", "diskmgmt.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Display");
			initialValues.put("Code", "dpiscaling");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Display Color Calibration");
			initialValues.put("Code", "dccw");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Display Switch");
			initialValues.put("Code", "displayswitch");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "DPAPI Key Migration Wizard");
			initialValues.put("Code", "dpapimig");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Driver Verifier Manager");
			initialValues.put("Code", "verifier");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Ease of Access Center");
			initialValues.put("Code", "utilman");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "EFS Wizard");
			initialValues.put("Code", "rekeywiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Event Viewer");
			initialValues.put("Code", "eventvwr.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Fax Cover Page Editor");
			initialValues.put("Code", "fxscover");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "File Signature Verification");
			initialValues.put("Code", "sigverif");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Font Viewer");
			initialValues.put("Code", "fontview");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Game Controllers");
			initialValues.put("Code", "joy.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Getting Started");
			initialValues.put("Code", "gettingstarted");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "IExpress Wizard");
			initialValues.put("Code", "iexpress");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Infrared");
			initialValues.put("Code", "irprops.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Install or Uninstall Display Languages");
			initialValues.put("Code", "lpksetup");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Internet Explorer");
			initialValues.put("Code", "iexplore");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Internet Options");
			initialValues.put("Code", "inetcpl.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "iSCSI Initiator Configuration Tool");
			initialValues.put("Code", "iscsicpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Language Pack Installer");
			initialValues.put("Code", "lpksetup");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Local Group Policy Editor");
			initialValues.put("Code", "gpedit.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Local Security Policy");
			initialValues.put("Code", "secpol.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Local Users and Groups");
			initialValues.put("Code", "lusrmgr.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Location Activity");
			initialValues.put("Code", "locationnotifications");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Magnifier");
			initialValues.put("Code", "magnify");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Malicious Software Removal Tool");
			initialValues.put("Code", "mrt");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Manage Your File Encryption Certificates");
			initialValues.put("Code", "rekeywiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Math Input Panel");
			initialValues.put("Code", "mip");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Microsoft Management Console");
			initialValues.put("Code", "mmc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Microsoft Support Diagnostic Tool");
			initialValues.put("Code", "msdt");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Mouse");
			initialValues.put("Code", "main.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "NAP Client Configuration");
			initialValues.put("Code", "napclcfg.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Narrator");
			initialValues.put("Code", "narrator");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Network Connections");
			initialValues.put("Code", "ncpa.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "New Scan Wizard");
			initialValues.put("Code", "wiaacmgr");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Notepad");
			initialValues.put("Code", "notepad");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "ODBC Data Source Administrator");
			initialValues.put("Code", "odbcad32");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "ODBC Driver Configuration");
			initialValues.put("Code", "odbcconf");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "On-Screen Keyboard");
			initialValues.put("Code", "osk");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Paint");
			initialValues.put("Code", "mspaint");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Pen and Touch");
			initialValues.put("Code", "tabletpc.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "People Near Me");
			initialValues.put("Code", "collab.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Performance Monitor");
			initialValues.put("Code", "perfmon.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Performance Options");
			initialValues.put("Code", "systempropertiesperformance");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Phone and Modem");
			initialValues.put("Code", "telephon.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Phone Dialer");
			initialValues.put("Code", "dialer");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Power Options");
			initialValues.put("Code", "powercfg.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Presentation Settings");
			initialValues.put("Code", "presentationsettings");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Print Management");
			initialValues.put("Code", "printmanagement.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Printer Migration");
			initialValues.put("Code", "printbrmui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Printer User Interface");
			initialValues.put("Code", "printui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Private Character Editor");
			initialValues.put("Code", "eudcedit");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Problem Steps Recorder");
			initialValues.put("Code", "psr");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Programs and Features");
			initialValues.put("Code", "appwiz.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Protected Content Migration");
			initialValues.put("Code", "dpapimig");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Region and Language");
			initialValues.put("Code", "intl.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Registry Editor");
			initialValues.put("Code", "regedit");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Registry Editor 32");
			initialValues.put("Code", "regedt32");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Remote Access Phonebook");
			initialValues.put("Code", "rasphone");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Remote Desktop Connection");
			initialValues.put("Code", "mstsc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Resource Monitor");
			initialValues.put("Code", "resmon");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Resultant Set of Policy");
			initialValues.put("Code", "rsop.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "SAM Lock Tool");
			initialValues.put("Code", "syskey");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Screen Resolution");
			initialValues.put("Code", "desk.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Securing the Windows Account Database");
			initialValues.put("Code", "syskey");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Services");
			initialValues.put("Code", "services.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Set Program Access and Computer Defaults");
			initialValues.put("Code", "computerdefaults");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Share Creation Wizard");
			initialValues.put("Code", "shrpubw");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Shared Folders");
			initialValues.put("Code", "fsmgmt.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Snipping Tool");
			initialValues.put("Code", "snippingtool");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Sound");
			initialValues.put("Code", "mmsys.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Sound recorder");
			initialValues.put("Code", "soundrecorder");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "SQL Server Client Network Utility");
			initialValues.put("Code", "cliconfg");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Sticky Notes");
			initialValues.put("Code", "stikynot");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Stored User Names and Passwords");
			initialValues.put("Code", "credwiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Sync Center");
			initialValues.put("Code", "mobsync");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Configuration");
			initialValues.put("Code", "msconfig");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Configuration Editor");
			initialValues.put("Code", "sysedit");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Information");
			initialValues.put("Code", "msinfo32");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Properties");
			initialValues.put("Code", "sysdm.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Properties (Advanced Tab)");
			initialValues.put("Code", "systempropertiesadvanced");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Properties (Computer Name Tab)");
			initialValues.put("Code", "systempropertiescomputername");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Properties (Hardware Tab)");
			initialValues.put("Code", "systempropertieshardware");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Properties (Remote Tab)");
			initialValues.put("Code", "systempropertiesremote");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Properties (System Protection Tab)");
			initialValues.put("Code", "systempropertiesprotection");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "System Restore");
			initialValues.put("Code", "rstrui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Task Manager");
			initialValues.put("Code", "taskmgr");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Task Scheduler");
			initialValues.put("Code", "taskschd.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Trusted Platform Module (TPM) Management");
			initialValues.put("Code", "tpm.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "User Account Control Settings");
			initialValues.put("Code", "useraccountcontrolsettings");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Utility Manager");
			initialValues.put("Code", "utilman");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Version Reporter Applet");
			initialValues.put("Code", "winver");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Volume Mixer");
			initialValues.put("Code", "sndvol");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Action Center");
			initialValues.put("Code", "wscui.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Activation Client");
			initialValues.put("Code", "slui");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Anytime Upgrade Results");
			initialValues.put("Code", "windowsanytimeupgraderesults");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			// Repeats a name inserted earlier in this block, this time with a different code.
			initialValues.put("Name", "Windows CardSpace");
			initialValues.put("Code", "infocardcpl.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Disc Image Burning Tool");
			initialValues.put("Code", "isoburn");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows DVD Maker");
			initialValues.put("Code", "dvdmaker");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Easy Transfer");
			initialValues.put("Code", "migwiz");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Explorer");
			initialValues.put("Code", "explorer");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Fax and Scan");
			initialValues.put("Code", "wfs");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Features");
			initialValues.put("Code", "optionalfeatures");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Firewall");
			initialValues.put("Code", "firewall.cpl");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Firewall with Advanced Security");
			initialValues.put("Code", "wf.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Journal");
			initialValues.put("Code", "journal");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Media Player");
			initialValues.put("Code", "wmplayer");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Memory Diagnostic Scheduler");
			initialValues.put("Code", "mdsched");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Mobility Center");
			initialValues.put("Code", "mblctr");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Picture Acquisition Wizard");
			initialValues.put("Code", "wiaacmgr");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows PowerShell");
			initialValues.put("Code", "powershell");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows PowerShell ISE");
			initialValues.put("Code", "powershell_ise");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Remote Assistance");
			initialValues.put("Code", "msra");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Repair Disc");
			initialValues.put("Code", "recdisc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Script Host");
			initialValues.put("Code", "wscript");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Update");
			initialValues.put("Code", "wuapp");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Windows Update Standalone Installer");
			initialValues.put("Code", "wusa");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "Versione Windows");
			initialValues.put("Code", "winver");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "WMI Management");
			initialValues.put("Code", "wmimgmt.msc");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "WordPad");
			initialValues.put("Code", "write");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			initialValues.put("Name", "XPS Viewer");
			initialValues.put("Code", "xpsrchvw");
			((SQLiteDatabase) commandDatabase.db).insert("TCode", null, initialValues);
			// The flag is written only after every insert above has run. If the process stops
			// partway, the next launch still sees the flag as true and runs the whole block again,
			// adding the rows already inserted a second time.
			prefsEditor = activity.getSharedPreferences("com.valrolio.winruncommands", Context.MODE_PRIVATE).edit(); // Open shared preferences for editing
			prefsEditor.putBoolean("frstrun", false); // Set first run status to false
			// commit writes synchronously before returning, so the flag is stored before the list
			// is loaded; its boolean result is not checked.
			prefsEditor.commit(); // Commit changes to shared preferences
		}
		// Runs on every launch, after the optional seeding, so the list always reflects the
		// table's current contents.
		loadCommands(commandList); // Load commands onto the screen
		settingsLayout.setEnabled(false);
		// INVISIBLE rather than GONE keeps the delete layout's space in the screen layout, so
		// nothing shifts when it is shown later.
		deleteLayout.setVisibility(View.INVISIBLE);

        // A configuration is built with enabled set to false and passed to the
        // RequestConfiguration constructor that takes another configuration; the resulting
        // adRequest is what travels with the request.
        RequestConfiguration requestConfiguration = new RequestConfiguration();
        requestConfiguration.enabled = false;
        RequestConfiguration adRequest = new RequestConfiguration(requestConfiguration);

        // The chained assignment stores the host both in the adHost field and in the local host
        // used on the next lines.
        AdHost host = adHost = AdSdk.from(this).adHostProvider.get();
        ConsentLoadListener loadListener = new ConsentLoadListener(this);
        Holder failureListener = new Holder();
        RequestDispatcher dispatcher = host.dispatcher;
        // The request is handed to the dispatcher's executor instead of running inline. It carries
        // the same kind of listener pair as loadForm: a ConsentLoadListener for results and a
        // Holder for failures.
        dispatcher.executor.execute(new RequestTask(dispatcher, this, adRequest, loadListener, failureListener));
        // The consent request starts right after the ad request has been handed to the executor;
        // this method does not wait for either one.
        ConsentManager.requestConsent(this, new EmptyCallback(1));

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // View.post queues the task on the container's message queue, so it runs after onCreate
        // returns, or once the view is attached if it is not yet; TimeoutTask receives this
        // activity and the value 16.
        adContainer.post(new TimeoutTask(16, this));

		// Each listener from here on is built with this activity, giving it access to the public
		// fields and methods above; the numeric arguments are passed through unchanged.
		filterEdit.addTextChangedListener(new FilterTextWatcher(2, this)); // Set a text change listener on filter edit text
		// The two layouts share MainButtonTouchListener, and the second argument, 0 here and 1 for
		// settings, is the only thing that sets them apart.
		deleteLayout.setOnTouchListener(new MainButtonTouchListener(this, 0)); // Set a touch listener for delete layout
		settingsLayout.setOnTouchListener(new MainButtonTouchListener(this, 1)); // Set a touch listener for settings layout
		// Taps on list rows go to a HistoryItemClickListener that receives this activity.
		commandList.setOnItemClickListener(new HistoryItemClickListener(this)); // Set an item click listener for command list
	}
	
}

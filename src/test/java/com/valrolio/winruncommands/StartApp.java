/*
 * Starts WinRunCommands through create, start, resume and visible, prints each row of its command
 * list as name and code, then draws the window's decor view into a bitmap and saves it as a PNG;
 * native graphics mode makes that drawing give real pixels.
 */
package com.valrolio.winruncommands;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric: `mvn -B -ntp test -Dtest=StartApp`. It prints the rows
 * that the main list shows and writes a picture of the window to target/winruncommands.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WinRunCommands activity = Robolectric.buildActivity(WinRunCommands.class).create().start().resume().visible().get();
        // Runs the work posted to the main looper, such as the stub ad loads, before the rows are
        // read or the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activity.commandList.getCount(); i++) {
            HashMap row = (HashMap) activity.commandList.getItemAtPosition(i);
            System.out.println(row.get("Name") + "\t" + row.get("Code"));
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the window must have a nonzero size by
        // this point.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/winruncommands.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/winruncommands.png");
    }
}

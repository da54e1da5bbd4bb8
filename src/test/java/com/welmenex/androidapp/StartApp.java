package com.welmenex.androidapp;

import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.launcherIntent;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: `mvn -q -B test -Dtest=StartApp` (surefire runs it only when named).
 * Starts the stand-in backend, lets Robolectric create PlumApplication and the launcher activity,
 * runs a first start (privacy consent agreed, guide passed) and a second one (straight to the main
 * screen), prints each screen reached and its texts, and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (Closeable server = StartFlow.startServer()) {
            print("first run", StartFlow.firstRun()).finish();
            open(launcherIntent());
            Activity main = open(awaitNextStarted());
            print("second run", main);
            assertEquals(StartFlow.MAIN, main.getClass().getName());
            File png = new File("target/start-screen.png");
            snapshot(main, png);
            System.out.println("screen picture: " + png.getAbsolutePath());
        }
    }

    private static Activity print(String run, Activity activity) {
        System.out.println(run + ": activity shown: " + activity.getClass().getName());
        for (String text : StartFlow.texts(activity.getWindow().getDecorView())) {
            System.out.println("  text: " + text);
        }
        return activity;
    }

    private static void snapshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

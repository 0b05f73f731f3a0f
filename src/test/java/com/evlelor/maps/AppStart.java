/*
 * Runs the app from its launcher activity through each screen it starts in turn, saving a PNG of
 * every screen's window. The loop follows the intent each activity started once its timers ran,
 * and ends when a screen starts nothing.
 */
package com.evlelor.maps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host: the maps server stand-in, then the launcher activity from the
 * manifest, its 4 s timer, and the screen it opens. Prints each screen and saves it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("maps server: " + MapsServer.start());
        // Creates the androidx startup provider under its authority so its initializers run before
        // the first activity.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dravilia.coc.layouts.link.androidx-startup");
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Five seconds of looper time passes the splash's 4 s timer, so its next intent is
            // ready to read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(1000); // background loads (house ads) answer
            shadowOf(Looper.getMainLooper()).idle();
            save(activity);
            // This is null when the screen started nothing, which ends the loop; each following
            // screen is built from its own started intent.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, 720 by 1280 px for the 360x640 dp xhdpi
        // qualifier; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // A later run overwrites the PNG of an activity class with the same simple name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
    }
}

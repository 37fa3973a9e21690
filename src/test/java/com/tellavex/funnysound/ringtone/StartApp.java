package com.tellavex.funnysound.ringtone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): with the backend stand-in up, launches the launcher activity under the real
 * MainApplication, runs the looper until the home list shows, prints what the screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp extends BackendTestBase {
    @Test
    public void start() throws Exception {
        MainActivity main = AppTestSupport.startApp();
        System.err.println("Title: " + ((TextView) main.findViewById(R.id.title_top)).getText());
        System.err.println("Home list: " + AppTestSupport.homeCategories(main));
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the w411dp-h891dp qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory is missing.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.err.println("Screen: " + png.getAbsolutePath());
    }
}

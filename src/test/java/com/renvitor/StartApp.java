/*
 * Renders the home screen as a 360×640 dp extra-high-density screen with native graphics. It waits
 * until the native ad and the apps grid have content, pumps the looper a while longer, then draws
 * the window's decor view into a bitmap and writes it out as a PNG.
 */
package com.renvitor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app (not a test; README): the home screen with the stand-in sites, drawn to target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity_vid home = startHome();
        ViewGroup ad = home.findViewById(R.id.fl_adplaceholder);
        RecyclerView grid = home.findViewById(R.id.recyler_grid_ads);
        waitFor(() -> ad.getChildCount() > 0 && grid.getChildCount() > 0);
        // The extra two seconds of pumping have no condition of their own. They let images loading
        // in the background reach their views before drawing.
        long icons = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > icons);
        View screen = home.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view, so it covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create missing
        // folders.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}

/*
 * Runs the app's start under Robolectric, from the splash to the first section, and reports the
 * result as text and as an image. The splash must finish before its next intent can start
 * MainActivity. The list must have rows before anything is printed or drawn.
 */
package olla.mobile.sevendaysjournal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import olla.mobile.sevendaysjournal.activity.MainActivity;
import olla.mobile.sevendaysjournal.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start under Robolectric, the app's host here: opens the launcher, lets it run until the
 * first section shows, prints the screen and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Host.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Finishing shows that proceed ran, after the ad or after the wait.
        Host.runUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash's own started intent opens MainActivity, as a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Both the list view and at least one laid-out row are needed; an empty list would print
        // nothing.
        Host.runUntil(() -> Host.list(main) != null && Host.list(main).getChildCount() > 0);
        // Lets the row images arrive.
        Thread.sleep(1000);
        // Runs whatever the image loads posted to the main looper during the sleep.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Sections: " + String.join(", ", main.getResources().getStringArray(R.array.sections)));
        ListView list = Host.list(main);
        // Only rows laid out on screen are printed, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.title)).getText() + " | "
                + ((TextView) row.findViewById(R.id.date)).getText());
        }

        View decor = main.getWindow().getDecorView();
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at the display size so that draw has real
        // bounds. NATIVE graphics mode makes the canvas produce real pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream fails to open.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

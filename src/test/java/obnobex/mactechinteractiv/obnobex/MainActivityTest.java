/*
 * Checks under Robolectric that the app's launcher entry opens MainActivity and that the resulting
 * screen shows the station title, the toolbar and the status bar.
 */
package obnobex.mactechinteractiv.obnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.calmeria.radiox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsRadioScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher activity, so this assertion
        // fails if another activity becomes the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() drives the activity through create, start, resume and visible, so isShown()
        // reports as it would on screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("WEB DJ STATION", activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertTrue(activity.findViewById(R.id.statusBar).isShown());
    }
}

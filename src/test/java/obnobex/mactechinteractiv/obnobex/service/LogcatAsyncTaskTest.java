/*
 * Tests that the logcat task writes a log file and offers it through an email chooser. The file
 * goes to external storage when it is mounted and under the app's files directory otherwise. A
 * shared helper sets the shadow storage state, runs the task to completion and checks the chooser
 * and email intents. It then returns the attached file so each test can check where it was placed.
 */
package obnobex.mactechinteractiv.obnobex.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import obnobex.mactechinteractiv.obnobex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogcatAsyncTaskTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity and
     * its own queue of started intents.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Runs the task and returns the file that its email attaches. */
    private File sendLog(String storageState) throws Exception {
        ShadowEnvironment.setExternalStorageState(storageState);
        // These whole seconds, taken before and after the run, bound the timestamp in the file
        // name. Dividing by 1000 truncates, so any name stamped in seconds during the run falls
        // between them.
        long before = System.currentTimeMillis() / 1000L;
        // get() waits for the task's result before the started intents are inspected.
        new LogcatAsyncTask(activity).execute().get();
        long after = System.currentTimeMillis() / 1000L;

        // Takes the first activity the task started, which must be the chooser wrapping the email
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Email", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals("vnd.android.cursor.dir/email", email.getType());
        assertArrayEquals(new String[] {"developer1@mail.example", "developer2@mail.example"},
                          email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback info", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("VERSION_CODE: 1", email.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = email.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("file", uri.getScheme());
        File file = new File(uri.getPath());
        // Keeps only the digits of a name such as logcat_42.txt, giving 42. A name of any other
        // shape stays unchanged, and parseLong then throws.
        long seconds = Long.parseLong(file.getName().replaceAll("logcat_(\\d+)\\.txt", "$1"));
        assertTrue(before <= seconds && seconds <= after);
        return file;
    }

    @Test
    public void mountedSavesLogToExternalStorage() throws Exception {
        File file = sendLog(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory(), file.getParentFile());
        assertTrue(file.exists());
    }

    @Test
    public void unmountedPutsLogUnderFilesDirectory() throws Exception {
        // MEDIA_REMOVED exercises the branch taken when storage is not mounted. Only the parent
        // directory is checked here, not whether the file exists.
        File file = sendLog(Environment.MEDIA_REMOVED);
        assertEquals(new File(activity.getFilesDir(), "com.newradio.webdjstation"), file.getParentFile());
    }
}

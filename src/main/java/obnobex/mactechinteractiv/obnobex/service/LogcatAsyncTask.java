/*
 * Dumps the logcat buffer to a timestamped text file on a background thread, then opens an email
 * chooser with that file attached. The constructor picks the directory once, and doInBackground
 * creates it, runs logcat and waits before building the intent. The context is held weakly, and no
 * chooser is shown once it has been collected.
 */
package obnobex.mactechinteractiv.obnobex.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Async task to save logcat to a file
 */
public class LogcatAsyncTask
        extends
        AsyncTask<Object, Void, Void> {
    /**
     * The placeholder takes whole seconds since the epoch, so 5000 ms gives logcat_5.txt.
     */
    private static final String LOG_FILE_NAME = "logcat_%s.txt";
    private final WeakReference<Context> mContext;
    private String mPath;

    public LogcatAsyncTask(Context context) {
        mContext = new WeakReference<>(context);
        // The external storage root is used only when it reports mounted; otherwise a subfolder of
        // the app's private files directory is used.
        mPath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                Environment.getExternalStorageDirectory().toString() :
                context.getApplicationContext().getFilesDir().toString() + "/com.newradio.webdjstation/";
    }

    @Override
    protected Void doInBackground(Object... params) {
        // The mkdirs result is ignored, so an existing or uncreatable directory is not reported.
        new File(mPath).mkdirs();
        File logcatFile = new File(mPath,
                                   String.format(LOG_FILE_NAME,
                                                 System.currentTimeMillis() / 1000L));
        try {
            // The -d flag dumps the buffer and exits instead of streaming, -f writes to the given
            // path, and -v time adds timestamps.
            Process process =
                    Runtime.getRuntime()
                            .exec("logcat -v time -d -f "
                                          + logcatFile.getAbsolutePath());
            // wait until the dump is written before attaching it
            process.waitFor();
        } catch (IOException e) {
            // The email is still built after this, pointing at a file that may not exist.
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, and the email is still built.
            Thread.currentThread().interrupt();
        }
        // SEND_MULTIPLE makes EXTRA_STREAM a list, here holding one file Uri.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                             new String[] {"developer1@mail.example", "developer2@mail.example"});
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(Uri.parse("file://" + logcatFile.getAbsolutePath()));
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback info");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "VERSION_CODE: 1");
        // Returns null once the referenced context has been garbage collected.
        Context context = mContext.get();
        if (context != null) {
            context.startActivity(Intent.createChooser(emailIntent,
                                                       "Send Email"));
        }
        return null;
    }

}

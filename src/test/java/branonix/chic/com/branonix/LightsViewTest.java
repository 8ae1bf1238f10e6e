/*
 * Drives a set-up LightsView under Robolectric by advancing the main looper, clicking its view and
 * clicking menu items. Each action is judged by what it leaves behind: the view's background, the
 * next activity the shadow recorded, or an AlarmManager alarm. Package-manager shadows add resolve
 * entries one at a time, so the share and rate paths are checked both before and after matching
 * apps appear. The restart test installs a SecurityManager to catch System.exit and must clear it
 * afterwards.
 */
package branonix.chic.com.branonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.chic.colorfuldiscolights2.R;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class LightsViewTest {
    private static final String LISTING = "https://play.google.com/store/apps/details?id=com.chic.colorfuldiscolights2";

    /**
     * setup() runs create through resume, so the repaint loop is already posted when each test
     * starts.
     */
    private final LightsView activity = Robolectric.buildActivity(LightsView.class).setup().get();

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private Intent choose(int item) {
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsAndPaintsLightsAndATapChangesTheEffect() {
        // Sets the static toggles these frames depend on, since other tests may have left them
        // changed.
        LightsHelper.mirrored = false;
        LightsHelper.level = 0;
        View lights = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 600 ms covers the first post plus reposts at 300 and 600 ms, so frames have been drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        GradientDrawable first = (GradientDrawable) lights.getBackground();
        int[] colors = first.getColors();
        // At level 0, effect 0 uses only the colours passed in, so every stop must be a PALETTE
        // entry and none may be lightened or darkened.
        for (int color : colors) {
            assertTrue(Arrays.stream(LightsView.PALETTE).anyMatch(c -> c == color));
        }

        // The tap selects effect 1, which only appears after the next 300 ms repaint, as a sweep
        // gradient.
        lights.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        GradientDrawable next = (GradientDrawable) lights.getBackground();
        assertNotEquals(first.getGradientType(), next.getGradientType());
        assertEquals(GradientDrawable.SWEEP_GRADIENT, next.getGradientType());
    }

    @Test
    public void shareOffersTheListedAppsSortedByLabelOrElseThePlainChooser() {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        packages.addResolveInfoForIntent(send, ShadowResolveInfo.newResolveInfo("Mail", "com.example.mail", "com.example.mail.Send"));
        // With only an unlisted package resolving, share falls back to a plain chooser whose text
        // ends in two newlines.
        Intent plain = choose(R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(plain.getPackage());
        assertEquals(activity.getString(R.string.text_share) + LISTING + "\n\n", plain.getStringExtra(Intent.EXTRA_TEXT));

        // Once listed packages resolve, the one whose label sorts first (Teal before Wave) becomes
        // the main target and the rest become initial intents. The text then ends with a space and
        // a newline.
        packages.addResolveInfoForIntent(send, ShadowResolveInfo.newResolveInfo("Wave", "com.whatsapp", "com.whatsapp.Share"));
        packages.addResolveInfoForIntent(send, ShadowResolveInfo.newResolveInfo("Teal", "org.telegram.messenger", "org.telegram.Share"));
        Intent chooser = choose(R.id.share);
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.telegram.messenger", target.getPackage());
        assertEquals(activity.getString(R.string.text_share) + LISTING + " \n", target.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, others.length);
        assertEquals("com.whatsapp", ((Intent) others[0]).getPackage());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebListing() {
        // With nothing handling the market URI, rate opens the web listing.
        assertEquals(LISTING, choose(R.id.rate).getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.chic.colorfuldiscolights2"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, ShadowResolveInfo.newResolveInfo("Store", "com.android.vending", "com.android.vending.Details"));
        // Once the store package resolves the market URI, rate targets that package explicitly and
        // adds FLAG_ACTIVITY_NEW_TASK.
        Intent started = choose(R.id.rate);
        assertEquals("com.android.vending", started.getComponent().getPackageName());
        assertEquals(market.getData(), started.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void moreAppsOpensTheDeveloperListing() {
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", choose(R.id.more_apps).getDataString());
    }

    @Test
    public void restartSchedulesLightsViewThenExits() throws InterruptedException {
        // -1 means no exit has been seen yet, and the test expects 0.
        AtomicInteger exitStatus = new AtomicInteger(-1);
        // Java 17 still lets a SecurityManager see System.exit, which would end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, so only exit is intercepted and Robolectric keeps
            // running.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                // Throwing refuses the exit, so the test JVM keeps running.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(activity).clickMenuItem(R.id.restart);
            // The exit must not happen during the click itself, which shows that the helper delays
            // it.
            assertEquals(-1, exitStatus.get());
            // Polls for up to about five seconds (100 × 50 ms); the exit arrives on another thread
            // while this one sleeps.
            for (int wait = 0; wait < 100 && exitStatus.get() == -1; wait++) {
                Thread.sleep(50);
            }
        } finally {
            // Cleared in finally so that a failed wait never leaves exits blocked for later tests.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus.get());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // RTC alarms do not wake the device, so the relaunch fires once it is awake.
        assertEquals(AlarmManager.RTC, alarm.getType());
        ShadowPendingIntent restart = shadowOf(alarm.operation);
        // The request code and the target class identify the pending intent as a relaunch of
        // LightsView.
        assertEquals(123456, restart.getRequestCode());
        assertEquals(LightsView.class.getName(), restart.getSavedIntent().getComponent().getClassName());
    }
}

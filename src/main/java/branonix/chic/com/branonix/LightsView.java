/*
 * Runs a full-screen light show. A handler task reposts itself to repaint a bare View every 300 ms
 * between onResume and onPause. Each frame passes four consecutive PALETTE colours to LightsHelper
 * as a pattern or a style, chosen by an effect index that taps advance. Menu items call
 * LightsHelper's share, rate, developer-page and restart helpers, or flip its static mirrored and
 * level fields, which the next repaint reads.
 */
package branonix.chic.com.branonix;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chic.colorfuldiscolights2.R;

/**
 * The app's start and the activity that LightsHelper.restartApp relaunches. A plain View fills the
 * screen and is repainted by LightsHelper about every 300 ms while resumed; a tap moves to the next
 * effect, and the options menu reaches the helper's other jobs.
 */
public class LightsView extends Activity {
    // The helper has branches for white and black bases, so both are in the palette.
    static final int[] PALETTE = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE, Color.BLACK};
    // Effects 0 to 7 are the helper's gradient patterns, 8 to 17 its gradient styles 0 to 9.
    static final int EFFECTS = 18;

    /**
     * Built with the activity on the main thread, so its posts run on the main looper where the
     * view may be touched.
     */
    private final Handler handler = new Handler();
    private View backgroundDisplay;
    private int effect;
    private int frame;

    /**
     * Reposting after each frame means the single post in onResume keeps the loop alive until
     * onPause removes it.
     */
    private final Runnable repaint = new Runnable() {
        public void run() {
            paintFrame();
            handler.postDelayed(this, 300);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundDisplay = new View(this);
        backgroundDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes from 17 back to 0, and the new effect shows at the next repaint, up to 300
                // ms later.
                effect = (effect + 1) % EFFECTS;
            }
        });
        setContentView(backgroundDisplay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(repaint);
    }

    @Override
    protected void onPause() {
        // Without this removal the loop would keep painting while paused, and the next onResume
        // would start a second chain, doubling the frame rate.
        handler.removeCallbacks(repaint);
        super.onPause();
    }

    private void paintFrame() {
        // frame stays in 0..7 and the other colours wrap; for example, frame 6 gives WHITE, BLACK,
        // RED, GREEN.
        int base = PALETTE[frame];
        int color2 = PALETTE[(frame + 1) % PALETTE.length];
        int color3 = PALETTE[(frame + 2) % PALETTE.length];
        int color4 = PALETTE[(frame + 3) % PALETTE.length];
        frame = (frame + 1) % PALETTE.length;
        // getWidth is 0 until the first layout, and LightsHelperTest shows that small paddings get
        // a flat colour instead of a gradient.
        int padding = backgroundDisplay.getWidth() / 2;
        if (effect < 8) {
            LightsHelper.applyGradientPattern(backgroundDisplay, padding, effect, base, color2, color3, color4, base, color2, color3);
        } else {
            // Effect 8 becomes style 0 and effect 17 becomes style 9.
            LightsHelper.applyGradientStyle(backgroundDisplay, padding, base, color2, effect - 8);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lights, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            LightsHelper.shareWithApps(this);
        } else if (id == R.id.rate) {
            LightsHelper.rateApp(this);
        } else if (id == R.id.more_apps) {
            LightsHelper.openDeveloperPage(this);
        } else if (id == R.id.mirror) {
            LightsHelper.mirrored = !LightsHelper.mirrored;
        } else if (id == R.id.dark_edges) {
            // The helper blackens the outer stops above level 1.
            LightsHelper.level = LightsHelper.level > 1 ? 1 : 2;
        } else if (id == R.id.restart) {
            LightsHelper.restartAfterDelay(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}

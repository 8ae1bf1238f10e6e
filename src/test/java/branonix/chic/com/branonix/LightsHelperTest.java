/*
 * Pins down LightsHelper's drawing rules by painting one View through applyGradientPattern and
 * applyGradientStyle, then reading the background back as a ColorDrawable or as a
 * GradientDrawable's colour stops. The helper keeps static state (mirrored, level, flipped,
 * rotation, alternate), and several patterns advance it on every call. That is why setToggles
 * resets it before each test and why the assertions check successive calls in order. The menu test
 * drives the toggles through a real LightsView, tying the activity's menu handlers to the colours
 * drawn.
 */
package branonix.chic.com.branonix;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.BLUE;
import static android.graphics.Color.GREEN;
import static android.graphics.Color.RED;
import static android.graphics.Color.WHITE;
import static android.graphics.Color.YELLOW;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chic.colorfuldiscolights2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LightsHelperTest {
    private static final int FALLBACK = Color.parseColor("#412365");
    // Mid channels, so lightening and darkening both change the colour.
    private static final int BASE = Color.rgb(40, 80, 120);

    /**
     * Shared by every call in a test, so a call that draws nothing leaves the previous background
     * in place for assertSame to see.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Static fields outlive each test in the same JVM, so every test starts from these values;
     * rotation 0 fixes which arrangement the rotating patterns show first.
     */
    @Before
    public void setToggles() {
        LightsHelper.mirrored = false;
        LightsHelper.level = 1;
        LightsHelper.flipped = true;
        LightsHelper.rotation = 0;
        LightsHelper.alternate = true;
    }

    private Drawable pattern(int padding, int item, int base) {
        LightsHelper.applyGradientPattern(view, padding, item, base, GREEN, BLUE, YELLOW, base, GREEN, BLUE);
        return view.getBackground();
    }

    private int[] stops(int item) {
        return ((GradientDrawable) pattern(100, item, BASE)).getColors();
    }

    private int[] style(int padding, int color2, int style) {
        LightsHelper.applyGradientStyle(view, padding, BASE, color2, style);
        return ((GradientDrawable) view.getBackground()).getColors();
    }

    @Test
    public void patternsPaintBlackAndTheFallbackBeforeAnyGradient() {
        // A black base paints plain black even with room for a gradient, while padding 10 with any
        // other base gives the flat fallback.
        assertEquals(BLACK, ((ColorDrawable) pattern(100, 0, BLACK)).getColor());
        assertEquals(FALLBACK, ((ColorDrawable) pattern(10, 0, BASE)).getColor());
        // Pattern 3 scales the padding by 1.5 first.
        assertEquals(FALLBACK, ((ColorDrawable) pattern(7, 3, BASE)).getColor());
        // Padding 8 scaled by 1.5 is 12 and draws a gradient, while 7 gives 10.5 and falls back,
        // so pattern 3's cutoff lies above 10.5 and at most 12.
        Drawable drawn = pattern(8, 3, BASE);
        assertTrue(drawn instanceof GradientDrawable);
        // Items outside 0 to 7 draw nothing and leave the pattern-3 drawable on the view.
        assertSame(drawn, pattern(100, 8, BASE));
        assertSame(drawn, pattern(100, -1, BASE));
    }

    @Test
    public void rotatingPatternsShowEachArrangementInTurn() {
        // Pattern 3 shifts its three stops one place left per call and repeats after three calls.
        int light = LightsHelper.lighten(BASE, 3);
        int dark = LightsHelper.darken(BASE, 0.70);
        assertArrayEquals(new int[]{BASE, light, dark}, stops(3));
        assertArrayEquals(new int[]{light, dark, BASE}, stops(3));
        assertArrayEquals(new int[]{dark, BASE, light}, stops(3));
        assertArrayEquals(new int[]{BASE, light, dark}, stops(3));

        // rotation is shared with pattern 3, so it is reset here; pattern 4 slides a three-stop
        // window over four values and repeats after four calls.
        LightsHelper.rotation = 0;
        int half = LightsHelper.darken(BASE, 0.50);
        assertArrayEquals(new int[]{light, WHITE, BASE}, stops(4));
        assertArrayEquals(new int[]{WHITE, BASE, half}, stops(4));
        assertArrayEquals(new int[]{BASE, half, light}, stops(4));
        assertArrayEquals(new int[]{half, light, WHITE}, stops(4));
        assertArrayEquals(new int[]{light, WHITE, BASE}, stops(4));
    }

    @Test
    public void patternOneAlternatesUnlessMirrored() {
        int light = LightsHelper.lighten(BASE, 3);
        int dark = LightsHelper.darken(BASE, 0.70);
        // With mirrored off, each call toggles flipped and swaps the middle stops, so successive
        // calls alternate between the two orders.
        assertArrayEquals(new int[]{BASE, light, dark, BASE}, stops(1));
        assertFalse(LightsHelper.flipped);
        assertArrayEquals(new int[]{BASE, dark, light, BASE}, stops(1));
        assertTrue(LightsHelper.flipped);

        // Mirrored mode puts the passed GREEN and BLUE in the middle and leaves flipped alone.
        LightsHelper.mirrored = true;
        assertArrayEquals(new int[]{BASE, GREEN, BLUE, BASE}, stops(1));
        assertTrue(LightsHelper.flipped);
    }

    @Test
    public void menuTogglesDarkenEdgesAndMirrorColoursInTheStyles() {
        // level starts at 1, so the first click sets it to 2 and the second click sets it back to
        // 1.
        LightsView activity = Robolectric.buildActivity(LightsView.class).create().get();
        shadowOf(activity).clickMenuItem(R.id.dark_edges);
        assertEquals(2, LightsHelper.level);
        assertEquals(BLACK, style(100, GREEN, 1)[3]);
        shadowOf(activity).clickMenuItem(R.id.dark_edges);
        assertEquals(BASE, style(100, GREEN, 1)[3]);

        // Against a black second colour, style 0 gives two base stops, and mirroring swaps in
        // white.
        assertArrayEquals(new int[]{BASE, BASE}, style(100, BLACK, 0));
        shadowOf(activity).clickMenuItem(R.id.mirror);
        assertArrayEquals(new int[]{BASE, WHITE}, style(100, BLACK, 0));
    }

    @Test
    public void styleTwoScalesThePaddingAndStyleNineCyclesInFour() {
        LightsHelper.applyGradientStyle(view, 10, BASE, GREEN, 2);
        assertTrue(view.getBackground() instanceof GradientDrawable);
        LightsHelper.applyGradientStyle(view, 9, BASE, GREEN, 2);
        assertEquals(FALLBACK, ((ColorDrawable) view.getBackground()).getColor());

        // With both flags set, style 9 frames the colours in white. It returns to the framed order
        // on every other call, with the two in-between orders alternating, so one cycle is four
        // calls long.
        LightsHelper.mirrored = true;
        LightsHelper.flipped = true;
        int[] framed = {BASE, WHITE, GREEN, WHITE, BASE};
        assertArrayEquals(framed, style(100, GREEN, 9));
        assertArrayEquals(new int[]{WHITE, GREEN, WHITE, BASE, WHITE}, style(100, GREEN, 9));
        assertArrayEquals(framed, style(100, GREEN, 9));
        assertArrayEquals(new int[]{WHITE, BASE, WHITE, GREEN, WHITE}, style(100, GREEN, 9));
        assertArrayEquals(framed, style(100, GREEN, 9));
    }

    @Test
    public void lightenScalesAndCapsAndDarkenFloorsAtBlackKeepingAlpha() {
        // Alpha 128 survives both calls. Lightening by 0.5 turns 100 into 150 and caps 200 at 255,
        // while darkening by 2 floors every channel at 0.
        assertEquals(Color.argb(128, 150, 255, 0), LightsHelper.lighten(Color.argb(128, 100, 200, 0), 0.5));
        assertEquals(Color.argb(128, 0, 0, 0), LightsHelper.darken(Color.argb(128, 100, 200, 255), 2));
    }
}

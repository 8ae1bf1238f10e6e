package branonix.chic.com.branonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightsViewTest {

    @Test
    public void startsAndPaintsLightsAndATapChangesTheEffect() {
        LightsHelper.mirrored = false;
        LightsHelper.level = 0;
        LightsView activity = Robolectric.buildActivity(LightsView.class).setup().get();
        View lights = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        GradientDrawable first = (GradientDrawable) lights.getBackground();
        int[] colors = first.getColors();
        for (int color : colors) {
            assertTrue(Arrays.stream(LightsView.PALETTE).anyMatch(c -> c == color));
        }

        lights.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        GradientDrawable next = (GradientDrawable) lights.getBackground();
        assertNotEquals(first.getGradientType(), next.getGradientType());
        assertEquals(GradientDrawable.SWEEP_GRADIENT, next.getGradientType());
    }
}

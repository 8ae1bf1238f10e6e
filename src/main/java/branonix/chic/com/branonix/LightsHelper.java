/*
 * Offers static helpers for a lights screen: scaling colors, restarting the app, opening share and
 * store pages, and painting a View's background with a GradientDrawable picked by a pattern or
 * style index. The two painting methods read and change the shared static fields (mirrored, level,
 * flipped, rotation, alternate), so repeated calls with the same index produce alternating or
 * rotating variants, and the result depends on the order of calls. Each painting branch shows
 * plain black for a black base color and a fixed color when its scaled padding is 10 or less, and
 * builds a gradient only in the remaining case. The share and rate helpers build Intents and hand
 * them to the system, falling back to a generic chooser or a web link when the targeted route
 * finds no activity or fails.
 */
package branonix.chic.com.branonix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.chic.colorfuldiscolights2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every member is static, so the toggles below are process-wide and shared by every caller of the
 * painting methods.
 */
public class LightsHelper {
    // When set, the secondary colors passed in are used instead of ones derived from the base color.
    public static boolean mirrored = false;
    // Above 1, the outer stops of the gradients are black.
    public static int level;
    // Toggled on every draw to alternate between two gradient variants.
    public static boolean flipped = true;
    // Index of the current color rotation for the rotating patterns.
    public static int rotation;
    // Second toggle used by style 9.
    public static boolean alternate = true;


    /**
     * Scales each RGB channel up by (1 + fraction), capped at 255, and keeps alpha. With fraction
     * 3, as the patterns use it, a channel of 40 becomes 40 + 120 = 160, while 100 becomes 400 and
     * is clamped to 255. A channel of 0 stays 0, so pure black cannot be lightened this way.
     */
    public static int lighten(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = brightenChannel(red, fraction);
        green = brightenChannel(green, fraction);
        blue = brightenChannel(blue, fraction);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    private static int brightenChannel(int color, double fraction) {
        // The sum is computed in double, clamped, then truncated by the cast: 10 with fraction
        // 0.25 gives 12.5, then 12.
        return (int) Math.min(color + (color * fraction), 255);
    }

    /**
     * Scales each RGB channel down by (1 - fraction), floored at 0, and keeps alpha. With 0.70 a
     * channel of 200 becomes 200 - 140 = 60; with 0.50 it becomes 100. A fraction above 1 would
     * drive the channel negative and clamp it to 0.
     */
    public static int darken(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = darkenChannel(red, fraction);
        green = darkenChannel(green, fraction);
        blue = darkenChannel(blue, fraction);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    private static int darkenChannel(int color, double fraction) {
        // Truncation rounds down after clamping: 255 with fraction 0.70 gives 76.5, then 76.
        return (int) Math.max(color - (color * fraction), 0);
    }

    /**
     * Sleeps on a new background thread so the caller returns at once, then runs restartApp about
     * two seconds later.
     */
    public static void restartAfterDelay(final Context context) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupted sleep only prints the trace; the restart below still runs,
                    // just earlier.
                    e.printStackTrace();
                }
                LightsHelper.restartApp(context);
            }
        }).start();
    }

    /**
     * Schedules a relaunch of LightsView through AlarmManager, then ends the process. The alarm
     * has to be registered before System.exit, since nothing after that call runs.
     */
    public static void restartApp(Context context) {
        Intent mStartActivity = new Intent(context, LightsView.class);
        // The request code identifies this PendingIntent; FLAG_CANCEL_CURRENT cancels an existing
        // one with the same code and intent, so only the newest relaunch remains.
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC is wall-clock time and does not wake a sleeping device; the 100 ms offset leaves
        // time for the exit below to happen first.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    /**
     * Collects every activity that accepts a plain-text ACTION_SEND, keeps those whose package
     * name contains one of a fixed list of messaging and social package names, and builds an
     * explicit share intent for each. The kept intents are sorted by label and shown in one
     * chooser. If some receivers exist but none match, it falls back to shareText.
     */
    public static void shareWithApps(Context context) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        // With no text receivers at all, the method does nothing: no chooser and no fallback.
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.packageName;
                Log.i("Package Name", packageName);
                // The test is a substring match, so any package whose name merely contains one of
                // these names also qualifies.
                if (packageName.contains("com.twitter.android") || packageName.contains("com.facebook.katana")
                        || packageName.contains("com.whatsapp") || packageName.contains("com.instagram.android")
                        || packageName.contains("com.facebook.orca") || packageName.contains("com.tencent.mm")
                        || packageName.contains("org.telegram.messenger") || packageName.contains("com.snapchat.android")
                        || packageName.contains("com.vkontakte.android") || packageName.contains("kik.android")
                        || packageName.contains("com.viber.voip") || packageName.contains("jp.naver.line.android")
                        || packageName.contains("com.bsb.hike") || packageName.contains("com.imo.android.imoim")
                        || packageName.contains("org.apache.android.xmpp") || packageName.contains("com.skype.raider")) {
                    Intent targetedShare = new Intent();
                    // The component and, below, the package both pin the intent to this exact
                    // activity, so the chooser opens it directly.
                    targetedShare.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    // The label stored as AppName is used only by the sort below; it travels in
                    // the intent as an extra.
                    targetedShare.putExtra("AppName", info.loadLabel(pm).toString());
                    targetedShare.setAction(Intent.ACTION_SEND);
                    targetedShare.setType("text/plain");
                    // The shared text is the app's share string followed by a store link built
                    // from this app's own package name.
                    targetedShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.text_share) + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n");
                    targetedShare.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    targetedShare.setPackage(packageName);
                    targetedShareIntents.add(targetedShare);
                }
            }
            if (!targetedShareIntents.isEmpty()) {
                // Orders targets by label. String.compareTo is case-sensitive, so labels starting
                // with an uppercase letter sort before lowercase ones.
                Collections.sort(targetedShareIntents, new Comparator<Intent>() {
                    @Override
                    public int compare(Intent o1, Intent o2) {
                        return o1.getStringExtra("AppName").compareTo(o2.getStringExtra("AppName"));

                    }
                });

                // The first sorted intent becomes the chooser's main target. remove(0) takes it
                // out of the list so it is not listed twice when the rest become
                // EXTRA_INITIAL_INTENTS below.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getString(R.string.chose_share));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

                context.startActivity(chooserIntent);
            } else {
                shareText(context);
            }
        }
    }

    /**
     * Shows the system chooser with every app that takes plain text. Any exception, such as no
     * activity being found, is swallowed, and nothing is shown.
     */
    public static void shareText(Context context) {
        try {
            String package_name = context.getPackageName();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.text_share) + "https://play.google.com/store/apps/details?id=" + package_name + "\n\n");
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.chose_share)));
        } catch (Exception e) {

        }
    }

    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        boolean found = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resInfo : list) {
            // The package name must match exactly, unlike the substring test used for sharing.
            if (resInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo actInfo = resInfo.activityInfo;
                ComponentName componentName = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);

                // NEW_TASK lets a non-Activity context start the store. RESET_TASK_IF_NEEDED and
                // the CLEAR_TOP flag added below bring an existing store task to this page instead
                // of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    context.startActivity(intent);
                    found = true;
                } catch (Exception anfe) {

                }
                // Stops after the first store entry even when its launch threw; found is then
                // still false, so the web fallback runs.
                break;
            }
        }
        if (!found) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            try {
                context.startActivity(intent);
            } catch (Exception anfe) {

            }
        }
    }

    /**
     * Starts a VIEW intent for the developer page; if no activity can handle it, the exception is
     * ignored.
     */
    public static void openDeveloperPage(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID"));
        i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        try {
            context.startActivity(i);
        } catch (Exception e) {

        }
    }

    /**
     * patternItem 0 to 7 each select one independent if-block; any other value leaves the
     * background unchanged. In each block a black base gives plain black and a padding of 10 or
     * less gives a fixed color; only item 3 scales the padding before that test. The colors
     * color2, color3 and color4 are used as given when mirrored is set, and are otherwise derived
     * from baseColor or replaced by it.
     */
    public static void applyGradientPattern(View backgroundDisplay, int padding, int patternItem, int baseColor, int color2, int color3, int color4, int mirrorBase, int mirrorColor2, int mirrorColor3) {
        if (patternItem == 0) {
            // Threshold example: padding 10 shows the fixed color, while 11 draws the gradient.
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                // When not mirrored all three stops equal baseColor, so the gradient renders as a
                // flat base color.
                int backgroundColor2 = mirrored ? color2 : baseColor;
                int[] colors = {baseColor, backgroundColor2, baseColor};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);


            }
        }
        // Draws a sweep around the center that starts and ends on baseColor, so the seam where the
        // sweep wraps shows no jump.
        if (patternItem == 1) {
            int backgroundColor3 = color3;
            int backgroundColor2 = color2;
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                // Unmirrored, a bright and a dark stop are derived from the base and swap places
                // on every call by toggling flipped, so the highlight and shadow trade sides.
                // Mirrored calls use color2 and color3 as given and leave flipped alone.
                if (!mirrored) {
                    if (flipped) {
                        backgroundColor2 = lighten(baseColor, 3);
                        backgroundColor3 = darken(baseColor, 0.70);
                        flipped = false;
                    } else {
                        backgroundColor3 = lighten(baseColor, 3);
                        backgroundColor2 = darken(baseColor, 0.70);
                        flipped = true;
                    }
                }
                int[] colors = {baseColor, backgroundColor2, backgroundColor3, baseColor};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
                gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Uses color2 and color3 as given whatever mirrored is, blended diagonally from
        // bottom-right to top-left.
        if (patternItem == 2) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int[] colors = {baseColor, color2, color3, baseColor};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (patternItem == 3) {
            // The padding is scaled by 1.5 and truncated before the threshold test: 7 gives 10 and
            // the fixed color, while 8 gives 12 and a gradient.
            int paddingForReal = (int) (padding * 1.5);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                // The names cross over: backgroundColor3 starts as color2 and backgroundColor2 as
                // color3.
                int backgroundColor3 = color2;
                int backgroundColor2 = color3;
                // rotation is shared with patterns 4 and 7, which cycle modulo 4 or 3, so it is
                // brought back into 0 to 2 before the switch; a value of 3 left by pattern 4
                // becomes 0 here.
                rotation %= 3;
                if (!mirrored) {
                    backgroundColor3 = lighten(baseColor, 3);
                    backgroundColor2 = darken(baseColor, 0.70);
                }
                GradientDrawable gradientDrawable = null;
                // Each case shifts the same three colors by one stop, so three calls in a row move
                // base from the center ring (case 0) to the outer ring (case 1) to the middle ring
                // (case 2).
                switch (rotation) {
                    case 0:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{baseColor, backgroundColor3, backgroundColor2});
                        break;
                    case 1:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{backgroundColor3, backgroundColor2, baseColor});
                        break;
                    case 2:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{backgroundColor2, baseColor, backgroundColor3});
                        break;
                }
                // Advances after drawing, so the next call uses the next case, e.g. 2 becomes 3
                // and then wraps to 0.
                rotation++;
                rotation %= 3;

                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                // The radial gradient's radius in pixels is the scaled padding, so a larger
                // padding spreads the rings further.
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Cycles through four colors in the order light, highlight, base, dark, and draws a
        // sliding window of three of them from left to right, one step further on each call.
        // Unmirrored, light is the base lightened by 3, dark is the base darkened by 0.50 and
        // highlight is white; mirrored calls use color2, color4 and color3 instead.
        if (patternItem == 4) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int backgroundColor3 = color2;
                int backgroundColor2 = color4;
                int highlightColor = color3;
                // Brings the shared rotation into 0 to 3; a value of 2 left by pattern 3 or 7
                // stays 2 and picks case 2.
                rotation %= 4;
                if (!mirrored) {
                    backgroundColor3 = lighten(baseColor, 3);
                    backgroundColor2 = darken(baseColor, 0.50);
                    highlightColor = Color.WHITE;
                }
                GradientDrawable gradientDrawable = null;
                switch (rotation) {
                    case 0:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{backgroundColor3, highlightColor, baseColor});
                        break;
                    case 1:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{highlightColor, baseColor, backgroundColor2});
                        break;
                    case 2:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{baseColor, backgroundColor2, backgroundColor3});
                        break;
                    case 3:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{backgroundColor2, backgroundColor3, highlightColor});
                        break;
                }
                rotation++;
                rotation %= 4;

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Draws a two-stop blend from top to bottom; when not mirrored both stops are baseColor,
        // so it shows as a flat color.
        if (patternItem == 5) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int backgroundColor2 = mirrored ? color2 : baseColor;
                int[] colors = {baseColor, backgroundColor2};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (patternItem == 6) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int backgroundColor2 = color2;
                int backgroundColor3 = color3;
                int backgroundColor4 = color4;
                // Unmirrored, all three secondary stops become baseColor and the four-stop
                // gradient is flat.
                if (!mirrored) {
                    backgroundColor2 = baseColor;
                    backgroundColor3 = baseColor;
                    backgroundColor4 = baseColor;
                }
                GradientDrawable gradientDrawable;
                // Only the stop order depends on an exact white base: white puts color4 at the
                // top, any other base puts color2 there. Base is always the bottom stop.
                if (baseColor == Color.WHITE) {
                    gradientDrawable =
                            new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    new int[]{backgroundColor4, backgroundColor2, backgroundColor3, baseColor}
                            );

                } else {
                    gradientDrawable =
                            new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    new int[]{backgroundColor2, backgroundColor4, backgroundColor3, baseColor}
                            );

                }

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Uses the same derived colors as pattern 3 but draws a linear top-to-bottom blend, and
        // its cases are ordered so base moves down one stop per call (first, second, third), the
        // reverse of pattern 3's order.
        if (patternItem == 7) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int backgroundColor3 = color2;
                int backgroundColor2 = color3;
                if (!mirrored) {
                    backgroundColor3 = lighten(baseColor, 3);
                    backgroundColor2 = darken(baseColor, 0.70);
                }
                // Normalized after the colors are chosen, since the shared rotation may hold 3
                // from pattern 4.
                rotation %= 3;
                GradientDrawable gradientDrawable = null;
                switch (rotation) {
                    case 0:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{baseColor, backgroundColor3, backgroundColor2});
                        break;
                    case 1:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{backgroundColor2, baseColor, backgroundColor3});
                        break;
                    case 2:
                        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{backgroundColor3, backgroundColor2, baseColor});
                        break;
                }
                rotation++;
                rotation %= 3;

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientCenter((float) 0.5, (float) 0.5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
    }

    /**
     * style 0 to 9 each select one independent if-block, with the padding scaled by 0.8, 1, 1.1,
     * 0.8, 1.5, 1, 1, 1.5, 1.5 or 1.5 before the test against 10. The secondary color is color2
     * when mirrored and otherwise baseColor (white for style 1), and a black secondary falls back
     * to base. When level is above 1 the edge stops turn black. Most styles toggle the shared
     * flipped field, so calls here and to pattern 1 take turns choosing the variant.
     */
    public static void applyGradientStyle(View backgroundDisplay, int padding, int baseColor, int color2, int style) {
        if (style == 0) {
            // Example with 0.8: padding 13 gives 10.4, then 10 and the fixed color; 14 gives 11
            // and a gradient.
            int paddingForReal = (int) (padding * 0.8);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                // A black secondary color is replaced by white
                int backgroundColor2 = mirrored ? (color2 != Color.BLACK ? color2 : Color.WHITE) : baseColor;
                int[] colors = {baseColor, backgroundColor2};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Draws a radial blend with white at the center, then the secondary color, then base, then
        // the edge stop at the outer rim, with a radius equal to the unscaled padding.
        if (style == 1) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {

                int backgroundColor2 = mirrored ? color2 : Color.WHITE;
                // A black secondary, possible only when mirrored with a black color2, is replaced
                // by baseColor.
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;
                int color4 = level > 1 ? Color.BLACK : baseColor;
                int[] colors = {Color.WHITE, backgroundColor2, baseColor, color4};

                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);


                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (style == 2) {
            // Example with 1.1: padding 10 gives 11 and a gradient; 9 gives 9.9, then 9 and the
            // fixed color.
            int paddingForReal = (int) (padding * 1.1);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {

                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;
                int color4 = level > 1 ? Color.BLACK : baseColor;

                int[] colors = {Color.WHITE, baseColor, backgroundColor2, color4};
                GradientDrawable gradientDrawable;
                // Alternates between two radial variants on each call. The flipped one uses the
                // secondary color, while the other swaps it for a second white ring.
                if (flipped) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
                    gradientDrawable.setDither(true);
                    flipped = false;
                } else {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{Color.WHITE, baseColor, Color.WHITE, color4});
                    flipped = true;
                }


                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Draws a five-stop top-to-bottom blend from edge through secondary, white and base back
        // to edge; flipped is not touched.
        if (style == 3) {
            int paddingForReal = (int) (padding * 0.8);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;
                int color4 = level > 1 ? Color.BLACK : baseColor;

                int[] colors = {color4, backgroundColor2, Color.WHITE, baseColor, color4};

                GradientDrawable gradientDrawable;
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);


                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        // Alternates each stop with color4 (white, or black when level is above 1) to draw spokes
        // in a sweep. The two 13-stop arrays are offset by one stop, so every call swaps which
        // spokes hold color and which hold color4. Unlike most styles, the first array is drawn
        // when flipped is false.
        if (style == 4) {
            int paddingForReal = (int) (padding * 1.5);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int color4 = level > 1 ? Color.BLACK : Color.WHITE;
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;
                int[] colors = {baseColor, color4, backgroundColor2, color4, baseColor, color4, backgroundColor2, color4, baseColor, color4, baseColor, color4, baseColor};
                GradientDrawable gradientDrawable;
                if (!flipped) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
                    flipped = true;
                } else {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, baseColor, color4, backgroundColor2, color4, baseColor, color4, backgroundColor2, color4, baseColor, color4, baseColor, color4});
                    gradientDrawable.setDither(true);
                    flipped = false;
                }


                gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (style == 5) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                // Both local edge stops hold the same value; the two arrays below place them at
                // the ends in opposite order.
                int color3 = level > 1 ? Color.BLACK : baseColor;
                int color4 = level > 1 ? Color.BLACK : baseColor;
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;

                GradientDrawable gradientDrawable;
                // Alternates each call between secondary-white-secondary and white-base-white in
                // the middle of a vertical blend framed by the edge color.
                if (flipped) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color3, backgroundColor2, Color.WHITE, backgroundColor2, color4});
                    flipped = false;
                } else {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color4, Color.WHITE, baseColor, Color.WHITE, color3});
                    flipped = true;

                }

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (style == 6) {
            int paddingForReal = padding;
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {


                int color4 = level > 1 ? Color.BLACK : baseColor;
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;

                GradientDrawable gradientDrawable;
                // Draws the same five stops on each call but flips the diagonal between top-left
                // and top-right, so the stripes appear to swing.
                if (flipped) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, baseColor, Color.WHITE, backgroundColor2, color4});
                    flipped = false;
                } else {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{color4, baseColor, Color.WHITE, backgroundColor2, color4});
                    flipped = true;
                }

                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (style == 7) {
            int paddingForReal = (int) (padding * 1.5);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int color4 = level > 1 ? Color.BLACK : Color.WHITE;
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;

                GradientDrawable gradientDrawable;
                // Draws 11 diagonal stripes alternating with color4. On every call both the
                // diagonal and the starting phase change, so color and color4 stripes swap places.
                if (flipped) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, backgroundColor2, color4, baseColor, color4, backgroundColor2, color4, baseColor, color4, backgroundColor2, color4});
                    gradientDrawable.setDither(true);
                    flipped = false;
                } else {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{backgroundColor2, color4, baseColor, color4, backgroundColor2, color4, backgroundColor2, color4, baseColor, color4, backgroundColor2});
                    flipped = true;
                }


                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (style == 8) {
            int paddingForReal = (int) (padding * 1.5);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int color4 = level > 1 ? Color.BLACK : Color.WHITE;
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;

                GradientDrawable gradientDrawable;
                // Draws nine-stop radial rings with white between colored rings. The two variants
                // move the secondary color between the inner and outer rings.
                if (flipped) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, backgroundColor2, Color.WHITE, baseColor, Color.WHITE, baseColor, Color.WHITE, backgroundColor2, color4});
                    flipped = false;
                } else {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, Color.WHITE, baseColor, Color.WHITE, backgroundColor2, Color.WHITE, baseColor, Color.WHITE, color4});
                    flipped = true;
                }


                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (style == 9) {
            int paddingForReal = (int) (padding * 1.5);
            if (baseColor == Color.BLACK) {
                backgroundDisplay.setBackgroundColor(Color.BLACK);
            } else if (paddingForReal <= 10) {
                backgroundDisplay.setBackgroundColor(Color.parseColor("#412365"));
            } else {
                int color4 = level > 1 ? Color.BLACK : Color.WHITE;
                int backgroundColor2 = mirrored ? color2 : baseColor;
                backgroundColor2 = backgroundColor2 == Color.BLACK ? baseColor : backgroundColor2;

                GradientDrawable gradientDrawable;
                // Cycles with period four: starting from flipped and alternate both true, calls
                // draw base-first (A), then secondary-first (B), then A, then base-at-second (C),
                // then repeat. A is the outer branch that clears flipped; B and C take turns
                // through alternate.
                if (!flipped) {
                    {
                        if (alternate) {
                            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, backgroundColor2, color4, baseColor, color4});
                            alternate = false;

                        } else {
                            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{color4, baseColor, color4, backgroundColor2, color4});
                            alternate = true;

                        }
                        flipped = true;

                    }
                } else {
                    // Variant A has base at both ends and secondary in the middle, with color4
                    // between them, so the sweep closes on base.
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{baseColor, color4, backgroundColor2, color4, baseColor});
                    flipped = false;
                }

                gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                gradientDrawable.setGradientRadius(paddingForReal);
                gradientDrawable.setGradientCenter((float) .5, (float) .5);
                backgroundDisplay.setBackgroundDrawable(gradientDrawable);

            }
        }

    }

}

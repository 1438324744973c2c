/*
 * Draws a kite rope as twelve segments, each built from two points, laid along a cubic Bezier
 * curve from a moving start point to a fixed end. KiteRopeModifier shifts the two control x values
 * and the start y and calls updateSegments to relay the rope, passing the same shift to the kite.
 * The constructor first lays the segments on a straight line, then bends them once. applySettings
 * rescales speed, calls a with the enabled flag, and adds the reset modifier and, when enabled,
 * the looping rope modifier.
 */
package com.vm.android.harmony.entity;

import com.vm.android.harmony.HarmonyWallpaperService;
import com.vm.android.settings.WallpaperSettings2;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

public final class KiteController extends a_2 {

    public KiteController(HarmonyWallpaperService wallpaperService) {
        super(0.0F, 0.0F);
        segmentCount = 12;
        settings = new WallpaperSettings2();
        // Ranges the rope modifier animates over: control 1 x offset from 0 to -20, control 2 x
        // offset from 10 to 50.
        control1ShiftFrom = 0.0F;
        control1ShiftTo = -20F;
        control2ShiftFrom = 10F;
        control2ShiftTo = 50F;
        // KiteRopeModifier moves startY away from the baseStartY set here.
        baseStartX = 564.5F;
        baseStartY = 334.5F;
        startY = baseStartY;
        endX = 571.5F;
        endY = 270.5F;
        // Controls start a third and two thirds along the straight line, points 4 and 8 of 12;
        // e.g. control1X = 564.5 + 7 * 4 / 12 ≈ 566.83.
        control1X = interpolateX(segmentCount / 3);
        control1Y = interpolateY(segmentCount / 3);
        control2X = interpolateX((segmentCount * 2) / 3);
        control2Y = interpolateY((segmentCount * 2) / 3);
        segments = new ArrayList<org.andengine.c.c.a_2>();
        // Each segment first spans straight-line points i and i + 1, so the rope starts straight.
        for (int i = 0; i < segmentCount; i++) {
            int next = i + 1;
            org.andengine.c.c.a_2 segment = new org.andengine.c.c.a_2(interpolateX(i), interpolateY(i), interpolateX(next), interpolateY(next), wallpaperService.p());
            segment.u();
            segments.add(segment);
            c(segment);
        }

        // These offsets, relaid after each, give the rope its first curve.
        control1X -= 10F;
        updateSegments();
        control2X += 40F;
        updateSegments();
    }

    /**
     * Evenly spaced x from baseStartX to endX: i = 0 gives 564.5, i = 12 gives 571.5.
     */
    private float interpolateX(int i) {
        return baseStartX + ((endX - baseStartX) * i) / segmentCount;
    }

    /**
     * Lays the rope segments along the cubic Bezier curve through the start, control and end points.
     */
    final void updateSegments() {
        for (int i = 0; i <= segmentCount; i++) {
            // Weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, summing to 1; e.g. t = 0.5
            // gives 0.125, 0.375, 0.375, 0.125.
            float t = (float) i / segmentCount;
            float u = 1.0F - t;
            float t2 = t * t;
            float u2 = u * u;
            float u3 = u2 * u;
            float t3 = t2 * t;
            float weight1 = u2 * 3F * t;
            float weight2 = u * 3F * t2;
            float x = baseStartX * u3 + control1X * weight1 + control2X * weight2 + endX * t3;
            float y = u3 * startY + weight1 * control1Y + weight2 * control2Y + t3 * endY;
            // Point 0 sets only the first coordinate pair of segment 0, passing its d(), e() back
            // unchanged.
            if (i == 0) {
                org.andengine.c.c.a_2 segment = segments.get(0);
                segment.a(x, y, segment.d(), segment.e());
                continue;
            }
            // Point 1 sets the second coordinate pair of segment 0.
            if (i == 1) {
                org.andengine.c.c.a_2 segment = segments.get(i - 1);
                segment.a(segment.b(), segment.c(), x, y);
                continue;
            }
            // Later points set segment i-1's second pair and take its first pair from segment
            // i-2's d(), e(), so 13 curve points feed 12 segments.
            org.andengine.c.c.a_2 previous = segments.get(i - 2);
            segments.get(i - 1).a(previous.d(), previous.e(), x, y);
        }

    }

    private float interpolateY(int i) {
        return startY + ((endY - startY) * i) / segmentCount;
    }

    public final void applySettings(WallpaperSettings2 settings) {
        // Rewrites speed into 20 to 100 on the same object it stores: 0 becomes 20, 50 becomes 60,
        // 100 stays 100.
        settings.setSpeed((int) (20D + 0.8D * settings.getSpeed()));
        this.settings = settings;
        a(settings.isEnabled());
        // The reset modifier is added whether enabled or not; the looping rope modifier only when
        // enabled.
        a(new KiteResetModifier(this));
        if (settings.isEnabled())
            a(new KiteLoopModifier(this, new KiteRopeModifier(this)));
    }

    /**
     * KiteRopeModifier calls d on kite at every update, so the kite must be attached before that
     * modifier runs; kite is null until then.
     */
    public final void attachKite(c_2 kiteEntity) {
        kite = kiteEntity;
        segments.get(0).c(kiteEntity);
        kiteEntity.c(-kiteEntity.n(), -kiteEntity.o());
    }

    /**
     * Fixed at 12; interpolation and the curve loop divide by it, and the loop visits 13 points.
     */
    private int segmentCount;
    WallpaperSettings2 settings;
    float control1ShiftFrom;
    float control1ShiftTo;
    float control2ShiftFrom;
    float control2ShiftTo;
    c_2 kite;
    float baseStartX;
    float baseStartY;
    float startY;
    float endX;
    float endY;
    float control1X;
    float control1Y;
    float control2X;
    float control2Y;
    private List<org.andengine.c.c.a_2> segments;
}

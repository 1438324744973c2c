/*
 * Animates one bird that drifts with a small random velocity and reacts to touches. Each update
 * adds velocity times elapsed time to n() and o(), may reroll the velocity once per accumulated
 * unit of time, and, while i() is false, may call a(true) on a 5% roll. handleTouch either starts
 * a one-time hide-and-grow effect on a hit or steers the bird toward the touch.
 */
package com.vm.android.harmony.entity;

import static com.vm.android.wallpaper.Gles2WallpaperService.SCREEN_HEIGHT;
import static com.vm.android.wallpaper.Gles2WallpaperService.SCREEN_WIDTH;

import android.opengl.GLES20;

import com.vm.android.harmony.HarmonyWallpaperService;

import org.andengine.c.f.a_2;

public final class Bird extends a_2 {
    /**
     * Random size factor kept so the touch effect can grow from it and BirdScaleModifier can
     * restore it.
     */
    float scale;

    public Bird(HarmonyWallpaperService wallpaperService) {
        super(0.0F, 0.0F, wallpaperService.getTextures().getFlockBirdTexture(), wallpaperService.p());
        velocityX = 0.0F;
        velocityY = 0.0F;
        wanderTimer = 0.0F;
        perchTimer = 0.0F;
        touched = false;
        a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // Random [0,1) times 0.6 plus 0.4 gives 0.4 up to just under 1.0; e.g. 0.5 yields 0.7.
        scale = (float)(Math.random() * 0.6D) + 0.4F;
        g(scale);
        a(5);
        randomizeVelocity();
        b(0);
    }

    /**
     * Each component is uniform in [-20, 20); e.g. a random 0.75 gives 0.75 * 40 - 20 = 10.
     */
    private void randomizeVelocity() {
        velocityX = (float)(Math.random() * 40D - 20D);
        velocityY = (float)(Math.random() * 40D - 20D);
    }

    @Override
    protected final void a(float elapsed) {
        super.a(elapsed);
        // Oversized steps skip movement entirely, so one long gap cannot push the bird a long way
        // at once.
        if (elapsed > 1.0F) {
            return;
        }
        wanderTimer = wanderTimer + elapsed;
        // A 10% roll (random above 0.9) once per accumulated unit decides whether to pick a new
        // velocity.
        if (wanderTimer > 1.0F) {
            wanderTimer = 0.0F;
            if (Math.random() > 0.9D) {
                randomizeVelocity();
                // Keep the bird heading back into the visible area
                if (velocityX < 0.0F && n() < 0.0F || velocityX > 0.0F && n() > SCREEN_WIDTH - e())
                    velocityX = -velocityX;
                if (velocityY < 0.0F && o() < 0.0F || velocityY > 0.0F && o() > SCREEN_HEIGHT - D())
                    velocityY = -velocityY;
            }
        }
        // E.g. velocityX 10 over an elapsed 0.05 moves n() by 0.5.
        b(n() + velocityX * elapsed);
        c(o() + velocityY * elapsed);
        if (!i()) {
            perchTimer = perchTimer + elapsed;
            if (perchTimer > 1.0F) {
                perchTimer = 0.0F;
                if (Math.random() > 0.95D)
                    a(true);
            }
        }
    }

    @Override
    public final void a(boolean visible) {
        super.a(visible);
        if (visible) {
            b(0);
        } else {
            perchTimer = 0.0F;
            touched = false;
            i(1.0F);
        }
    }

    /**
     * Returns true if the touch hits the bird; otherwise turns the bird toward the touch point.
     */
    public final boolean handleTouch(float x, float y) {
        if (!i())
            return false;
        // The hit box is a square of side e() centred on n() + q(), o() + r(); half of e() is used
        // for both axes.
        float halfWidth = e() / 2.0F;
        if (x > (n() + q()) - halfWidth && x < (n() + q()) + halfWidth && y > (o() + r()) - halfWidth && y < (o() + r()) + halfWidth) {
            // Repeated hits while the effect runs start the hide and scale modifiers only once.
            if (!touched) {
                touched = true;
                b(1);
                a(new BirdHideModifier(this));
                a(new BirdScaleModifier(this, scale, scale * 1.5F));
            }
            return true;
        }
        // On a miss the velocity becomes a unit vector toward the touch times (1 - 0.6 * scale) *
        // 40, so smaller birds move faster: scale 0.5 gives 28, scale 1.0 gives 16.
        float dx = x - (n() + q());
        float dy = y - (o() + r());
        float distance = (float)Math.hypot(dx, dy);
        velocityX = (1.0F - scale * 0.6F) * 40F * dx / distance;
        velocityY = (1.0F - scale * 0.6F) * 40F * dy / distance;
        return false;
    }

    @Override
    public final void a_() {
        super.a_();
        b((float)(Math.random() * (SCREEN_WIDTH - e())));
        c((float)(Math.random() * (SCREEN_HEIGHT - D())));
    }

    private float velocityX;
    private float velocityY;
    /**
     * Both timers add elapsed time and reset to zero once they pass 1.0.
     */
    private float wanderTimer;
    private float perchTimer;
    private boolean touched;
}

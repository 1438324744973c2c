/*
 * Builds and animates the wallpaper scene. onSceneCreated creates the sprites from
 * WallpaperTextures, nests the rays, dog, kite and glow under the hills and clouds, sets
 * initialized, and then applies every stored setting. All setters except setSpeedSettings store
 * their settings object and reapply the matching update only once initialized is true, so settings
 * that arrive before creation are picked up by onSceneCreated. Movement comes from modifiers whose
 * durations are derived from distances and setting values. The per-frame update rescales the
 * connecting sprites and now and then launches flyingSprite.
 */
package com.vm.android.harmony;

import static com.vm.android.wallpaper.Gles2WallpaperService.SCREEN_HEIGHT;
import static com.vm.android.wallpaper.Gles2WallpaperService.SCREEN_WIDTH;

import android.graphics.RectF;
import android.opengl.GLES20;

import com.vm.android.harmony.entity.BackgroundChoice;
import com.vm.android.harmony.entity.Bird;
import com.vm.android.harmony.entity.Dog;
import com.vm.android.harmony.entity.KiteController;
import com.vm.android.harmony.preference.BirdSettings;
import com.vm.android.settings.ModeSettings;
import com.vm.android.settings.WallpaperSettings;
import com.vm.android.settings.WallpaperSettings2;
import com.vm.android.animation.AnimationUtils;
import com.vm.android.wallpaper.WallpaperEntityScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.b.c_2;

public final class HarmonyScene extends WallpaperEntityScene implements
        PreferenceKeys {

    /**
     * Each box surrounds the position its sprite is created at in onSceneCreated. farHill starts
     * at (0, 422.5) and may drift up to 50 left and 30 up or down. nearHill starts at (11.5, 338)
     * with 20 either way in x and 15 in y. cloudLeft at (462.5, 286) ranges 17 in x and 10 in y,
     * and cloudRight at (722.5, 0) only up to 13 right and 14 up.
     */
    private static final RectF farHillBounds = new RectF(-50, 392.5F, 0, 452.5F),
            nearHillBounds = new RectF(-8.5F, 323, 31.5F, 353),
            cloudLeftBounds = new RectF(479.5F - 34, 276, 479.5F, 296),
            cloudRightBounds = new RectF(722.5F, 0 - 14, 735.5F,
                    0);

    /**
     * Null until SceneRefreshTask first runs; each run of that task detaches the previous entity
     * before building a new one.
     */
    org.andengine.c.f.e background;

    private org.andengine.c.f.e farHill, nearHill, cloudLeft, cloudRight,
            kite, sunRays, moonRays, moonGlow;
    private Dog dog;
    private KiteController kiteController;
    private List<org.andengine.c.f.e> backgroundSprites = new ArrayList<org.andengine.c.f.e>();
    private List<org.andengine.c.f.a_2> birdSprites = new ArrayList<org.andengine.c.f.a_2>();
    /**
     * Package-visible; launched from the frame update and driven by the two modifiers built in
     * startFlyingMotion.
     */
    org.andengine.c.f.e flyingSprite;
    private c_2 particles;
    /**
     * Null until the flock is first enabled; updateFlockSize grows and trims it to the configured
     * count.
     */
    private List<Bird> birds;
    private WallpaperSettings2 backgroundSetting = new WallpaperSettings2();
    private BirdSettings birdSetting = new BirdSettings();
    private WallpaperSettings2 hillSetting = new WallpaperSettings2();
    private boolean showClouds = true;
    private WallpaperSettings2 dogSetting = new WallpaperSettings2();
    private WallpaperSettings2 speedSetting = new WallpaperSettings2();
    private WallpaperSettings2 kiteSetting = new WallpaperSettings2();
    private WallpaperSettings particleSetting = new WallpaperSettings();
    private WallpaperSettings2 flySetting = new WallpaperSettings2();
    private ModeSettings flockSetting = new ModeSettings((byte) 0);
    /**
     * Compared with currentMode in onSceneCreated; it is assigned before the refresh task is
     * posted because SceneRefreshTask reads lastMode for the texture file name.
     */
    BackgroundChoice lastMode = null;
    private BackgroundChoice currentMode = BackgroundChoice.Day;
    /**
     * Seconds accumulated since the last launch check; reset to 0 each time it passes 2.
     */
    private float flyTimer = 0;

    /**
     * Passes the background enabled flag to each layer's a(), then calls w(), and starts a new
     * drift only when enabled, so a disabled setting schedules nothing.
     */
    private void updateBackgroundLayers() {
        for (final org.andengine.c.f.e sprite : backgroundSprites) {
            sprite.a(backgroundSetting.isEnabled());
            sprite.w();
            if (backgroundSetting.isEnabled()) {
                animateBackground(sprite);
            }
        }
    }

    /**
     * Walks birdSprites in order and gives every sprite a BirdModifierMatcher. While the setting
     * is on, the first getCount() sprites get a(true) and are sent flying, and the rest get
     * a(false). Example: three sprites with a count of 2 fly sprites 0 and 1 and switch off sprite
     * 2; with the setting off all three get false.
     */
    private void updateBirds() {

        int total = 0;
        for (final org.andengine.c.f.a_2 sprite : birdSprites) {
            attachBirdModifier(sprite);
            if (birdSetting.isEnabled() && total < birdSetting.getCount()) {
                sprite.a(true);
                total++;
                flyBirdAway(sprite);
            } else {
                sprite.a(false);
            }
        }
    }

    /**
     * w() runs on all four layers before anything else. Only when the hill setting is on do the
     * hills get new random points. The clouds move only while showClouds holds, with speed factors
     * 0.6 and 0.4 against the hills' 1 and 0.8.
     */
    private void updateHills() {

        farHill.w();
        nearHill.w();
        cloudLeft.w();
        cloudRight.w();
        if (hillSetting.isEnabled()) {
            moveToRandomPoint(farHill, farHillBounds, 1F);
            moveToRandomPoint(nearHill, nearHillBounds, 0.8F);
            updateCloudVisibility();
            if (showClouds) {
                moveToRandomPoint(cloudLeft, cloudLeftBounds, 0.6F);
                moveToRandomPoint(cloudRight, cloudRightBounds, 0.4F);
            }
        }
    }

    /**
     * moonRays and moonGlow, whose frame-update scaling follows the cloud positions, receive the
     * same flag as the two clouds.
     */
    private void updateCloudVisibility() {
        cloudLeft.a(showClouds);
        moonRays.a(showClouds);
        cloudRight.a(showClouds);
        moonGlow.a(showClouds);
    }

    private void updateDogSettings() {
        dog.onSettingsChanged(dogSetting);
    }

    private void updateParticles() {
        particles.b(particleSetting.isEnabled());
    }

    /**
     * A disabled setting only passes false to a(). When the setting is enabled, the listener and
     * motion are set up only if i() is already true; otherwise the launch waits for the frame
     * update.
     */
    private void updateFlyingSprite() {
        if (!flySetting.isEnabled()) {
            flyingSprite.a(false);
        } else if (flyingSprite.i()) {
            attachFlyListener();
            startFlyingMotion();
        }
    }

    /**
     * Grows the list with new Bird objects up to getCount(), then removes from the end back down
     * to that count, and makes sure every remaining bird is attached.
     */
    private void updateFlockSize() {
        if (flockSetting.isEnabled()) {
            if (birds == null) {
                birds = new ArrayList<Bird>(flockSetting.getCount());
            }
            for (int i = birds.size(); i < flockSetting.getCount(); i++) {
                birds.add(new Bird(getHarmonyService()));
            }
            // Example: size 5 and count 3 give i from 1 down to 0, removing index 4 and then index
            // 3, so each index is still valid when it is removed.
            for (int i = birds.size() - flockSetting.getCount() - 1; i >= 0; i--) {
                detachEntities(birds.remove(flockSetting.getCount() + i));
            }
            // attachAndSort runs only when the SpriteMatcher search finds nothing for this bird.
            for (Bird bird : birds) {
                if (!isAttached(bird)) {
                    attachAndSort(bird);
                }
                // Runs for every remaining bird, whether it was attached before or just now.
                bird.a(true);
            }
        } else if (birds != null) {
            // The list itself is kept, so a later enable runs the attach check on the same Bird
            // objects.
            detachEntities(birds.toArray(new Bird[birds.size()]));
        }
    }

    /**
     * SCREEN_WIDTH plus the value of a(0, width), with the width truncated to int first.
     */
    static float randomSpawnX() {
        return SCREEN_WIDTH
                + org.andengine.d.g.a.a(0, (int) SCREEN_WIDTH);
    }

    static float randomBirdY() {
        return org.andengine.d.g.a.a(288.0F, 768.0F);
    }

    private void attachFlyListener() {
        flyingSprite.a(new MeteoriteMatcher(
                this));
    }

    /**
     * The travel is derived from the sprite's current y. targetY is 480 minus o(), and targetX
     * shifts left by c()/d() times that drop. The drop is then turned into a duration by dividing
     * by 0.6 times the fly value. For o() = -100 and a value of 50 that is 580 / 30, about 19.3.
     * setFlySettings keeps the value at 10 or more, so the divisor is at least 6.
     */
    private void startFlyingMotion() {
        if (!flySetting.isEnabled()) {
            return;
        }
        final org.andengine.c.a.g moveModifier;
        final org.andengine.c.a.a moveEndModifier;
        float targetY = 480 - flyingSprite.o();
        float targetX = flyingSprite.n() - flyingSprite.c()
                * targetY / flyingSprite.d();
        targetY = targetY / (flySetting.getValue() * 60f / 100f);
        moveModifier = new MeteoriteMoveModifier(
                this, targetY,
                flyingSprite.n(), targetX, flyingSprite.o());
        moveEndModifier = new MeteoriteEndModifier(
                this, targetY,
                flyingSprite.s());
        // Both modifiers get f() before being handed to the sprite's a().
        moveModifier.f();
        moveEndModifier.f();
        flyingSprite.a(moveModifier);
        flyingSprite.a(moveEndModifier);
    }

    /**
     * Straight-line Euclidean distance between the two points.
     */
    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2)
                + Math.pow(y1 - y2, 2));
    }

    private void attachBirdModifier(final org.andengine.c.f.a_2 sprite) {
        sprite.a(new BirdModifierMatcher(this));
    }

    /**
     * Duration is the horizontal gap divided by 30 plus half the bird speed, so vertical travel
     * never adds time. At speed 100, a 400-unit gap takes 400 / 80 = 5.
     */
    private void moveBird(final org.andengine.c.f.a_2 sprite,
            final float x, final float y) {
        final org.andengine.c.a.g moveModifier;
        float duration = Math.abs(sprite.n() - x);
        duration = duration
                / (30f + birdSetting.getSpeed() * 50f / 100f);
        moveModifier = new BirdMoveModifier(
                this, duration,
                sprite.n(), x, sprite.o(), y, sprite);
        moveModifier.f();
        sprite.a(moveModifier);
    }

    /**
     * The early return for a value of 0 or less keeps the divisor below from being zero or
     * negative. Speed runs from 8 when o() equals SCREEN_HEIGHT to 16 when o() is 0. Time is the x
     * distance left to SCREEN_WIDTH divided by speed times value / 100. Example: o() = 0, value
     * 100 and 200 units left gives 200 / 16 = 12.5.
     */
    void animateBackground(final org.andengine.c.f.e entity) {
        if (backgroundSetting.getValue() <= 0) {
            return;
        }
        float speed = 8 + (SCREEN_HEIGHT - entity.o()) * 8f
                / SCREEN_HEIGHT;
        float time = SCREEN_WIDTH
                - entity.n();
        time = time / (speed * backgroundSetting.getValue() / 100f);
        final org.andengine.c.a.h m = new ResetPositionModifier(
                this, time, entity.n(),
                entity);
        m.f();
        entity.a(m);
    }

    /**
     * Picks a target uniformly inside bounds with Math.random, then divides the straight distance
     * by (1 + 3 * hill value / 100) times speed. Example: a hill value of 200 and speed 0.8 give 7
     * * 0.8 = 5.6, so a 56-unit move takes 10. The bounds and speed go to MeteoriteTrailModifier
     * along with the sprite.
     */
    void moveToRandomPoint(final org.andengine.c.f.e sprite,
            final RectF bounds, float speed) {

        float sourceX = sprite.n(), sourceY = sprite.o();
        float targetX = bounds.left
                + (float) Math.random()
                * (bounds.right - bounds.left);
        float targetY = bounds.top
                + (float) Math.random()
                * (bounds.bottom - bounds.top);
        float time = distance(sourceX, sourceY, targetX, targetY);
        time = time
                / ((1f + 3f * hillSetting.getValue() / 100f) * speed);
        final org.andengine.c.a.g m = new MeteoriteTrailModifier(
                this, time, sourceX, targetX, sourceY,
                targetY, org.andengine.d.h.a.b.a(), sprite,
                bounds, speed);
        m.f();
        sprite.a(m);
    }

    /**
     * The SpriteMatcher tests reference identity, so an equal but distinct object does not count
     * as attached.
     */
    private boolean isAttached(final org.andengine.c.c_2 target) {
        return a(new SpriteMatcher(
                this, target)) != null;
    }

    void flyBirdAway(final org.andengine.c.f.a_2 sprite) {
        // Target x is minus c() with y unchanged, so in moveBird only the horizontal gap sets the
        // duration.
        moveBird(sprite, -sprite.c(), sprite.o());
    }

    HarmonyWallpaperService getHarmonyService() {
        return (HarmonyWallpaperService) getService();
    }

    /**
     * Calls c() and then v() on this scene; used for flock birds here and by SceneRefreshTask for
     * the background.
     */
    void attachAndSort(final org.andengine.c.c_2 child) {
        c(child);
        v();
    }

    public HarmonyScene(HarmonyWallpaperService wallpaperService) {
        super(wallpaperService);
    }

    /**
     * Needs the textures already loaded, since every sprite is built from WallpaperTextures here.
     * The positions given to the hills and clouds are the base values that the frame update
     * subtracts.
     */
    @Override
    public final void onSceneCreated() {
        WallpaperTextures textures = getHarmonyService().getTextures();
        org.andengine.opengl.d.e engine = getService().p();
        farHill = new org.andengine.c.f.e(0, 422.5F, textures.getTexture9(),
                engine);
        dog = new Dog(textures.getDogTexture(),
                getHarmonyService());
        sunRays = new org.andengine.c.f.e(325F, 104F, textures.getTexture14(),
                engine);
        nearHill = new org.andengine.c.f.e(11.5F, 338F, textures.getTexture10(),
                engine);
        moonRays = new org.andengine.c.f.e(337F, -22F, textures.getTexture15(),
                engine);
        cloudLeft = new org.andengine.c.f.e(462.5F, 286F, textures.getTexture11(),
                engine);
        moonGlow = new org.andengine.c.f.e(157, 33.5F, textures.getTexture16(),
                engine);
        cloudRight = new org.andengine.c.f.e(722.5F, 0F, textures.getTexture12(),
                engine);
        kiteController = new KiteController(getHarmonyService());
        kite = new org.andengine.c.f.e(-2.5F, -78F, textures.getTexture0(),
                engine);
        kiteController.attachKite(kite);
        flyingSprite = new org.andengine.c.f.e(864, 288, textures.getTexture13(),
                engine);
        backgroundSprites.add(new org.andengine.c.f.e(756, 192F, textures.getTexture3(),
                engine));
        backgroundSprites.add(new org.andengine.c.f.e(108, 384F, textures.getTexture4(),
                engine));

        
        // Runs exactly once, so birdSprites holds a single sprite.
        for (int i = 0; i <= 0; i++) {
            birdSprites.add(new org.andengine.c.f.a_2(
                    randomSpawnX(),
                    randomBirdY(), textures
                            .getBirdSpriteTexture(),
                            engine));
        }

        // Blends with GL_SRC_ALPHA and GL_ONE, an additive mode, and starts with a(false) until
        // the frame update launches it.
        flyingSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        flyingSprite.a(false);

        final org.andengine.c.b.a.d particleEmitter = new org.andengine.c.b.a.d();
        particles = new c_2(particleEmitter,
                textures.getTexture17(),
                engine);
        particles.a(new org.andengine.c.b.b.a());
        particles.a(new org.andengine.c.b.c.c());
        particles.a(new org.andengine.c.b.c.a(0, 1, 0, 1));
        particles.a(new org.andengine.c.b.c.a(1, 2, 1, 0));

        sunRays.h(sunRays.d() - 1f);
        moonRays.h(moonRays.d() - 1f);
        moonGlow.h(0);

        // Attach order is particles, flyingSprite, the background layers, each hill or cloud with
        // its nested children, and then the bird sprites. The rays, glow, dog and kite controller
        // go under their parent layer, not the scene.
        c(particles);

        c(flyingSprite);
        
        for (final org.andengine.c.f.e sprite : backgroundSprites) {
            c(sprite);
        }

        c(farHill);
        farHill.c(sunRays);
        farHill.c(kiteController);
        
        c(nearHill);
        nearHill.c(dog);
        nearHill.c(moonRays);
        
        c(cloudLeft);
        cloudLeft.c(moonGlow);
        
        c(cloudRight);
        
        for (final org.andengine.c.f.a_2 sprite : birdSprites) {
            // Each bird sprite gets 15 frame durations from a(80, 90) and the frame range (15, 0)
            // before it is attached.
            sprite.a(
                    AnimationUtils.frameDurations(15,
                            org.andengine.d.g.a.a(80, 90)),
                    AnimationUtils.frameRange(15, 0), -1, null);
            c(sprite);
        }

        // Set before the update calls, so setters called from now on reapply at once; settings
        // stored earlier are applied by the calls below.
        initialized = true;
        // The refresh task is posted only on the first creation or when the mode differs, which
        // avoids rebuilding an unchanged background.
        if (lastMode == null || !currentMode.equals(lastMode)) {
            lastMode = currentMode;
            getService().n().a(new SceneRefreshTask(this));
        }
        updateBackgroundLayers();
        updateBirds();
        updateHills();
        updateDogSettings();
        kiteController.applySettings(kiteSetting);
        updateParticles();
        updateFlyingSprite();
        updateFlockSize();
    }

    /**
     * Each scale is (c() + displacement) / c(), with the constants being the creation positions,
     * so unmoved layers give exactly 1. If farHill drifts to x = -20 and nearHill to 21.5, sunRays
     * gets (c() + 20 + 10) / c().
     */
    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);

        // Scale the connecting sprites so they keep spanning the gaps
        // between the moving layers.
        sunRays.e((sunRays.c()
                + (0 - farHill.n()) + (nearHill.n() - 11.5F))
                / sunRays.c());
        sunRays.f((sunRays.d()
                + (farHill.o() - 422.5F)
                + (338F - nearHill.o())) / sunRays.d());
        moonRays.e((moonRays.c()
                + (11.5F - nearHill.n()) + (cloudLeft.n() - 462.5F))
                / moonRays.c());
        moonRays.f((moonRays.d()
                + (nearHill.o() - 338F) + (286F - cloudLeft.o()))
                / moonRays.d());
        moonGlow.e((moonGlow.c() + (cloudLeft.n() - 462.5F) + (722.5F - cloudRight
                .n())) / moonGlow.c());
        moonGlow.f((moonGlow.d() + (286F - cloudLeft.o()) + (cloudRight
                .o() - 0)) / moonGlow.d());

        // Each time more than 2 seconds have accumulated, a launch is tried with probability 0.2,
        // and only when i() is false. The sprite is placed at an x from a(576, 960) and at y =
        // -d().
        if (flySetting.isEnabled()) {
            flyTimer += secondsElapsed;
            if (flyTimer > 2) {
                flyTimer = 0;
                if (!flyingSprite.i() && Math.random() < 0.2) {
                    flyingSprite.b(
                            org.andengine.d.g.a.a(576.0F, 960.0F),
                            -flyingSprite.d());
                    flyingSprite.a(true);
                    flyingSprite.i(1f);
                    startFlyingMotion();
                }
            }
        }
    }

    /**
     * Forwards the point to every bird; does nothing before the flock is first enabled.
     */
    public final void onTouch(float x, float y) {
        if (birds != null) {
            for (Bird bird : birds) {
                bird.handleTouch(x, y);
            }
        }
    }

    public final void setBirdSettings(BirdSettings birdSettings) {
        birdSetting = birdSettings;
        if (initialized) {
            updateBirds();
        }
    }

    public final void setParticleSettings(WallpaperSettings particleSettings) {
        particleSetting = particleSettings;
        if (initialized) {
            updateParticles();
        }
    }

    public final void setFlockSettings(ModeSettings flockSettings) {
        flockSetting = flockSettings;
        if (initialized) {
            updateFlockSize();
        }
    }

    public final void setBackgroundSettings(WallpaperSettings2 backgroundSettings) {
        backgroundSetting = backgroundSettings;
        if (initialized) {
            updateBackgroundLayers();
        }
    }

    /**
     * The flag only goes from true to false, since no shown method sets it back.
     */
    public final void hideClouds() {
        showClouds = false;
        if (initialized) {
            updateCloudVisibility();
        }
    }

    public final void setHillSettings(WallpaperSettings2 hillSettings) {
        hillSetting = hillSettings;
        if (initialized) {
            updateHills();
        }
    }

    public final void setDogSettings(WallpaperSettings2 dogSettings) {
        dogSetting = dogSettings;
        if (initialized) {
            updateDogSettings();
        }
    }

    public final void setKiteSettings(WallpaperSettings2 kiteSettings) {
        kiteSetting = kiteSettings;
        if (initialized) {
            kiteController.applySettings(kiteSetting);
        }
    }

    /**
     * Raises values below 10 to 10 on the passed object itself; unlike the other setters, nothing
     * is reapplied here.
     */
    public final void setSpeedSettings(WallpaperSettings2 speedSettings) {
        speedSetting = speedSettings;
        if (speedSetting.getValue() < 10) {
            speedSetting.setValue(10);
        }
    }

    /**
     * The floor of 10 is applied to the passed object before reapplying, and it keeps
     * startFlyingMotion's divisor at 6 or more.
     */
    public final void setFlySettings(WallpaperSettings2 flySettings) {
        flySetting = flySettings;
        if (flySetting.getValue() < 10) {
            flySetting.setValue(10);
        }
        if (initialized) {
            updateFlyingSprite();
        }
    }

    /**
     * Initialized with the other fields at construction even though it is declared last; false
     * until onSceneCreated.
     */
    private boolean initialized = false;
}

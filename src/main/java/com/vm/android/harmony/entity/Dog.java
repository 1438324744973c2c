/*
 * Runs the dog as a random cycle: standing waits one to three seconds, then barks nine times in
 * ten or turns around; barking ends in standing or a turn; a turn flips facing and runs the dog to
 * the other side's target; the run ends in standing. Callbacks chain these steps when timers or
 * animations finish. Each step first checks settings.isEnabled() and drops to goPassive when off,
 * and the speed setting scales frame delays and run speed.
 */
package com.vm.android.harmony.entity;

import com.vm.android.animation.AnimationUtils;
import com.vm.android.harmony.HarmonyWallpaperService;
import com.vm.android.harmony.PreferenceKeys;
import com.vm.android.settings.WallpaperSettings2;
import com.vm.android.wallpaper.WallpaperScene;

public final class Dog extends WallpaperScene implements PreferenceKeys {

    public Dog(org.andengine.opengl.c.d.e tiledTexture, HarmonyWallpaperService wallpaperService) {
        super(tiledTexture, wallpaperService.p());
        state = DogState.Passive;
        facing = Direction.Left;
        settings = new WallpaperSettings2();
    }

    /**
     * Maps speed linearly to a factor: 0 gives 0.5, 100 gives 1.0, e.g. 50 gives 0.75.
     */
    final float getSpeedFactor() {
        return (0.5F * settings.getSpeed()) / 100F + 0.5F;
    }

    /**
     * Base delay 70 divided by the speed factor, truncated: factor 0.75 gives 93, 1.0 gives 70.
     */
    final long getFrameDelay() {
        return (long)(70F / getSpeedFactor());
    }

    private void addPassiveModifier() {
        a(new DogModifierMatcher(this));
        F();
    }

    /**
     * Every start method falls back here when the setting is off, leaving the state Passive.
     */
    final void goPassive() {
        state = DogState.Passive;
        addPassiveModifier();
        a(false);
    }

    /**
     * Left-facing targets x 66.5 and right-facing 401; since a turn flips facing, each run crosses
     * to the other target.
     */
    final float getTargetX() {
        if (Direction.Left.equals(facing))
            return 66.5F;
        else
            return 401F;
    }

    final void startStanding() {
        if (!settings.isEnabled()) {
            goPassive();
            return;
        }
        state = DogState.Standing;
        b(getTargetX(), o());
        b(Direction.Right.equals(facing));
        F();
        b(9);
        // After a short pause, either bark or turn around
        findHandler().postDelayed(new DogStandingTask(this), (long)(Math.random() * 2000D + 1000D));
    }

    static void startBarking(Dog dog) {
        if (!dog.settings.isEnabled()) {
            dog.goPassive();
            return;
        }
        dog.state = DogState.Barking;
        dog.b(dog.getTargetX(), dog.o());
        dog.b(Direction.Right.equals(dog.facing));
        dog.F();
        // Loop count is 1, 2 or 3: random [0,1) times 3 plus 1, truncated.
        int loops = (int)(Math.random() * 3D + 1.0D);
        dog.a(AnimationUtils.loopFrameDurations(3, dog.getFrameDelay() * 2L), AnimationUtils.frameRange(3, 9), loops,
                new DogBarkListener(dog));
    }

    static void startTurningAround(Dog dog) {
        if (!dog.settings.isEnabled()) {
            dog.goPassive();
            return;
        }
        dog.state = DogState.TurningAround;
        dog.b(dog.getTargetX(), dog.o());
        dog.b(Direction.Right.equals(dog.facing));
        // Facing flips before the turn animation, so the run that follows heads to the new side's
        // target.
        dog.facing = Direction.Left.equals(dog.facing) ? Direction.Right : Direction.Left;
        dog.a(AnimationUtils.frameDurations(4, dog.getFrameDelay() * 2L), 12, 15, 0, new DogTurnListener(dog));
    }

    static void startRunning(Dog dog) {
        if (!dog.settings.isEnabled()) {
            dog.goPassive();
            return;
        }
        dog.state = DogState.Running;
        dog.b(Direction.Left.equals(dog.facing));
        float targetX = dog.getTargetX();
        // Distance over factor times 100; e.g. from 401 to 66.5 at factor 0.75 takes 334.5 / 75 =
        // 4.46.
        float duration = Math.abs(dog.n() - targetX) / (dog.getSpeedFactor() * 100F);
        org.andengine.c.a.h runModifier = new DogRunModifier(dog, duration, dog.n(), targetX);
        runModifier.f();
        dog.a(runModifier);
    }

    /**
     * The cycle restarts only from Passive, so a dog mid-step keeps going; disabling sends it
     * passive at once.
     */
    public final void onSettingsChanged(WallpaperSettings2 settings) {
        this.settings = settings;
        a(settings.isEnabled());
        if (settings.isEnabled()) {
            if (DogState.Passive.equals(state))
                startStanding();
        } else {
            goPassive();
        }
    }

    /**
     * Each start method sets this; onSettingsChanged reads it to decide whether to restart.
     */
    DogState state;
    Direction facing;
    WallpaperSettings2 settings;
}

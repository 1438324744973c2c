/*
 * Moves the dog between two x values over the given duration; on finish it calls F() and returns
 * the dog to standing, and the frame delay is read each time the hook runs, so speed changes
 * apply. Its "dogModifier" name is what DogModifierMatcher looks for.
 */
package com.vm.android.harmony.entity;

import com.vm.android.animation.AnimationUtils;

import org.andengine.c.c_2;

final class DogRunModifier extends org.andengine.c.a.h {
    final Dog dog;

    DogRunModifier(Dog dog, float duration, float fromX, float toX) {
        this.dog = dog;
        super(duration, fromX, toX);
    }

    @Override
    protected final void a(Object o) {
        super.a((c_2) o);
        dog.F();
        dog.startStanding();
    }

    @Override
    protected final void b_(Object o) {
        super.b_((c_2) o);
        // Loop the running frames for as long as the dog moves
        dog.a(AnimationUtils.frameDurations(9, dog.getFrameDelay()), 0, 8, -1, null);
    }

    @Override
    public final String toString() {
        return "dogModifier";
    }
}

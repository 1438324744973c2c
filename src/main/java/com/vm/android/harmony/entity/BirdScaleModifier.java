/*
 * Changes a value from one float to another, then on finish calls g with the bird's original
 * scale, not the end value.
 */
package com.vm.android.harmony.entity;

import org.andengine.c.c_2;

final class BirdScaleModifier extends org.andengine.c.a.i {
    final Bird bird;

    BirdScaleModifier(Bird bird, float from, float to) {
        this.bird = bird;
        super(from, to);
    }

    @Override
    protected final void a(Object o) {
        super.a((c_2) o);
        bird.g(bird.scale);
    }
}

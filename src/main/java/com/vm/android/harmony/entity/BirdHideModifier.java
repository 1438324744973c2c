/*
 * Runs a constant 1.0-to-1.0 modifier and, when it finishes, calls a(false) on the bird it was
 * built for.
 */
package com.vm.android.harmony.entity;

import org.andengine.c.c_2;

final class BirdHideModifier extends org.andengine.c.a.a {
    final Bird bird;

    BirdHideModifier(Bird bird) {
        this.bird = bird;
        super(1.0F, 1.0F);
    }

    @Override
    protected final void a(Object o) {
        super.a((c_2) o);
        bird.a(false);
    }
}

/*
 * Matches modifiers whose toString is "dogModifier", the name DogRunModifier returns, so Dog can
 * find them.
 */
package com.vm.android.harmony.entity;

final class DogModifierMatcher implements org.andengine.c.a.e {
    final Dog dog;

    DogModifierMatcher(Dog dog) {
        this.dog = dog;
    }

    @Override
    public final boolean a(Object o) {
        return "dogModifier".equals(((org.andengine.d.h.e) o).toString());
    }
}

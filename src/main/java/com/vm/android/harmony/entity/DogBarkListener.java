/*
 * When barking finishes, returns the dog to standing nine times in ten, otherwise starts a turn
 * around.
 */
package com.vm.android.harmony.entity;

final class DogBarkListener implements org.andengine.c.f.b {
    final Dog dog;

    DogBarkListener(Dog dog) {
        this.dog = dog;
    }

    @Override
    public final void a() {
        if (Math.random() < 0.9) {
            dog.startStanding();
            return;
        }
        Dog.startTurningAround(dog);
    }
}

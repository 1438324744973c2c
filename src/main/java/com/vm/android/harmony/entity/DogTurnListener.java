/*
 * After the turn animation ends, sends the dog running toward its new side.
 */
package com.vm.android.harmony.entity;

final class DogTurnListener implements org.andengine.c.f.b {
    final Dog dog;

    DogTurnListener(Dog dog) {
        this.dog = dog;
    }

    @Override
    public final void a() {
        Dog.startRunning(dog);
    }
}

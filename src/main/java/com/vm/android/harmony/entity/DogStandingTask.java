/*
 * Runs after the standing pause, starting a bark nine times in ten and a turn around otherwise.
 */
package com.vm.android.harmony.entity;

final class DogStandingTask implements Runnable {
    final Dog dog;

    DogStandingTask(Dog dog) {
        this.dog = dog;
    }

    @Override
    public final void run() {
        if (Math.random() < 0.9) {
            Dog.startBarking(dog);
            return;
        }
        Dog.startTurningAround(dog);
    }
}

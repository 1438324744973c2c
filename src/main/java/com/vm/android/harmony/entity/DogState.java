/*
 * Steps of the dog's cycle; only Passive lets onSettingsChanged restart it.
 */
package com.vm.android.harmony.entity;

public enum DogState {
    Passive,
    Standing,
    Barking,
    Running,
    TurningAround
}

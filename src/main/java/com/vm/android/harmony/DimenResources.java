/*
 * Holds two fixed integer resource identifiers as static constants for lookup elsewhere.
 */
package com.vm.android.harmony;

public final class DimenResources {
    public static final int firstDimen;
    public static final int secondDimen;

    static {
        firstDimen = 2131165185;
        secondDimen = 2131165186;
    }
}

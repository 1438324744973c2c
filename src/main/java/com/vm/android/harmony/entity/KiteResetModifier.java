/*
 * Sets the rope start back, recomputes both control points from it, then rebuilds the segments.
 */
package com.vm.android.harmony.entity;

/**
 * Puts the rope start back and the kite upright when the kite settings change. It has no duration,
 * so it acts on the first update.
 */
final class KiteResetModifier extends org.andengine.d.h.e {
    final KiteController controller;

    KiteResetModifier(KiteController controller) {
        this.controller = controller;
        super(0.0F);
    }

    @Override
    protected final void a(Object o) {
        controller.startY = controller.baseStartY;
        // The control points lie one third and two thirds of the way from startY to endY: startY 0
        // and endY 300 give 100 and 200.
        controller.control1Y = controller.startY + (controller.endY - controller.startY) / 3.0F;
        controller.control2Y = controller.startY + (controller.endY - controller.startY) * 2.0F / 3.0F;
        controller.updateSegments();
        controller.kite.d(0.0F);
    }
}

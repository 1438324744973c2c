/*
 * Animates the kite rope by turning two changing values into control x offsets: the first moves
 * control point 1, the second control point 2, and the start y follows the first. Each update
 * places the control y values at thirds between start and end, relays the segments and calls d on
 * the kite with the same shift. Each call to b flips reversed first, so passes alternate between
 * direct and mirrored offsets.
 */
package com.vm.android.harmony.entity;

final class KiteRopeModifier extends org.andengine.c.a.b {
    final KiteController controller;
    private boolean reversed = false;

    public KiteRopeModifier(KiteController controller) {
        this.controller = controller;
        // Duration is 5 divided by speed / 100: speed 100 gives 5, speed 20 gives 25.
        super(5.0F / (controller.settings.getSpeed() / 100.0F), controller.control1ShiftFrom, controller.control1ShiftTo,
                controller.control2ShiftFrom, controller.control2ShiftTo);
    }

    // Moves the rope's control points and tilts the kite to match
    private void updateRope(float valueA, float valueB) {
        // Reversed, the raw values are used directly as offsets from baseStartX and endX.
        if (reversed) {
            controller.control1X = controller.baseStartX + valueA;
            controller.control2X = controller.endX + valueB;
        } else {
            // Otherwise offsets run backward from the To end: value 0 gives control1X = baseStartX
            // - 20, value -20 gives baseStartX.
            controller.control1X = controller.baseStartX + controller.control1ShiftTo - (valueA - controller.control1ShiftFrom);
            controller.control2X = controller.endX + controller.control2ShiftTo - (valueB - controller.control2ShiftFrom);
        }
        // shift is 0 at control 1's To offset; e.g. control1X = baseStartX gives -20 - 0 - 0 =
        // -20, moving startY to 314.5.
        float shift = controller.control1ShiftTo - controller.control1ShiftFrom - (controller.control1X - controller.baseStartX);
        controller.startY = controller.baseStartY + shift;
        // Control y values track the moved start at a third and two thirds of the way to endY.
        controller.control1Y = controller.startY + (controller.endY - controller.startY) / 3.0F;
        controller.control2Y = controller.startY + (controller.endY - controller.startY) * 2.0F / 3.0F;
        controller.updateSegments();
        controller.kite.d(shift);
    }

    @Override
    protected final void a_(Object o, float valueA, float valueB) {
        updateRope(valueA, valueB);
    }

    @Override
    protected final void b(Object o, float valueA, float valueB) {
        reversed = !reversed;
        updateRope(valueA, valueB);
    }

    @Override
    public final String toString() {
        return "kiteRopeModifier";
    }
}

/*
 * The two facing directions Dog uses to pick its target x.
 */
package com.vm.android.harmony.entity;

enum Direction {
    Left, Right;
}

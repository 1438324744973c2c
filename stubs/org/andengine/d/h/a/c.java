package org.andengine.d.h.a;

/** Stand-in for the engine's easing: maps progress 0..1 to eased progress 0..1. */
public interface c {
	float a(float progress);
}

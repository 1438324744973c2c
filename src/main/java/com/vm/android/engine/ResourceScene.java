/*
 * Passes the engine options unchanged to the superclass constructor and adds nothing else.
 */
package com.vm.android.engine;

/** The engine whose resource reload a subclass can hold back or let through. */
public class ResourceScene extends org.andengine.b.a_2 {
	public ResourceScene(org.andengine.b.c.b pEngineOptions) {
		super(pEngineOptions);
	}
}

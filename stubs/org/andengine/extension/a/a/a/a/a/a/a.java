package org.andengine.extension.a.a.a.a.a.a;

/** Stand-in for the engine's texture pack parse exception. */
public class a extends Exception {
	public a(Throwable cause) {
		super(cause);
	}
}

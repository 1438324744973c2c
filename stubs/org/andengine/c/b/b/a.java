package org.andengine.c.b.b;

/** Stand-in for the engine's particle initializer: a random drift of up to 20 units a second. */
public class a {
	public void apply(org.andengine.c.b.c_2.Particle particle) {
		particle.velocityX = org.andengine.d.g.a.a(-20f, 20f);
		particle.velocityY = org.andengine.d.g.a.a(-20f, 20f);
	}
}

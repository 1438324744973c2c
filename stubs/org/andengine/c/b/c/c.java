package org.andengine.c.b.c;

/** Stand-in for the engine's particle mover: moves a particle by its velocity. */
public class c {
	public void apply(org.andengine.c.b.c_2.Particle particle, float secondsElapsed) {
		particle.b(particle.n() + particle.velocityX * secondsElapsed,
				particle.o() + particle.velocityY * secondsElapsed);
	}
}

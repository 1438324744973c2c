package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's particle system (no renderer): while switched on it spawns two
 * particles a second at its emitter, gives each its initial values, applies the modifiers over
 * its life, and drops it when the longest alpha span has passed.
 */
public class c_2 extends org.andengine.c.c_2 {
	private static final float SPAWN_INTERVAL = 0.5f;
	private static final int MAX_PARTICLES = 20;

	/** One particle: a sprite with an age and a velocity. */
	public static final class Particle extends org.andengine.c.f.e {
		public float age;
		public float velocityX;
		public float velocityY;

		Particle(float x, float y, org.andengine.opengl.c.d.d region) {
			super(x, y, region, null);
		}
	}

	private final org.andengine.c.b.a.d emitter;
	private final org.andengine.opengl.c.d.d region;
	private final List<org.andengine.c.b.b.a> initializers = new ArrayList<org.andengine.c.b.b.a>();
	private final List<org.andengine.c.b.c.c> movers = new ArrayList<org.andengine.c.b.c.c>();
	private final List<org.andengine.c.b.c.a> fades = new ArrayList<org.andengine.c.b.c.a>();
	private final List<Particle> particles = new ArrayList<Particle>();
	private boolean on = true;
	private float spawnTimer;

	public c_2(org.andengine.c.b.a.d emitter, org.andengine.opengl.c.d.d region,
			org.andengine.opengl.d.e bufferManager) {
		super(0, 0);
		this.emitter = emitter;
		this.region = region;
	}

	public void a(org.andengine.c.b.b.a initializer) {
		initializers.add(initializer);
	}

	public void a(org.andengine.c.b.c.c modifier) {
		movers.add(modifier);
	}

	public void a(org.andengine.c.b.c.a modifier) {
		fades.add(modifier);
	}

	// switch spawning on or off
	public void b(boolean on) {
		this.on = on;
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		// With no alpha span added, the lifetime is 0, so a particle is dropped on the first
		// update after it spawns. AndEngine keeps a particle until the expire time an initializer
		// gives it, or for good if none does.
		float lifetime = 0;
		for (org.andengine.c.b.c.a fade : fades) {
			lifetime = Math.max(lifetime, fade.toTime);
		}
		for (Particle particle : new ArrayList<Particle>(particles)) {
			particle.age += secondsElapsed;
			if (particle.age >= lifetime) {
				particles.remove(particle);
				d(particle);
				continue;
			}
			for (org.andengine.c.b.c.c mover : movers) {
				mover.apply(particle, secondsElapsed);
			}
			for (org.andengine.c.b.c.a fade : fades) {
				fade.apply(particle);
			}
		}
		spawnTimer = on ? spawnTimer + secondsElapsed : 0;
		while (spawnTimer >= SPAWN_INTERVAL) {
			spawnTimer -= SPAWN_INTERVAL;
			if (particles.size() < MAX_PARTICLES) {
				Particle particle = new Particle(emitter.spawnX(), emitter.spawnY(), region);
				for (org.andengine.c.b.b.a initializer : initializers) {
					initializer.apply(particle);
				}
				particles.add(particle);
				c(particle);
			}
		}
	}
}

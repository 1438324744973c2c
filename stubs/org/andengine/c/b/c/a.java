package org.andengine.c.b.c;

/** Stand-in for the engine's particle alpha span: from one alpha to another between two ages. */
public class a {
	final float fromTime;
	public final float toTime;
	final float fromAlpha;
	final float toAlpha;

	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	public void apply(org.andengine.c.b.c_2.Particle particle) {
		if (particle.age >= fromTime && particle.age < toTime) {
			particle.i(fromAlpha + (toAlpha - fromAlpha) * (particle.age - fromTime) / (toTime - fromTime));
		}
	}
}

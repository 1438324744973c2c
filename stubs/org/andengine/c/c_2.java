package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the engine's entity (no renderer, nothing is drawn): position, rotation, scale,
 * alpha, colour, visibility, z-index, children and modifiers, advanced by update.
 */
public class c_2 {
	private float x;
	private float y;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	protected float scaleX = 1;
	protected float scaleY = 1;
	protected float scaleCenterX;
	protected float scaleCenterY;
	private float alpha = 1;
	private boolean visible = true;
	private int zIndex;
	private int blendSource;
	private int blendDestination;
	private org.andengine.d.d.a color = org.andengine.d.d.a.c;
	private c_2 parent;
	private final List<c_2> children = new ArrayList<c_2>();
	private final List<org.andengine.d.h.e> modifiers = new ArrayList<org.andengine.d.h.e>();

	public c_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// parent
	public c_2 k() {
		return parent;
	}

	// x and y, relative to the parent
	public float n() {
		return x;
	}

	public float o() {
		return y;
	}

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(float x) {
		this.x = x;
	}

	public void c(float y) {
		this.y = y;
	}

	// rotation centre, relative to the entity
	public void c(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	// rotation in degrees
	public void d(float rotation) {
		this.rotation = rotation;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean i() {
		return visible;
	}

	// attach a child
	public void c(c_2 child) {
		// Unlike AndEngine, which throws IllegalStateException for a child that already has a
		// parent, this attaches it without a check, and a former parent still lists it.
		child.parent = this;
		children.add(child);
	}

	// detach a child
	public boolean d(c_2 child) {
		if (!children.remove(child)) {
			return false;
		}
		child.parent = null;
		return true;
	}

	// first child that the matcher accepts, or null
	public c_2 a(e_2 matcher) {
		for (c_2 child : new ArrayList<c_2>(children)) {
			if (matcher.a(child)) {
				return child;
			}
		}
		return null;
	}

	// sort the children by z-index, keeping the order of equal ones
	public void v() {
		children.sort(Comparator.comparingInt(child -> child.zIndex));
	}

	public void a(int zIndex) {
		this.zIndex = zIndex;
	}

	public void a(int blendSource, int blendDestination) {
		this.blendSource = blendSource;
		this.blendDestination = blendDestination;
	}

	public void a(org.andengine.d.d.a color) {
		this.color = color;
	}

	public void i(float alpha) {
		this.alpha = alpha;
	}

	public float s() {
		return alpha;
	}

	public void g(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void e(float scaleX) {
		this.scaleX = scaleX;
	}

	public void f(float scaleY) {
		this.scaleY = scaleY;
	}

	public void h(float scaleCenterY) {
		this.scaleCenterY = scaleCenterY;
	}

	// register a modifier
	public void a(org.andengine.d.h.e modifier) {
		modifiers.add(modifier);
	}

	// unregister the modifiers that the matcher accepts
	public void a(org.andengine.c.a.e matcher) {
		modifiers.removeIf(matcher::a);
	}

	// clear the modifiers
	public void w() {
		modifiers.clear();
	}

	// dispose
	public void A() {
		modifiers.clear();
		for (c_2 child : children) {
			child.parent = null;
		}
		children.clear();
	}

	// reset
	public void a_() {
		visible = true;
		alpha = 1;
		scaleX = 1;
		scaleY = 1;
		rotation = 0;
		modifiers.clear();
	}

	/** Advances the modifiers, then the children, by the elapsed seconds. */
	protected void a(float secondsElapsed) {
		for (org.andengine.d.h.e modifier : new ArrayList<org.andengine.d.h.e>(modifiers)) {
			if (modifiers.contains(modifier) && modifier.a(secondsElapsed, this)) {
				modifiers.remove(modifier);
			}
		}
		for (c_2 child : new ArrayList<c_2>(children)) {
			child.a(secondsElapsed);
		}
	}

	/** Entry for the engine's update loop. */
	public final void update(float secondsElapsed) {
		a(secondsElapsed);
	}
}

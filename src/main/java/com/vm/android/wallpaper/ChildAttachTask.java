/*
 * When run, hands each stored entity, in array order, to the owner scene's d method.
 */
package com.vm.android.wallpaper;

import org.andengine.c.c_2;

final class ChildAttachTask implements Runnable 
{
	final WallpaperEntityScene owner;
	final c_2[] entities;

	ChildAttachTask(WallpaperEntityScene owner, c_2[] entities) {
		this.owner = owner;
		this.entities = entities;
	}

	@Override
	public final void run() {
		for (c_2 entity : entities) {
			owner.d(entity);
		}
	}
}

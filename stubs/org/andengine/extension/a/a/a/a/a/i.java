package org.andengine.extension.a.a.a.a.a;

import android.util.SparseArray;

/** Stand-in for the engine's texture pack regions, by id. */
public class i {
	private final SparseArray<j> regions;

	i(SparseArray<j> regions) {
		this.regions = regions;
	}

	public j a(int id) {
		return regions.get(id);
	}
}

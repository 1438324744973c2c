/*
 * Runs the full or lite wallpaper at a chosen size through a fixed series of host events. It
 * prints its state after the start, after a run, after a tap at the centre, after a swipe to the
 * last page, and after a hide and show. Each print gives the camera, the saved settings, the
 * licence state and the entity tree under the scene, labelled by the fields that hold each entity.
 * Nothing is asserted.
 */
package com.vm.android.harmony;

import android.app.WallpaperManager;
import android.content.Context;

import com.vm.android.license.LicenseManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.andengine.c.c_2;
import org.robolectric.util.ReflectionHelpers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper in its host and prints what the project holds at each step. Properties:
 * edition (full or lite), width, height, seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void start() {
		boolean lite = "lite".equals(System.getProperty("edition"));
		int width = Integer.getInteger("width", 1080);
		int height = Integer.getInteger("height", 1920);
		// Missing or non-numeric properties take the defaults, so 5 seconds gives 5000 ms.
		long millis = 1000L * Integer.getInteger("seconds", 5);
		WallpaperHost host = new WallpaperHost(
				lite ? HarmonyWallpaperServiceLite.class : HarmonyWallpaperService.class, width, height);
		print(host, "started " + host.service.getClass().getSimpleName() + " on " + width + "x" + height);
		host.run(millis);
		print(host, "after " + millis + " ms");
		// With the default size the tap lands at 540,960.
		host.engine.onCommand(WallpaperManager.COMMAND_TAP, width / 2, height / 2, 0, null, false);
		host.run(100);
		print(host, "after a tap at " + width / 2 + "," + height / 2);
		// An x step of 0.25 makes five pages, 0 to 1, and offset 1 is the last of them. Nothing is
		// run afterwards, so the print shows only what the call itself changed.
		host.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, -width, 0);
		print(host, "after offset 1.0");
		host.engine.onVisibilityChanged(false);
		host.run(millis);
		host.engine.onVisibilityChanged(true);
		host.run(millis);
		print(host, "after pause and resume");
	}

	private static void print(WallpaperHost host, String step) {
		System.out.println("== " + step);
		System.out.printf("camera: x=%.1f y=%.1f w=%.1f h=%.1f%n", host.camera().a(), host.camera().c(),
				host.camera().e(), host.camera().f());
		System.out.println("settings: " + host.service.getSharedPreferences(
				host.service.getString(StringIds.preferencesName), Context.MODE_PRIVATE).getAll());
		System.out.println("licensed: " + LicenseManager.isLicensed());
		// Keyed by identity, so entities that are equal still get names of their own.
		Map<Object, String> names = new IdentityHashMap<Object, String>();
		name(host.scene(), names);
		print(host.scene(), "", names);
	}

	/** Names the entities after the project's fields that hold them. */
	private static void name(Object owner, Map<Object, String> names) {
		for (Field field : owner.getClass().getDeclaredFields()) {
			Object value = Modifier.isStatic(field.getModifiers()) ? null
					: ReflectionHelpers.getField(owner, field.getName());
			// A List field names each element with its index, as items[2]. Any other value is
			// checked on its own, including the null given for a static field.
			List<?> values = value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value);
			for (int i = 0; i < values.size(); i++) {
				// The first field found keeps the name, and this check also stops the walk from
				// going round a cycle of references.
				if (values.get(i) instanceof c_2 && !names.containsKey(values.get(i))) {
					names.put(values.get(i), field.getName() + (value instanceof List ? "[" + i + "]" : ""));
					// Only classes under com.vm are searched for further fields.
					if (values.get(i).getClass().getName().startsWith("com.vm")) {
						name(values.get(i), names);
					}
				}
			}
		}
	}

	private static void print(c_2 entity, String indent, Map<Object, String> names) {
		// Depth first, with each level indented two more spaces; an entity held by no field shows
		// as -.
		for (c_2 child : WallpaperHost.children(entity)) {
			System.out.printf("%s%s (%s) at %.1f,%.1f %s%n", indent, names.getOrDefault(child, "-"),
					child.getClass().getSimpleName(), child.n(), child.o(), child.i() ? "visible" : "hidden");
			print(child, indent + "  ", names);
		}
	}
}

/*
 * Runs the live wallpaper under Robolectric through WallpaperHost and reads private scene fields
 * by name through reflection. It checks layers and motion, taps, camera fitting, texture reload,
 * the licence check, the Lite edition and the tiled regions.
 */
package com.vm.android.harmony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.vm.android.harmony.entity.Bird;
import com.vm.android.license.LicenseManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	static SharedPreferences preferences() {
		Context context = RuntimeEnvironment.getApplication();
		// Opens the app's own preferences file, named by a string resource, so tests can seed
		// settings before a host starts and read what it wrote.
		return context.getSharedPreferences(context.getString(StringIds.preferencesName), Context.MODE_PRIVATE);
	}

	static <T> T field(Object owner, String name) {
		// The generic return lets a caller assign the field to any type without a cast; a wrong
		// type fails with ClassCastException at that assignment.
		return ReflectionHelpers.getField(owner, name);
	}

	private static boolean texturesLoaded(WallpaperHost host) {
		return host.service.getTextures().getTexture0().c().isLoaded();
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(log -> log.msg.contains(message));
	}

	@Test
	public void sceneIsPopulatedAndAnimates() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		HarmonyScene scene = host.scene();
		assertTrue(host.service.o());
		host.run(100);
		List<c_2> layers = WallpaperHost.children(scene);
		for (String name : new String[] { "background", "farHill", "nearHill", "cloudLeft", "cloudRight",
				"flyingSprite", "particles" }) {
			assertTrue(name, layers.contains(field(scene, name)));
		}
		assertEquals(-1, layers.indexOf(null));
		c_2 layer = ((List<c_2>) field(scene, "backgroundSprites")).get(0);
		c_2 birdSprite = ((List<c_2>) field(scene, "birdSprites")).get(0);
		c_2 farHill = field(scene, "farHill");
		Object dog = field(scene, "dog");
		// This is the sixth rope segment; its n() value at the start is compared with its value at
		// the end to show that the rope moved.
		c_2 rope = ((List<c_2>) field(field(scene, "kiteController"), "segments")).get(5);
		float ropeX = rope.n();
		List<Float> layerX = new ArrayList<Float>();
		List<Float> birdX = new ArrayList<Float>();
		Set<String> dogStates = new HashSet<String>();
		boolean launched = false;
		// Each of the 360 steps runs the host for 500 and takes a sample, so a restart or state
		// change anywhere in the run is caught.
		for (int i = 0; i < 360; i++) {
			host.run(500);
			layerX.add(layer.n());
			birdX.add(birdSprite.n());
			dogStates.add(field(dog, "state").toString());
			launched |= ((c_2) field(scene, "flyingSprite")).i();
			// This is checked on every step, not just at the end: farHill's n() must stay within
			// -50..0 and its o() within 392.5..452.5.
			assertTrue(farHill.n() >= -50 && farHill.n() <= 0 && farHill.o() >= 392.5f && farHill.o() <= 452.5f);
		}
		// The background layer must show a drop in n() of more than 300 between two samples, and
		// the bird a rise of more than 300.
		assertTrue(restarted(layerX, 1) && restarted(birdX, -1));
		assertTrue(dogStates.toString(), dogStates.containsAll(List.of("Standing", "Barking", "TurningAround", "Running")));
		assertTrue(launched);
		assertTrue(ropeX != rope.n());
	}

	// a jump against the direction of travel: the sprite was put back to its start
	private static boolean restarted(List<Float> xs, int sign) {
		// Only neighbouring samples are compared, with the sign setting the direction. With sign
		// 1, the samples 100, 250, -100 give 350 > 300 and return true; fewer than two samples
		// give false.
		for (int i = 1; i < xs.size(); i++) {
			if ((xs.get(i - 1) - xs.get(i)) * sign > 300) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tapReachesTheFlock() {
		preferences().edit().putString(PreferenceKeys.modeKey, "3").commit();
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		host.run(100);
		List<Bird> birds = new ArrayList<Bird>();
		for (c_2 child : WallpaperHost.children(host.scene())) {
			if (child instanceof Bird) {
				birds.add((Bird) child);
			}
		}
		assertEquals(3, birds.size());
		Bird hit = birds.get(0);
		Bird missed = birds.get(1);
		// The second bird gets b(-1000f, -1000f) before the tap; afterwards only its velocity
		// fields are checked, and both must be positive.
		missed.b(-1000f, -1000f);
		float width = hit.e();
		float sceneX = hit.n() + hit.q();
		// The tap below converts scene units to pixels as (scene - camera) * 2: a sceneX of 300
		// with camera.a() at 270 gives pixel 60.
		float sceneY = hit.o() + hit.r();
		// portrait 1080x1920: one pixel is half a scene unit
		host.engine.onCommand(WallpaperManager.COMMAND_TAP, (int) ((sceneX - host.camera().a()) * 2),
				(int) ((sceneY - host.camera().c()) * 2), 0, null, false);
		assertTrue((float) field(missed, "velocityX") > 0 && (float) field(missed, "velocityY") > 0);
		host.run(500);
		// e() must exceed its value from before the tap after a run of 500, and i() must be false
		// after a further 600.
		assertTrue(hit.e() > width);
		host.run(600);
		assertFalse(hit.i());
	}

	@Test
	public void sceneFitsTheDisplayAndFollowsTheOffset() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		// The start values fit a 1080 by 960 scene shown through a 540 by 960 window, with x at
		// half of the 540 spare width.
		assertCamera(host, 270, 0, 540, 960);
		// Offsets 0, 1 and 0.5 give x = offset * 540, that is 0, 540 and 270.
		host.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertCamera(host, 0, 0, 540, 960);
		host.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		assertCamera(host, 540, 0, 540, 960);
		host.engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 0, 0);
		assertCamera(host, 270, 0, 540, 960);
		host.engine.onSurfaceChanged(host.engine.getSurfaceHolder(), 0, 1920, 1080);
		// In landscape the camera takes the full 1080 width and a height of 1080 * 1080 / 1920 =
		// 607.5, centred at y = (960 - 607.5) / 2 = 176.25.
		assertCamera(host, 0, 176.25f, 1080, 607.5f);
		host.engine.onSurfaceChanged(host.engine.getSurfaceHolder(), 0, 1000, 1000);
		// A square surface gives a 1080 square, so y = (960 - 1080) / 2 = -60.
		assertCamera(host, 0, -60, 1080, 1080);
		host.engine.onSurfaceChanged(host.engine.getSurfaceHolder(), 0, 1080, 1920);
		preferences().edit().putString(com.vm.android.wallpaper.PreferenceKeys.KEY_CENTER_IMAGE, "false").commit();
		host.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		// With center image off, offset 1 leaves x at the centred 270.
		assertCamera(host, 270, 0, 540, 960);

		WallpaperHost lite = new WallpaperHost(HarmonyWallpaperServiceLite.class, 1080, 1920);
		assertCamera(lite, 54, 0, 540, 960);
		lite.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		assertCamera(lite, 54, 0, 540, 960);
	}

	private static void assertCamera(WallpaperHost host, float x, float y, float width, float height) {
		org.andengine.b.a.a_2 camera = host.camera();
		assertEquals(x, camera.a(), 0.01f);
		assertEquals(y, camera.c(), 0.01f);
		assertEquals(width, camera.e(), 0.01f);
		assertEquals(height, camera.f(), 0.01f);
	}

	@Test
	public void releasedResourcesReloadOnResume() {
		// Release-resources is stored as false before the host starts, so hiding must unload
		// texture 0 and showing must reload it and log the marker.
		preferences().edit().putString(com.vm.android.wallpaper.PreferenceKeys.KEY_RELEASE_RESOURCES, "false").commit();
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		int layers = WallpaperHost.children(host.scene()).size();
		host.engine.onVisibilityChanged(false);
		assertFalse(texturesLoaded(host));
		host.engine.onVisibilityChanged(true);
		assertTrue(texturesLoaded(host) && logged("onReloadResources[marked_not_loaded]"));
		// The child count must match after the reload, so reloading adds no duplicate layers.
		assertEquals(layers, WallpaperHost.children(host.scene()).size());
	}

	@Test
	public void keptResourcesReloadOnlyOnAPreviewSwitch() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		// With the stored default, hiding keeps the textures loaded, and showing logs neither a
		// reload nor a release.
		host.engine.onVisibilityChanged(false);
		assertTrue(texturesLoaded(host));
		host.engine.onVisibilityChanged(true);
		assertFalse(logged("onReloadResources") || logged("[release_resources]"));
		// Switching to preview makes the next hide and show cycle log the release and reload
		// markers, and it ends with the textures loaded.
		host.setPreview(true);
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		assertTrue(logged("onResume[release_resources]") && logged("onReloadResources[marked_not_loaded]"));
		assertTrue(texturesLoaded(host));
	}

	@Test
	public void fullEditionChecksTheLicenceAndIsRefused() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		assertNotNull(field(host.service, "licenseManager"));
		assertFalse(LicenseManager.isLicensed());
	}

	@Test
	public void liteHasFixedSettings() {
		WallpaperHost lite = new WallpaperHost(HarmonyWallpaperServiceLite.class, 1080, 1920);
		HarmonyScene scene = lite.scene();
		assertNull(field(lite.service, "licenseManager"));
		// Bird and rotation are switched on after the host exists, yet the Lite scene must never
		// show the flying sprite, bird, particles or clouds.
		preferences().edit().putString(PreferenceKeys.birdKey, "true,1,50").putString(PreferenceKeys.rotationKey, "true").commit();
		boolean flew = false;
		for (int i = 0; i < 30; i++) {
			lite.run(1000);
			flew |= ((c_2) field(scene, "flyingSprite")).i();
		}
		assertFalse(flew || ((List<c_2>) field(scene, "birdSprites")).get(0).i());
		assertTrue(WallpaperHost.children((c_2) field(scene, "particles")).isEmpty());
		assertFalse(((c_2) field(scene, "cloudLeft")).i() || ((c_2) field(scene, "cloudRight")).i());
		assertEquals(200, ((com.vm.android.settings.WallpaperSettings2) field(scene, "hillSetting")).getValue());
	}

	@Test
	public void tiledTexturesSplitTheirRegionIntoOneRow() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		WallpaperTextures textures = host.service.getTextures();
		org.andengine.opengl.c.d.e[] tiled = { textures.getBirdSpriteTexture(), textures.getFlockBirdTexture(),
				textures.getDogTexture() };
		int[] regions = { 1, 2, 5 };
		int[] counts = { 15, 2, 16 };
		org.andengine.extension.a.a.a.a.a.i atlas = field(textures, "atlas");
		for (int t = 0; t < 3; t++) {
			org.andengine.opengl.c.d.d source = atlas.a(regions[t]);
			// Each tile is one of count equal slices of its source: a source d() of 300 split 15
			// ways gives width 20, so tile 3 starts at k() + 60.
			float width = source.d() / counts[t];
			assertEquals(counts[t], tiled[t].tileCount());
			for (int i = 0; i < counts[t]; i++) {
				org.andengine.opengl.c.d.d tile = (org.andengine.opengl.c.d.d) tiled[t].tile(i);
				assertEquals(source.k() + i * width, tile.k(), 0);
				assertEquals(source.l(), tile.l(), 0);
				assertEquals(width, tile.d(), 0);
				assertEquals(source.e(), tile.e(), 0);
			}
		}
	}
}

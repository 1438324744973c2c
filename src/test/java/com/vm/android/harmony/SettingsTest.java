/*
 * Checks three things: a first start writes default settings, each preference key changes only its
 * own scene field, and the scene follows changes. It also checks that the settings classes parse
 * what they write and fall back to defaults on bad input.
 */
package com.vm.android.harmony;

import static com.vm.android.harmony.SceneTest.field;
import static com.vm.android.harmony.SceneTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vm.android.harmony.entity.Bird;
import com.vm.android.harmony.preference.BirdSettings;
import com.vm.android.settings.ModeSettings;
import com.vm.android.settings.WallpaperSettings;
import com.vm.android.settings.WallpaperSettings2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static long birds(WallpaperHost host) {
		// Counts only the direct scene children that are Bird instances.
		return WallpaperHost.children(host.scene()).stream().filter(Bird.class::isInstance).count();
	}

	@Test
	public void firstRunWritesDefaultsAndChangesReachTheScene() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		Map<String, ?> stored = preferences().getAll();
		// Eleven values are stored on first start, one for each key the settings screen shows.
		assertEquals(11, stored.size());
		assertEquals("true,200,50", stored.get(PreferenceKeys.speedKey));
		assertEquals("true,1,50", stored.get(PreferenceKeys.birdKey));
		assertEquals("0", stored.get(PreferenceKeys.modeKey));
		assertEquals("true", stored.get(com.vm.android.wallpaper.PreferenceKeys.KEY_CENTER_IMAGE));
		HarmonyScene scene = host.scene();
		c_2 birdSprite = ((java.util.List<c_2>) field(scene, "birdSprites")).get(0);
		assertTrue(birdSprite.i());
		preferences().edit().putString(PreferenceKeys.birdKey, "false,1,50").commit();
		// There is no host.run between the commit and the check, so the bird sprite must react as
		// soon as the change is committed.
		assertFalse(birdSprite.i());
		preferences().edit().putString(PreferenceKeys.modeKey, "3").commit();
		host.run(100);
		// The flock size follows the mode after a run of 100, both up to 3 and back down to 1.
		assertEquals(3, birds(host));
		preferences().edit().putString(PreferenceKeys.modeKey, "1").commit();
		host.run(100);
		assertEquals(1, birds(host));
		preferences().edit().putString(PreferenceKeys.rotationKey, "false").commit();
		host.run(5000);
		assertTrue(WallpaperHost.children((c_2) field(scene, "particles")).isEmpty());
	}

	@Test
	public void eachKeyDrivesItsOwnSetter() {
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		HarmonyScene scene = host.scene();
		Map<String, String> setters = new LinkedHashMap<String, String>();
		setters.put(PreferenceKeys.colorKey, "backgroundSetting");
		setters.put(PreferenceKeys.birdKey, "birdSetting");
		setters.put(PreferenceKeys.speedKey, "hillSetting");
		setters.put(PreferenceKeys.lightKey, "dogSetting");
		setters.put(PreferenceKeys.widthKey, "speedSetting");
		setters.put(PreferenceKeys.sizeKey, "flySetting");
		setters.put(PreferenceKeys.modeKey, "flockSetting");
		setters.put(PreferenceKeys.rotationKey, "particleSetting");
		int value = 11;
		for (Map.Entry<String, String> setter : setters.entrySet()) {
			// Post-increment gives each key its own middle value in map order: colorKey 11,
			// birdKey 12, speedKey 13, lightKey 14, widthKey 15 and sizeKey 16. Mode gets 2 and
			// rotation gets false.
			String stored = setter.getKey().equals(PreferenceKeys.modeKey) ? "2"
					: setter.getKey().equals(PreferenceKeys.rotationKey) ? "false" : "true," + value++ + ",7";
			Map<String, String> before = settings(scene, setters);
			preferences().edit().putString(setter.getKey(), stored).commit();
			Map<String, String> after = settings(scene, setters);
			// The changed field's toString must equal the stored text exactly, and every other
			// field must stay unchanged.
			assertEquals(stored, after.remove(setter.getValue()));
			before.remove(setter.getValue());
			assertEquals(setter.getKey(), before, after);
		}
		Map<String, String> before = settings(scene, setters);
		preferences().edit().putString(PreferenceKeys.offsetKey, "false,1,1").commit();
		// The offset key drives none of the eight fields, but it turns the kite setting off, and
		// the controller's i() becomes false.
		assertEquals(before, settings(scene, setters));
		assertFalse(((WallpaperSettings2) field(scene, "kiteSetting")).isEnabled());
		assertFalse(((c_2) field(scene, "kiteController")).i());
	}

	private static Map<String, String> settings(HarmonyScene scene, Map<String, String> setters) {
		Map<String, String> settings = new LinkedHashMap<String, String>();
		for (String name : setters.values()) {
			// The Object cast selects String.valueOf(Object), so a null field gives "null",
			// instead of the more specific char[] overload being selected.
			settings.put(name, String.valueOf((Object) field(scene, name)));
		}
		return settings;
	}

	@Test
	public void defaultsAreWrittenOnlyForMissingKeys() {
		// Two keys are seeded before the host starts; the first start must keep them and fill in
		// only the missing ones.
		preferences().edit().putString(PreferenceKeys.speedKey, "true,50,50")
				.putString(com.vm.android.wallpaper.PreferenceKeys.KEY_CENTER_IMAGE, "false").commit();
		WallpaperHost host = new WallpaperHost(HarmonyWallpaperService.class, 1080, 1920);
		assertEquals("true,50,50", preferences().getString(PreferenceKeys.speedKey, null));
		assertEquals("false", preferences().getString(com.vm.android.wallpaper.PreferenceKeys.KEY_CENTER_IMAGE, null));
		assertEquals("true,100,50", preferences().getString(PreferenceKeys.colorKey, null));
		// The hill setting reads its value of 50 from the seeded speed key.
		assertEquals(50, ((WallpaperSettings2) field(host.scene(), "hillSetting")).getValue());
	}

	@Test
	public void settingsReadWhatTheyWriteAndFallBackToDefaults() {
		WallpaperSettings2 wallpaper = new WallpaperSettings2();
		wallpaper.setEnabled(false);
		wallpaper.setValue(30);
		wallpaper.setSpeed(70);
		assertEquals("false,30,70", new WallpaperSettings2(wallpaper.toString()).toString());
		// Each unreadable form fails a different check: null, empty, a non-number, a non-boolean
		// flag, and only two fields.
		for (String unreadable : new String[] { null, "", "true,x,1", "yes,1,1", "true,1" }) {
			assertEquals("true,100,50", new WallpaperSettings2(unreadable).toString());
			assertEquals("true,1,50", new BirdSettings(unreadable).toString());
			// WallpaperSettings reads only the flag, so "true,x,1" is on, and the other forms keep
			// the default.
			assertTrue(new WallpaperSettings(unreadable).isEnabled());
			assertEquals("0", new ModeSettings(unreadable).toString());
		}
		BirdSettings birds = new BirdSettings("true,4,80");
		assertEquals(4, birds.getCount());
		assertEquals("true,4,80", birds.toString());
		// The static helper reads back what toString wrote.
		assertFalse(WallpaperSettings.isEnabled(new WallpaperSettings(false).toString()));
		assertFalse(new WallpaperSettings("false,100,50").isEnabled());
		// A byte mode survives a round trip through its string form.
		ModeSettings mode = new ModeSettings(new ModeSettings((byte) 3).toString());
		assertTrue(mode.isEnabled());
		assertEquals(3, mode.getCount());
		assertFalse(new ModeSettings((byte) 0).isEnabled());
	}
}

/*
 * Starts the settings, launcher, receiver and reminder components under Robolectric and checks
 * what they show, which pages they open and what they store. This covers the full edition's
 * licence-only screen, the Lite screen's preferences and buttons, the rating prompt's counting and
 * the ended announcement.
 */
package com.vm.android.harmony;

import static com.vm.android.harmony.SceneTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;

import com.vm.android.util.Announcement;
import com.vm.android.wallpaper.R;
import com.vm.android.wallpaper.WallpaperLauncherActivity;
import com.vm.android.wallpaper.WallpaperPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static HarmonySettingsActivityLite openLite() {
		// setupActivity creates, starts and resumes a new screen each time, so each call counts as
		// one launch for the rating count.
		return Robolectric.setupActivity(HarmonySettingsActivityLite.class);
	}

	private static String nextStarted(Activity activity) {
		// Takes and removes the next started intent, so the calls must follow the order in which
		// the clicks happened.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void fullSettingsShowTheLicenceDialogOnly() {
		WallpaperPreferenceActivity activity = Robolectric.setupActivity(WallpaperPreferenceActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.license_message), shadowOf(dialog).getMessage());
		// Only the licence dialog shows: neither the bird preference nor the about view is set up.
		assertNull(activity.findPreference(PreferenceKeys.birdKey));
		assertNull(activity.findViewById(R.id.about_like));
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void liteSettingsShowAboutAndPreferencesButNoExpiredAnnouncement() {
		HarmonySettingsActivityLite activity = openLite();
		for (String key : new String[] { PreferenceKeys.colorKey, PreferenceKeys.birdKey, PreferenceKeys.speedKey,
				PreferenceKeys.lightKey, PreferenceKeys.widthKey, PreferenceKeys.offsetKey, PreferenceKeys.rotationKey,
				PreferenceKeys.sizeKey, PreferenceKeys.modeKey, com.vm.android.wallpaper.PreferenceKeys.KEY_CENTER_IMAGE,
				com.vm.android.wallpaper.PreferenceKeys.KEY_RELEASE_RESOURCES }) {
			assertNotNull(key, activity.findPreference(key));
		}
		assertNotNull(activity.findViewById(R.id.about_like));
		assertNull(ShadowAlertDialog.getLatestDialog());
		// The Lite screen must not record that the announcement dialog was shown.
		assertFalse(preferences().contains("announce_dialog_shown"));
		activity.onUpgradeClick(null);
		assertEquals("market://details?id=com.vm.android.harmony", nextStarted(activity));
	}

	@Test
	public void announcementUpgradeButtonOpensTheFullEdition() {
		HarmonySettingsActivityLite activity = openLite();
		Announcement.createDialog(activity, new UpgradeClickListener(activity)).show();
		// The dialog's custom view is the Button built by createDialog, so clicking it runs the
		// upgrade listener.
		Button upgrade = (Button) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		upgrade.performClick();
		assertEquals("market://details?id=com.vm.android.harmony", nextStarted(activity));
	}

	@Test
	public void aboutButtonsOpenTheirAddresses() {
		HarmonySettingsActivityLite activity = openLite();
		int[] buttons = { R.id.about_facebook, R.id.about_site, R.id.about_twitter, R.id.about_vk,
				R.id.about_google_plus, R.id.about_youtube, R.id.about_like };
		// Buttons and addresses are parallel arrays, and index i of one must match index i of the
		// other.
		String[] addresses = { "https://www.facebook.com/ExampleStudio", "http://studio.example",
				"https://twitter.com/ExampleStudio", "http://vk.com/examplestudiogames",
				"https://plus.google.com/u/0/communities/000000000000000000000",
				"http://www.youtube.com/user/ExampleStudioApps", "market://details?id=com.vm.android.wallpaper" };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(addresses[i], nextStarted(activity));
		}
		// From here on, Robolectric throws ActivityNotFoundException for intents that no activity
		// handles, so the site button must log its error instead of crashing.
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.about_site).performClick();
		assertEquals("Error opening web page", ShadowLog.getLogsForTag("PreferenceActivity").get(0).msg);
	}

	// opens the Lite settings screen count times; the rating dialog that shows, if any
	private static AlertDialog launches(int count) {
		// Resetting first stops a dialog from an earlier call being returned as the latest; null
		// means that no dialog showed.
		ShadowAlertDialog.reset();
		for (int launch = 0; launch < count; launch++) {
			openLite();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs anything the click posted before the test checks its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ratingDialogShowsAfterEnoughLaunchesAndItsButtonsAct() {
		// Four launches store 1 to 4 with no dialog, and the fifth shows it. Later resets the
		// count to 0, so four more launches stay silent and the next shows it again. Rate then
		// marks the prompt done.
		assertNull(launches(4));
		click(launches(1), DialogInterface.BUTTON_NEUTRAL);
		assertNull(launches(4));
		click(launches(1), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.vm.android.wallpaper", shadowOf(
				(Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		// The done flag holds: five more launches show nothing.
		assertNull(launches(5));
		// Clearing the preferences removes the done flag and the count, so five launches prompt
		// again, and Never then stops the prompt for good.
		preferences().edit().clear().commit();
		click(launches(5), DialogInterface.BUTTON_NEGATIVE);
		assertNull(launches(5));
	}

	@Test
	public void launcherPointsToTheChooserAndFinishes() {
		WallpaperLauncherActivity activity = Robolectric.setupActivity(WallpaperLauncherActivity.class);
		// The launcher shows a toast, opens the live wallpaper chooser and closes itself.
		assertEquals("Please choose Harmony from the list", ShadowToast.getTextOfLatestToast());
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void receiverAndReminderStopAtTheEndedAnnouncement() {
		Context context = RuntimeEnvironment.getApplication();
		OnUpgradeReceiver receiver = new OnUpgradeReceiver();
		receiver.onReceive(context, new Intent("remind"));
		receiver.onReceive(context, new Intent(Intent.ACTION_PACKAGE_REPLACED));
		receiver.onReceive(context, new Intent("other").putExtra(Intent.EXTRA_REPLACING, true));
		receiver.onReceive(context, new Intent("other"));
		ReminderService service = Robolectric.setupService(ReminderService.class);
		// onHandleIntent is called through reflection instead of by sending an intent to the
		// service.
		ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
				ReflectionHelpers.ClassParameter.from(Intent.class, new Intent("remind")));
		// The log must hold exactly these three entries, in this order, across the four receiver
		// calls and the service call.
		assertEquals("[remind, application has been upgraded, application has been upgraded]",
				ShadowLog.getLogsForTag("Harmony").stream().map(log -> log.msg).toList().toString());
		assertFalse(OnUpgradeReceiver.shouldShowAnnouncement(context));
		PackageInfo full = new PackageInfo();
		full.packageName = "com.vm.android.harmony";
		shadowOf(context.getPackageManager()).installPackage(full);
		// Even with the full edition's package installed, no announcement is due.
		assertFalse(OnUpgradeReceiver.shouldShowAnnouncement(context));
		// Nothing is left behind: no notification, no alarm and no stored flag.
		assertTrue(shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
		assertNull(shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
		assertFalse(preferences().contains("announce_dialog_shown"));
	}
}

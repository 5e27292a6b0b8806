/*
 * Checks the counter screen through a real MainActivity under Robolectric, by sending taps to the
 * counter view, picking menu items and reading back the text it draws. start() builds a fresh
 * activity before each test. The helpers send taps at fixed screen points, pick options-menu items
 * by id, and read the drawn text and the media volume. Each test then checks counts, modes, step
 * size, volume, shares or saved preferences.
 */
package jp.eldeza.apli.countercalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The counter screen's jobs, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class CounterScreenTest {
	private static final int MUSIC = AudioManager.STREAM_MUSIC;
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// Every sound reports 150 ms with no preparation delay. The create listener records each
		// MediaPlayer in creation order, so tests can check a counter's sound as players.get(n).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private View counters() {
		// The counter view is the single child that setContentView placed in the content frame.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void tap(float x, float y) {
		// A tap is a DOWN then an UP at the same point with zero times, which the view treats as
		// one press.
		counters().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		counters().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * The view draws into a blank Canvas, and the ShadowCanvas text history gives back each
	 * drawText string in draw order.
	 */
	private List<String> drawn() {
		Canvas canvas = new Canvas();
		counters().draw(canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			texts.add(shadow.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	private int times(String text) {
		// The text is counted rather than just found, because all six counters can draw the same
		// string.
		return Collections.frequency(drawn(), text);
	}

	private void pick(int item) {
		// Runs the menu item by id on the options panel without opening it, and fails unless the
		// activity reports it handled.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
	}

	private int mediaVolume() {
		return activity.getSystemService(AudioManager.class).getStreamVolume(MUSIC);
	}

	@Test
	public void opensWithSixEmptyCountersAndTheButtons() {
		List<String> texts = drawn();
		assertTrue(texts.contains("《カウンター》"));
		assertEquals(6, Collections.frequency(texts, "00000000"));
		assertEquals(6, Collections.frequency(texts, "割合：0.0%"));
		assertTrue(texts.containsAll(List.of("加算中", "RESET", "001増加")));
	}

	@Test
	public void tapCountsThatCounterAloneAndPlaysItsSound() {
		tap(330, 140);
		assertEquals(1, times("00000001"));
		assertEquals(5, times("00000000"));
		// One counter at 1 out of a total of 1 draws a share of 100.0%.
		assertEquals(1, times("割合：100.0%"));
		assertTrue(players.get(1).isPlaying());
		// Only the second player created plays, so the sound belongs to the tapped counter alone.
		assertFalse(players.get(0).isPlaying());
	}

	@Test
	public void subtractModeStopsAtZeroAndSwitchesBack() {
		tap(60, 140);
		// The first tap counts 1, and this tap turns on subtract mode. Two subtract taps then give
		// 1 → 0 → 0, so the counter never goes below zero.
		tap(140, 620);
		assertEquals(1, times("減算中"));
		tap(60, 140);
		tap(60, 140);
		assertEquals(6, times("00000000"));
		tap(140, 620);
		assertEquals(1, times("加算中"));
	}

	@Test
	public void stepCyclesOneTenHundredAndCountsByIt() {
		// The step goes 1 → 10 → 100 → 1. A counter tap while the step is 10 adds 10.
		tap(335, 620);
		assertEquals(1, times("010増加"));
		tap(60, 275);
		assertEquals(1, times("00000010"));
		tap(335, 620);
		assertEquals(1, times("100増加"));
		tap(335, 620);
		assertEquals(1, times("001増加"));
	}

	@Test
	public void resetModeZeroesTappedCounterUntilTurnedOff() {
		tap(60, 140);
		tap(330, 140);
		// Two counters now read 1. With reset mode on, tapping the first one zeroes it. After
		// reset mode is off, the same tap counts it back up to 1.
		tap(240, 620);
		tap(60, 140);
		assertEquals(1, times("00000001"));
		tap(240, 620);
		tap(60, 140);
		assertEquals(2, times("00000001"));
	}

	@Test
	public void sliderSetsMediaVolumeAndMarginsSnapToEnds() {
		int max = activity.getSystemService(AudioManager.class).getStreamMaxVolume(MUSIC);
		tap(350, 500);
		assertEquals(max, mediaVolume());
		tap(130, 500);
		assertEquals(0, mediaVolume());
		tap(290, 500);
		// A point inside the slider maps in proportion and is truncated. For a maximum of 15 this
		// gives 15*150/200 = 11.25, so the volume is 11.
		assertEquals((int) (max * 150f / 200), mediaVolume());
	}

	@Test
	public void menuResetsEachCounter() {
		// Two taps in each of three rows bring all six counters to 1. Menu items 1 to 6 then clear
		// one counter each, leaving 6 - item at 1.
		for (float y : new float[] {140, 275, 410}) {
			tap(60, y);
			tap(330, y);
		}
		for (int item = 1; item <= 6; item++) {
			pick(item);
			assertEquals(6 - item, times("00000001"));
		}
	}

	@Test
	public void menuShowsPrivacyPolicy() {
		// Item 7 loads the policy page into the activity's R.id.webview.
		pick(7);
		WebView web = activity.findViewById(R.id.webview);
		assertEquals("https://apps.example/android_appli/ex/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void menuShowsHomePageWithJavaScript() {
		pick(8);
		WebView web = activity.findViewById(R.id.webview);
		assertEquals("https://apps.example/home/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void countsAndVolumeAreKeptAndMediaVolumeIsPutBack() {
		// a first start, with nothing saved yet, keeps the phone's media volume
		controller = Robolectric.buildActivity(MainActivity.class);
		// The volume is set before setup, so the activity starts out seeing 5.
		controller.get().getSystemService(AudioManager.class).setStreamVolume(MUSIC, 5, 0);
		activity = controller.setup().get();
		assertEquals(5, mediaVolume());
		tap(60, 140);
		tap(60, 140);
		tap(240, 500);
		// Pausing saves count1 = 2 and the slider value, which is half of the maximum. It also
		// puts the phone's media volume back to 5.
		controller.pause();
		SharedPreferences saved = activity.getSharedPreferences("countercalc", 0);
		assertEquals(2, saved.getLong("count1", -1));
		int max = activity.getSystemService(AudioManager.class).getStreamMaxVolume(MUSIC);
		assertEquals(max / 2f, saved.getFloat("vol", -1), 0);
		assertEquals(5, mediaVolume());

		controller.stop().destroy();
		// A new activity reads the saved values: it shows 00000002 and applies the saved volume,
		// truncated to max / 2.
		start();
		assertEquals(1, times("00000002"));
		assertEquals(max / 2, mediaVolume());
	}

	@Test
	public void sharesRoundHalfUpToTwoDecimals() {
		tap(60, 140);
		tap(60, 140);
		tap(330, 140);
		List<String> texts = drawn();
		// 2/3 = 66.666… rounds up to 66.67, and 1/3 = 33.333… rounds down to 33.33.
		assertTrue(texts.contains("割合：66.67%"));
		assertTrue(texts.contains("割合：33.33%"));
	}
}

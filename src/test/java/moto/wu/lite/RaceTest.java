/*
 * Runs the race screen MotoGp, started from the intent BoxesActivity's Go button produces, and
 * steps its MotoGpView.FormulaThread by hand. Each frame calls dirigir once and then advances the
 * main looper by 40 ms. Bike state is read and written through the thread's saveState and
 * restoreState bundles: position is mX − cX and mY − cY, heading is mRotating and speed is
 * velocidad. This lets place set the bike on any pixel of circuit 0's map. Touches are raw down
 * and up events sent to the activity, with the screen zones picked as fractions of the display
 * width. Outcomes appear as started intents: Nombre after the last lap, or BoxesActivity after a
 * crash or from the menu.
 */
package moto.wu.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {

	// Le Mans' map (assets/tmx/tiled_lemans.tmx) in pixels: tile centres of the kinds of track.
	private static final int[] META = {224, 288}, PARCIAL1 = {1184, 544}, PARCIAL2 = {160, 544}, PLAIN = {672, 288},
			CESPED = {96, 224}, ARENA = {1248, 224}, ZONA_AZUL = {1248, 864}, PIANO = {1120, 352};

	/**
	 * Kept so a test can drive the race's lifecycle down to destroy.
	 */
	private ActivityController<MotoGp> controller;
	private MotoGp race;
	private MotoGpView.FormulaThread thread;
	/**
	 * The x where a finger is down, or −1 when none; touch uses it to lift the old finger before
	 * pressing a new one.
	 */
	private int touching = -1;

	/** The race as BoxesActivity's Go starts it, with the boxes' settings. */
	private void start(int circuit, boolean touch, int lapsPosition) {
		// The rider is fixed at 5; laps are chosen by spinner position, so position 0 is one lap.
		BoxesActivity boxes = Robolectric.buildActivity(BoxesActivity.class, new Intent().putExtra("piloto", 5)
				.putExtra("circuito", circuit).putExtra("tocandoPantalla", touch)).setup().get();
		((Spinner) boxes.findViewById(R.id.spinnerV)).setSelection(lapsPosition);
		boxes.findViewById(R.id.botonGo).performClick();
		// MotoGp is built from the very intent the boxes started, so every extra the boxes set
		// reaches the race.
		controller = Robolectric.buildActivity(MotoGp.class, shadowOf(boxes).getNextStartedActivity()).setup();
		race = controller.get();
		thread = ((MotoGpView) race.findViewById(R.id.formula)).getThread();
	}

	/** One frame of the race thread, 40 ms apart (Robolectric's SurfaceView runs no thread). */
	private void frame() {
		thread.dirigir();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
	}

	private Bundle state() {
		return thread.saveState(new Bundle());
	}

	/**
	 * mX and mY are doubles while cX and cY are floats; the difference is the bike's map pixel.
	 * For example, mX 500 and cX −172 give x 672.
	 */
	private double[] position() {
		Bundle s = state();
		return new double[] {s.getDouble("mX") - s.getFloat("cX"), s.getDouble("mY") - s.getFloat("cY")};
	}

	/** Puts the bike on map pixel (x, y) with that heading and speed, through the thread's own restoreState. */
	private void place(int[] pixel, int heading, double speed) {
		Bundle s = state();
		// Solving pixel = mX − cX for cX gives cX = mX − pixel, which puts the bike on that pixel
		// without touching mX.
		s.putFloat("cX", (float) (s.getDouble("mX") - pixel[0]));
		s.putFloat("cY", (float) (s.getDouble("mY") - pixel[1]));
		s.putInt("mRotating", heading);
		s.putDouble("velocidad", speed);
		thread.restoreState(s);
	}

	/** Touches the screen at x (lifting the finger from where it was), or only lifts it for x < 0. */
	private void touch(int x) {
		// A repeated x sends nothing, so holding the same zone over many frames is one continuous
		// press.
		if (x == touching) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (touching >= 0) {
			// y is always 300; only x selects a zone.
			race.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, touching, 300, 0));
		}
		if (x >= 0) {
			race.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
		}
		touching = x;
	}

	private int width() {
		return race.getWindowManager().getDefaultDisplay().getWidth();
	}

	private String text(int id) {
		return ((TextView) race.findViewById(id)).getText().toString();
	}

	private Intent next() {
		return shadowOf(race).getNextStartedActivity();
	}

	@Test
	public void aWholeLapByTouchOpensTheResultWithItsTime() {
		start(0, true, 0);
		// Waypoints around the map. The loop steers toward the current one and moves on to the
		// next once within 160 px.
		double[][] corners = {{1184, 288}, {1184, 800}, {160, 800}, {160, 288}, {600, 288}};
		int corner = 0;
		Intent result = null;
		for (int i = 0; i < 1500 && result == null; i++) {
			double[] at = position();
			// The last waypoint is never passed, so the bike keeps aiming at it until the lap ends
			// and Nombre starts.
			if (Math.hypot(corners[corner][0] - at[0], corners[corner][1] - at[1]) < 160 && corner < corners.length - 1) {
				corner++;
			}
			double wanted = Math.toDegrees(Math.atan2(corners[corner][1] - at[1], corners[corner][0] - at[0]));
			// Wraps the heading error into −180..180. For example, wanted 10 and mRotating 350
			// give ((−340) % 360 + 540) % 360 − 180 = 20.
			double off = ((wanted - state().getInt("mRotating")) % 360 + 540) % 360 - 180;
			// More than 6 degrees off presses width/4, which raises mRotating; less than −6
			// presses width/12, which lowers it; otherwise the finger is lifted to ride straight.
			touch(off > 6 ? width() / 4 : off < -6 ? width() / 12 : -1);
			frame();
			result = next();
		}
		assertEquals(Nombre.class.getName(), result.getComponent().getClassName());
		List<String> times = result.getStringArrayListExtra("tiempo");
		assertEquals(1, times.size());
		// Times are "mm:ss.t" strings, so string comparison orders them; the lap must take more
		// than 10 s and less than a minute.
		assertTrue(times.get(0), times.get(0).compareTo("00:10.0") > 0 && times.get(0).compareTo("01:00.0") < 0);
		assertFalse(text(R.id.sector1).isEmpty());
		assertFalse(text(R.id.sector2).isEmpty());
		assertFalse(text(R.id.sector3).isEmpty());
		assertEquals(0, result.getIntExtra("circuito", -1));
		assertEquals(5, result.getIntExtra("piloto", -1));
	}

	@Test
	public void everyCircuitLoadsItsMapWithTheStartOnItsFinishLine() {
		// Fifteen circuits, at positions 0 to 14 as in the circuit gallery.
		for (int circuit = 0; circuit < 15; circuit++) {
			start(circuit, true, 0);
			assertNotNull("map of circuit " + circuit, thread.tmxTiledLayer);
			// xInicial and yInicial hold the negated start pixel; the tile there must carry
			// meta=true.
			assertTrue("start of circuit " + circuit, thread.tmxTiledLayer.getTMXTileAt(-thread.xInicial, -thread.yInicial)
					.getTMXTileProperties(thread.mTMXTiledMap).containsTMXProperty("meta", "true"));
			for (int i = 0; i < 30; i++) {
				frame();
			}
			double[] at = position();
			// After 30 frames the bike must be more than 30 px from the start and the clock must
			// have moved off zero, while no screen has opened.
			assertTrue("circuit " + circuit, Math.hypot(at[0] + thread.xInicial, at[1] + thread.yInicial) > 30);
			assertFalse("chronometer of circuit " + circuit, text(R.id.tiempo).equals("00:00.0"));
			assertNull("circuit " + circuit, next());
		}
	}

	@Test
	public void touchZonesLeanAndBrakeAndLettingGoStraightens() {
		start(0, true, 0);
		// A plain tile, heading 0 and speed 5, so only the touch changes the state.
		place(PLAIN, 0, 5);
		touch(width() / 12);
		frame();
		// The far-left zone turns 3 degrees per frame, wrapping 0 to 357.
		assertEquals(357, state().getInt("mRotating"));
		touch(-1);
		frame();
		// Lifting the finger holds the heading.
		assertEquals(357, state().getInt("mRotating"));
		touch(width() / 4);
		frame();
		frame();
		// width/4 turns the other way by 3 per frame: 357 becomes 0, then 3.
		assertEquals(3, state().getInt("mRotating"));
		touch(width() / 2);
		frame();
		// The middle of the screen does not steer.
		assertEquals(3, state().getInt("mRotating"));

		place(PLAIN, 0, 5);
		touch(width() * 7 / 8);
		frame();
		// The far-right zone brakes: the frame still adds 0.031 but takes 0.2, so 5 becomes 4.831.
		// Once released, only the 0.031 is added.
		assertEquals(5 + 0.031 - 0.2, state().getDouble("velocidad"), 1e-9);
		touch(-1);
		frame();
		assertEquals(5 + 0.031 - 0.2 + 0.031, state().getDouble("velocidad"), 1e-9);
	}

	@Test
	public void withoutTouchTheAccelerometerSteers() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer so the race finds one when started without touch control.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start(0, false, 0);
		float[][] readings = {{0, 5, 0}, {0, 1, 0}, {0, -5, 0}};
		// The width/4 press that steers in touch mode is held throughout, yet headings follow the
		// readings. A y of 5 turns to 2, a y of 1 leaves the heading alone, and a y of −5 turns
		// back to 0.
		int[] headings = {2, 2, 0};
		place(PLAIN, 0, 5);
		touch(width() / 4);
		for (int i = 0; i < readings.length; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(readings[i]).build());
			frame();
			assertEquals(headings[i], state().getInt("mRotating"));
		}
		controller.pause().stop().destroy();
		// Destroying the race leaves no sensor listener registered.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void wallsStopMovementAcrossThemAndStoppingDeadIsACrash() {
		// Laps position 2, so the crash intent's vueltas can be checked as 2.
		start(0, true, 2);
		// At (672, 200) with heading 300, y stays at 200 while x still grows: movement across the
		// wall is cancelled and movement along it is kept.
		place(new int[] {672, 200}, 300, 5);
		frame();
		double[] at = position();
		assertEquals(200, at[1], 1e-3);
		assertTrue(at[0] > 672);
		assertNull(next());

		// Heading 270 leaves no movement at all, and stopping dead is a crash that sends the boxes
		// vuelvo 3 with the settings kept.
		place(new int[] {672, 200}, 270, 5);
		frame();
		Intent boxes = next();
		assertEquals(BoxesActivity.class.getName(), boxes.getComponent().getClassName());
		assertEquals(3, boxes.getIntExtra("vuelvo", -1));
		assertEquals(2, boxes.getIntExtra("vueltas", -1));
		// direccion 2 is the boxes' default, carried through from the start.
		assertEquals(2, boxes.getIntExtra("direccion", -1));
		assertEquals(5, boxes.getIntExtra("piloto", -1));
		// A later frame starts nothing more, so the crash intent is sent only once.
		frame();
		assertNull(next());
	}

	@Test
	public void grassBlueZoneAndSandSlowTheBikeAndKerbsVibrate() {
		start(0, true, 0);
		int[][] surfaces = {PLAIN, CESPED, ZONA_AZUL, ARENA};
		// The fraction of speed each surface keeps after the 0.031 gain. On sand, for example,
		// 5.031 × 0.95 = 4.77945.
		double[] kept = {1, 0.98, 0.97, 0.95};
		for (int i = 0; i < surfaces.length; i++) {
			place(surfaces[i], 0, 5);
			frame();
			assertEquals(5.031 * kept[i], state().getDouble("velocidad"), 1e-9);
		}
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertFalse(shadowOf(vibrator).isVibrating());
		place(PIANO, 0, 1);
		// dirigir alone, without idling the looper, so the vibration is still running when
		// checked; the kerb asks for 16 ms.
		thread.dirigir();
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(16, shadowOf(vibrator).getMilliseconds());
	}

	/** Places the bike on a line, runs a frame there, then lets the chronometer run for that long. */
	private void cross(int[] line, int tenths) {
		// Speed 1 at heading 0 keeps the bike on the line's tile for that frame.
		place(line, 0, 1);
		thread.dirigir();
		// The chronometer advances with main-looper time, so idling tenths × 100 ms adds that many
		// tenths.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tenths * 100L));
	}

	@Test
	public void metaStartsTheClockAndALapNeedsBothSectorsWhoseTimesAreColouredAfterTheFirstLap() {
		// Laps position 1, so the race runs two laps and the Nombre intent carries two times.
		start(0, true, 1);
		int neutral = ((TextView) race.findViewById(R.id.sector1)).getCurrentTextColor();
		// The first meta starts the clock, which reads 00:03.0 three seconds later.
		cross(META, 30);
		assertEquals("00:03.0", text(R.id.tiempo));
		cross(PARCIAL1, 20);
		// Meta reached after PARCIAL1 alone is not a lap: sector3 stays empty and the clock keeps
		// counting.
		cross(META, 10);
		assertEquals("", text(R.id.sector3));
		assertEquals("00:06.0", text(R.id.tiempo));
		cross(PARCIAL2, 10);
		// sector1 is meta to PARCIAL1 (0 to 3 s), and sector2 is PARCIAL1 to PARCIAL2 (3 to 6 s).
		assertEquals("0:03.0", text(R.id.sector1));
		assertEquals("0:03.0", text(R.id.sector2));
		// Meta at 7 s closes lap one: sector3 is 1 s and the clock restarts, reading 2 s at 9 s.
		// First-lap sectors keep the neutral colour.
		cross(META, 20);
		assertEquals("0:01.0", text(R.id.sector3));
		assertEquals(neutral, ((TextView) race.findViewById(R.id.sector1)).getCurrentTextColor());
		assertEquals("00:02.0", text(R.id.tiempo));

		cross(PARCIAL1, 10);
		cross(PARCIAL2, 50);
		cross(META, 0);
		int green = race.getResources().getColor(R.color.verde), red = race.getResources().getColor(R.color.rojo);
		// Lap two has sectors 2, 1 and 5 s. Those faster than lap one's (3, 3, 1) turn green and
		// the slower one turns red; the lap times are 7 and 8 s.
		assertEquals("0:02.0", text(R.id.sector1));
		assertEquals(green, ((TextView) race.findViewById(R.id.sector1)).getCurrentTextColor());
		assertEquals("0:01.0", text(R.id.sector2));
		assertEquals(green, ((TextView) race.findViewById(R.id.sector2)).getCurrentTextColor());
		assertEquals("0:05.0", text(R.id.sector3));
		assertEquals(red, ((TextView) race.findViewById(R.id.sector3)).getCurrentTextColor());
		assertEquals(Arrays.asList("00:07.0", "00:08.0"), next().getStringArrayListExtra("tiempo"));
	}

	@Test
	public void timesShowTenthsWithPaddedMinutesOnTheClockAndPlainMinutesInSectors() {
		start(0, true, 0);
		// formatTime takes tenths: 754 is 01:15.4. 36000 tenths is an hour and shows as 00:00.0,
		// so minutes wrap at 60.
		assertEquals("01:15.4", thread.formatTime(754));
		assertEquals("00:00.5", thread.formatTime(5));
		assertEquals("10:00.0", thread.formatTime(6000));
		assertEquals("00:00.0", thread.formatTime(36000));
		// formatSector prints minutes without padding: 654 is 1:05.4.
		assertEquals("0:22.0", thread.formatSector(220));
		assertEquals("1:05.4", thread.formatSector(654));
	}

	@Test
	public void theMenuGoesToTheBoxesPausesResumesAndExitsAndLeavingStopsTheClock() {
		// Laps position 3, so the boxes intent's vueltas can be checked as 3.
		start(0, true, 3);
		RoboMenu menu = new RoboMenu(race);
		race.onCreateOptionsMenu(menu);
		String[] titles = {"Boxes", "Pause", "Resume", "Exit"};
		// Items are listed as Boxes, Pause, Resume, Exit but carry ids 2, 0, 1, 3. clickMenuItem
		// takes the id, so 0 below is Pause.
		int[] ids = {2, 0, 1, 3};
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
			assertEquals(ids[i], menu.getItem(i).getItemId());
		}
		View status = race.findViewById(R.id.text);
		assertEquals(View.INVISIBLE, status.getVisibility());
		shadowOf(race).clickMenuItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, status.getVisibility());
		assertEquals(race.getString(R.string.mode_pause), text(R.id.text));
		shadowOf(race).clickMenuItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, status.getVisibility());
		shadowOf(race).clickMenuItem(2);
		Intent boxes = next();
		// Boxes from the menu sends vuelvo 1, which the boxes answer with the wait dialog.
		assertEquals(1, boxes.getIntExtra("vuelvo", -1));
		assertEquals(3, boxes.getIntExtra("vueltas", -1));
		shadowOf(race).clickMenuItem(3);
		assertTrue(race.isFinishing());

		// Exit only finishes the activity, so the clock can still be started by crossing meta and
		// then checked to stop on destroy.
		cross(META, 10);
		String stopped = text(R.id.tiempo);
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two more seconds of looper time after destroy leave the clock text unchanged.
		assertEquals(stopped, text(R.id.tiempo));
	}
}

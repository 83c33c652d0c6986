/*
 * Walks the choice screens in order: the start screen, then the team gallery, the riders of the
 * chosen team, and the circuit gallery with its how-to-play dialog. At each step it checks that
 * the next button starts the following screen with the chosen value as an extra, ending at
 * BoxesActivity with rider, circuit and control mode. Each intent is captured with
 * getNextStartedActivity and fed to open, which first asserts the intent names the expected
 * screen. A second test maps every team's riders to distinct codes. A third drives the circuit
 * gallery by touch to check that the circuit on screen and the last control choice are what get
 * played.
 */
package moto.wu.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

	/**
	 * Asserting the component first makes a wrong next screen fail here, before Robolectric builds
	 * it.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Clicks the button and returns the intent it started, or null if it started none.
	 */
	private static Intent next(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * performItemClick needs a view, so the adapter makes one for that position; the position is
	 * also passed as the id.
	 */
	private static void tap(Gallery gallery, int position) {
		gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
	}

	/**
	 * Returns the drawable resource the view's background was created from, so backgrounds are
	 * compared by resource id.
	 */
	private static Object background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * The team arrives as a String extra "coche", in the form ActivityCoches sends it ("2" for the
	 * third logo).
	 */
	private static PilotosActivity riders(String team) {
		return Robolectric.buildActivity(PilotosActivity.class, new Intent().putExtra("coche", team)).setup().get();
	}

	@Test
	public void teamRiderAndCircuitChosenFromTheStartScreenReachTheBoxes() {
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		// Entrar on the start screen opens the team gallery.
		ActivityCoches teams = open(ActivityCoches.class, next(principal, R.id.entrar));
		Gallery logos = teams.findViewById(R.id.gallery1);
		assertEquals(10, logos.getCount());
		for (int i = 0; i < 10; i++) {
			assertNotNull(((ImageView) logos.getAdapter().getView(i, null, logos)).getDrawable());
		}
		// Tapping position 2 makes that team's logo the screen background, and the rest of the
		// walk uses this team's riders.
		tap(logos, 2);
		assertEquals(R.drawable.escuderia_ducati, background(teams, R.id.id_fondo));
		Intent toRiders = next(teams, R.id.siguiente);
		assertEquals("2", toRiders.getStringExtra("coche"));

		PilotosActivity riders = open(PilotosActivity.class, toRiders);
		TextView left = riders.findViewById(R.id.textopiloto1);
		assertEquals("Rossi", left.getText().toString());
		assertEquals("Hayden", ((TextView) riders.findViewById(R.id.textopiloto2)).getText().toString());
		assertEquals(R.drawable.piloto_ducati_rossi, background(riders, R.id.imagenpilotoizquierda));
		assertEquals(R.drawable.fondo_ducati, background(riders, R.id.pilotosLayout));
		// Tapping a rider's image turns its name black and names the rider in the bottom caption;
		// rider code 5 then goes forward.
		riders.findViewById(R.id.imagenpilotoizquierda).performClick();
		assertEquals(Color.BLACK, left.getCurrentTextColor());
		assertEquals("Race with Rossi", ((TextView) riders.findViewById(R.id.textocentrobajo)).getText().toString());
		Intent toCircuits = next(riders, R.id.nextboton);
		assertEquals(5, toCircuits.getIntExtra("piloto", -1));

		GaleriaCircuitos circuits = open(GaleriaCircuitos.class, toCircuits);
		Gallery maps = circuits.findViewById(R.id.gallery2);
		assertEquals(15, maps.getCount());
		// Position 3 is announced by a toast with the circuit's name and travels on as "circuito"
		// 3.
		tap(maps, 3);
		assertEquals("Assen", ShadowToast.getTextOfLatestToast());
		circuits.findViewById(R.id.siguiente1).performClick();
		Dialog howToPlay = ShadowDialog.getLatestDialog();
		assertTrue(howToPlay.isShowing());
		// radioButtonA picks accelerometer control: the dialog shows those instructions and the
		// jugar2 background, and "tocandoPantalla" is false in the boxes intent.
		howToPlay.findViewById(R.id.radioButtonA).performClick();
		assertEquals(circuits.getString(R.string.jugarAcelerometro), ((TextView) howToPlay.findViewById(R.id.instrucciones)).getText().toString());
		assertEquals(R.drawable.jugar2, shadowOf(howToPlay.findViewById(R.id.RelativeCJ).getBackground()).getCreatedFromResId());
		howToPlay.findViewById(R.id.jugarCircuito).performClick();
		Intent toBoxes = shadowOf(circuits).getNextStartedActivity();
		assertEquals(BoxesActivity.class.getName(), toBoxes.getComponent().getClassName());
		assertEquals(5, toBoxes.getIntExtra("piloto", -1));
		assertEquals(3, toBoxes.getIntExtra("circuito", -1));
		assertFalse(toBoxes.getBooleanExtra("tocandoPantalla", true));

		// Each screen's back button finishes it, and closes reports this through isFinishing.
		assertTrue(closes(Robolectric.buildActivity(ActivityCoches.class).setup().get(), R.id.atras));
		assertTrue(closes(riders("0"), R.id.backboton));
		assertTrue(closes(Robolectric.buildActivity(GaleriaCircuitos.class, new Intent().putExtra("piloto", 0)).setup().get(), R.id.atras1));
	}

	private static boolean closes(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return screen.isFinishing();
	}

	@Test
	public void everyTeamShowsItsRidersEachWithItsOwnCode() {
		// Pairs each rider image with its name text. The centre image goes with textopiloto3 and
		// the right image with textopiloto2.
		int[][] zones = {{R.id.imagenpilotoizquierda, R.id.textopiloto1}, {R.id.imagenpilotocentro, R.id.textopiloto3},
				{R.id.imagenpilotoderecha, R.id.textopiloto2}};
		TreeSet<Integer> codes = new TreeSet<Integer>();
		for (int team = 0; team < 10; team++) {
			int first = -1;
			for (int[] zone : zones) {
				// Builds a fresh screen for every zone, so the untapped default is read before any
				// tap on that screen.
				PilotosActivity riders = riders(String.valueOf(team));
				String name = ((TextView) riders.findViewById(zone[1])).getText().toString();
				// A team with fewer than three riders leaves a name empty, and that zone is
				// skipped.
				if (name.isEmpty()) {
					continue;
				}
				// Next with nothing tapped sends the screen's default rider.
				int untapped = next(riders, R.id.nextboton).getIntExtra("piloto", -1);
				assertNotNull(riders.findViewById(zone[0]).getBackground());
				riders.findViewById(zone[0]).performClick();
				assertEquals("Race with " + name, ((TextView) riders.findViewById(R.id.textocentrobajo)).getText().toString());
				int code = next(riders, R.id.nextboton).getIntExtra("piloto", -1);
				// TreeSet.add returns false on a repeat, so two riders sharing a code fail with
				// the rider's name.
				assertTrue(name, codes.add(code));
				if (first < 0) {
					first = code;
				}
				// first comes from the first non-empty zone, where untapped equals code by
				// construction. Later zones check that the default is still that first rider.
				assertEquals("next with no rider tapped, team " + team, first, untapped);
				if (team == 1) {
					// Team 1's riders take codes 2, 3 and 4 for left, centre and right.
					assertEquals(name, zone[0] == R.id.imagenpilotoizquierda ? 2 : zone[0] == R.id.imagenpilotocentro ? 3 : 4, code);
				}
			}
		}
		// Seventeen distinct codes running from 0 to 16 means the codes cover that range with no
		// gap.
		assertEquals(17, codes.size());
		assertEquals(0, (int) codes.first());
		assertEquals(16, (int) codes.last());
	}

	/** Drags a finger across the gallery, from its centre towards its right edge. */
	private static void scroll(Gallery gallery) {
		// All events share one downTime. Each move comes 50 ms and 20 px after the last, ending
		// 200 px right of centre at 550 ms.
		long now = SystemClock.uptimeMillis();
		float x = gallery.getWidth() / 2f, y = gallery.getHeight() / 2f;
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			gallery.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, MotionEvent.ACTION_MOVE, x + i * 20, y, 0));
		}
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now + 550, MotionEvent.ACTION_UP, x + 200, y, 0));
		// The gallery settles frame by frame, reposting itself at once; the clock moves on between frames.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Capped at 1000 tasks, so a gallery that never settles fails the idle assertion instead
		// of looping forever.
		for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
			looper.runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
		}
		assertTrue(looper.isIdle());
	}

	@Test
	public void theCircuitShownAndTheControlChosenLastArePlayed() {
		// The rider is arbitrary here; only circuit and control are checked.
		GaleriaCircuitos circuits = Robolectric.buildActivity(GaleriaCircuitos.class, new Intent().putExtra("piloto", 1)).setup().get();
		circuits.findViewById(R.id.siguiente1).performClick();
		Dialog howToPlay = ShadowDialog.getLatestDialog();
		// With neither the gallery nor the radio buttons touched, the defaults are touch control
		// and circuit 14, the last of 15.
		howToPlay.findViewById(R.id.jugarCircuito).performClick();
		Intent untouched = shadowOf(circuits).getNextStartedActivity();
		assertTrue(untouched.getBooleanExtra("tocandoPantalla", false));
		assertEquals(14, untouched.getIntExtra("circuito", -1));

		Gallery maps = circuits.findViewById(R.id.gallery2);
		// Dragging right moves the gallery toward lower positions, so the selection must drop
		// below 14.
		scroll(maps);
		assertTrue(maps.getSelectedItemPosition() < 14);
		howToPlay.findViewById(R.id.jugarCircuito).performClick();
		// The dialog, opened before the drag, still reads the gallery's current selection when
		// jugarCircuito is pressed.
		assertEquals(maps.getSelectedItemPosition(), shadowOf(circuits).getNextStartedActivity().getIntExtra("circuito", -1));

		// Choosing A and then S means the last choice wins, bringing back the jugar background and
		// touch control.
		howToPlay.findViewById(R.id.radioButtonA).performClick();
		howToPlay.findViewById(R.id.radioButtonS).performClick();
		assertEquals(R.drawable.jugar, shadowOf(howToPlay.findViewById(R.id.RelativeCJ).getBackground()).getCreatedFromResId());
		howToPlay.findViewById(R.id.jugarCircuito).performClick();
		assertTrue(shadowOf(circuits).getNextStartedActivity().getBooleanExtra("tocandoPantalla", false));
	}
}

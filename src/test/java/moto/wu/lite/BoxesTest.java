/*
 * Drives BoxesActivity, the pre-race settings screen, under Robolectric. Each test builds the
 * activity from an intent, reads or sets its five spinners and radio button, and checks the intent
 * its Go button starts toward MotoGp. SPINNERS and EXTRAS are index-aligned, so spinner i must
 * carry extra i, and the tests loop over that pairing in both directions. Intents coming back from
 * the race carry a "vuelvo" value: 1 shows the wait dialog, 2 shows no dialog and 3 shows the
 * crash dialog.
 */
package moto.wu.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoxesTest {

	/**
	 * Index-aligned with EXTRAS, so spinnerV holds "vueltas", spinnerD holds "direccion" and so
	 * on. Reordering one array without the other breaks both loop checks.
	 */
	private static final int[] SPINNERS = {R.id.spinnerV, R.id.spinnerD, R.id.spinnerS, R.id.spinnerA, R.id.spinnerB};
	private static final String[] EXTRAS = {"vueltas", "direccion", "velocidad", "aceleracion", "frenada"};

	private static BoxesActivity boxes(Intent intent) {
		return Robolectric.buildActivity(BoxesActivity.class, intent).setup().get();
	}

	/**
	 * Builds the intent the race sends back to the boxes, with every setting at a non-default
	 * position so restored values can be told from defaults. Every spinner value is at most 3,
	 * which stays within spinnerB's four items.
	 */
	private static Intent returning(int vuelvo) {
		return new Intent().putExtra("piloto", 7).putExtra("circuito", 4).putExtra("tocandoPantalla", false)
				.putExtra("vuelvo", vuelvo).putExtra("vueltas", 3).putExtra("direccion", 1).putExtra("velocidad", 3)
				.putExtra("aceleracion", 2).putExtra("frenada", 1).putExtra("graficos", 1);
	}

	private static int selected(BoxesActivity boxes, int spinner) {
		return ((Spinner) boxes.findViewById(spinner)).getSelectedItemPosition();
	}

	@Test
	public void boxesSetUpTheRaceAndGoStartsItWithEverySetting() {
		// A first entry with no "vuelvo", so defaults apply, and the wait dialog is already
		// dismissed once setup has run.
		BoxesActivity boxes = boxes(new Intent().putExtra("piloto", 5).putExtra("circuito", 3).putExtra("tocandoPantalla", false));
		Dialog wait = ShadowDialog.getLatestDialog();
		assertEquals("Please wait or click the ad", shadowOf(wait).getTitle());
		assertTrue(shadowOf(wait).hasBeenDismissed());

		Spinner laps = boxes.findViewById(R.id.spinnerV);
		assertEquals(5, laps.getCount());
		assertEquals("1", laps.getItemAtPosition(0));
		assertEquals(4, ((Spinner) boxes.findViewById(R.id.spinnerB)).getCount());
		// A first visit selects position 2 for both direction and speed.
		assertEquals(2, selected(boxes, R.id.spinnerD));
		assertEquals(2, selected(boxes, R.id.spinnerS));

		int[][] infos = {{R.id.infoV, R.string.infoV}, {R.id.infoA, R.string.infoA}, {R.id.infoS, R.string.infoS},
				{R.id.infoB, R.string.infoB}, {R.id.infoD, R.string.infoD}, {R.id.infoG, R.string.infographics}};
		for (int[] info : infos) {
			boxes.findViewById(info[0]).performClick();
			assertEquals(boxes.getString(info[1]), ShadowToast.getTextOfLatestToast());
		}

		// Sets spinner i to i % 4, giving 0, 1, 2, 3, 0, so a swapped extra among the first four
		// fails. The fifth wraps to 0, which keeps it inside spinnerB's four items.
		for (int i = 0; i < SPINNERS.length; i++) {
			((Spinner) boxes.findViewById(SPINNERS[i])).setSelection(i % 4);
		}
		((RadioButton) boxes.findViewById(R.id.radioButton1)).setChecked(true);
		boxes.findViewById(R.id.botonGo).performClick();
		Intent race = shadowOf(boxes).getNextStartedActivity();
		assertEquals(MotoGp.class.getName(), race.getComponent().getClassName());
		assertEquals(5, race.getIntExtra("piloto", -1));
		assertEquals(3, race.getIntExtra("circuito", -1));
		for (int i = 0; i < EXTRAS.length; i++) {
			// Passing EXTRAS[i] as the message names the setting that broke.
			assertEquals(EXTRAS[i], i % 4, race.getIntExtra(EXTRAS[i], -1));
		}
		// graficos is 1 because radioButton1 was checked just before Go.
		assertEquals(1, race.getIntExtra("graficos", -1));
		assertFalse(race.getBooleanExtra("tocandoPantalla", true));
		// Go finishes the boxes after starting the race.
		assertTrue(boxes.isFinishing());
	}

	@Test
	public void returnsRestoreTheSettingsAndShowTheirDialog() {
		// ShadowDialog.reset clears the previous pass's dialog, so getLatestDialog sees only this
		// pass. That matters for vuelvo 2, where null is expected.
		for (int vuelvo = 1; vuelvo <= 3; vuelvo++) {
			ShadowDialog.reset();
			BoxesActivity boxes = boxes(returning(vuelvo));
			for (int i = 0; i < SPINNERS.length; i++) {
				// returning(vuelvo) is simply rebuilt each time, since only its extras are read.
				assertEquals(returning(vuelvo).getIntExtra(EXTRAS[i], -1), selected(boxes, SPINNERS[i]));
			}
			assertTrue(((RadioButton) boxes.findViewById(R.id.radioButton1)).isChecked());
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Case 1 brings back the wait dialog, case 2 shows none, and case 3 shows the crash
			// dialog with its crash3 background, which its exit button closes.
			if (vuelvo == 2) {
				assertNull(dialog);
			} else if (vuelvo == 1) {
				assertEquals("Please wait or click the ad", shadowOf(dialog).getTitle());
			} else {
				assertEquals(boxes.getString(R.string.crash), shadowOf(dialog).getTitle());
				assertEquals(R.drawable.crash3, shadowOf(dialog.findViewById(R.id.RelativeLayoutCrash).getBackground()).getCreatedFromResId());
				dialog.findViewById(R.id.salirDialogoC).performClick();
				assertFalse(dialog.isShowing());
			}
		}
		// An empty intent carries no saved settings, so laps fall to position 0 and radioButton1
		// stays unchecked.
		BoxesActivity first = boxes(new Intent());
		assertEquals(0, selected(first, R.id.spinnerV));
		assertFalse(((RadioButton) first.findViewById(R.id.radioButton1)).isChecked());
	}

	@Test
	public void theWaitDialogCountsDownItsButtonsAndClosesTheBoxes() {
		BoxesActivity boxes = boxes(new Intent());
		Dialog wait = ShadowDialog.getLatestDialog();
		// A positive height means the button was laid out as visible in the wait dialog.
		for (int shown : new int[] {R.id.salirDialogoVJ, R.id.buttonFull, R.id.noJugar}) {
			assertTrue(wait.findViewById(shown).getHeight() > 0);
		}
		Button exit = wait.findViewById(R.id.salirDialogoVJ);
		// Before the countdown ends, the exit button only shows the publicidad toast.
		exit.performClick();
		assertEquals(boxes.getString(R.string.publicidad), ShadowToast.getTextOfLatestToast());
		wait.findViewById(R.id.buttonFull).performClick();
		// buttonFull starts a market: URI pointing at the full version of the app.
		assertEquals("market://details?id=moto.wu.full", shadowOf(boxes).getNextStartedActivity().getDataString());
		// Sixteen seconds of main-looper time let the countdown run out, after which the exit
		// button reads PLAY.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
		assertEquals("PLAY", exit.getText().toString());
		// noJugar closes the boxes outright.
		wait.findViewById(R.id.noJugar).performClick();
		assertTrue(boxes.isFinishing());
	}
}

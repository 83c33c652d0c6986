/*
 * Checks the result and scores screens against a ScoresServer on a local port, reached over HTTP
 * through a JVM-wide ProxySelector that routes the app's URLs to it. A time is produced by
 * building MotoGp and calling guardarPuntuacion, which starts Nombre. Nombre's save dialog sends
 * the time to the server and starts Puntuaciones, which lists a circuit's times or a maintenance
 * notice. Network work runs on app threads, so until alternates real sleeps with main-looper
 * idling until the screen reaches the expected state. serve and stop swap the selector in and back
 * out around each test, so every test gets a fresh server.
 */
package moto.wu.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scores.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	/**
	 * The notice, in two languages, shown when the circuit has no times or the server cannot be
	 * reached.
	 */
	private static final List<String> MAINTENANCE = Arrays.asList("Beta version, we are in maintenance",
			"Versión beta, los servidores están en mantenimiento");

	/**
	 * Read when the class loads, before any test replaces it, so stop can put it back.
	 */
	private static final ProxySelector DEFAULT_SELECTOR = ProxySelector.getDefault();

	private ScoresServer server;
	private Proxy proxy;

	/**
	 * The scores stand-in on a free port; the JVM's proxy selector sends the app's URLs to it, and
	 * refuses them on the main thread as Android does.
	 */
	@Before
	public void serve() throws IOException {
		// Port 0 lets the server take a free port; start returns the port it bound.
		server = new ScoresServer(0);
		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.start()));
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// A lookup on the main looper's thread throws, so any app request made on the UI
				// thread fails the test.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					throw new NetworkOnMainThreadException();
				}
				return Collections.singletonList(proxy);
			}

			// Failed connections need no handling here; the server being down is checked through
			// what the screen shows.
			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
	}

	@After
	public void stop() {
		server.stop();
		ProxySelector.setDefault(DEFAULT_SELECTOR);
	}

	/** Runs the main looper until the condition holds, while the app's threads reach the server. */
	private static void until(BooleanSupplier holds) throws InterruptedException {
		// At most 250 rounds of 20 ms real sleep plus 50 ms of looper time, about 5 s of real
		// time. If the condition never holds, the caller's assertion reports it.
		for (int i = 0; i < 250 && !holds.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	private static void shows(List<String> rows, Puntuaciones scores) throws InterruptedException {
		until(() -> rows.equals(shown(scores)));
		assertEquals(rows, shown(scores));
	}

	private static Nombre result(int circuit, String... times) {
		// Only the extras the result needs. Piloto 2, one lap, velocidad 3 and graficos 1 reappear
		// in the boxes intent of the again button.
		MotoGp race = Robolectric.buildActivity(MotoGp.class, new Intent().putExtra("circuito", circuit).putExtra("piloto", 2)
				.putExtra("vueltas", 1).putExtra("velocidad", 3).putExtra("graficos", 1)).setup().get();
		// Nombre is built from the intent that guardarPuntuacion starts.
		race.guardarPuntuacion(new ArrayList<String>(Arrays.asList(times)));
		return Robolectric.buildActivity(Nombre.class, shadowOf(race).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The rows that the scores list shows on screen. */
	private static List<String> shown(Puntuaciones scores) {
		ListView list = scores.findViewById(R.id.listaPuntuaciones);
		List<String> rows = new ArrayList<String>();
		// Reads the laid-out child rows, so rows scrolled off screen are not included.
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return rows;
	}

	/** Taps the circuit's row where the circuit list shows it. */
	private static void pick(Puntuaciones scores, int circuit) {
		ListView circuits = scores.findViewById(R.id.listaCircuitos);
		// Child indices start at the first visible row, hence the offset. A row off screen gives
		// null or a top past the bottom, and the assert fails.
		View row = circuits.getChildAt(circuit - circuits.getFirstVisiblePosition());
		assertTrue("circuit " + circuit + " on screen", row != null && row.getTop() < circuits.getHeight());
		// Aims at the middle of the row's visible part, clipping its bottom to the list's height.
		float x = row.getLeft() + row.getWidth() / 2f, y = (row.getTop() + Math.min(row.getBottom(), circuits.getHeight())) / 2f;
		long now = SystemClock.uptimeMillis();
		// A real down and up instead of performItemClick, so the list's own touch handling picks
		// the row.
		circuits.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		circuits.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// A second of looper time lets the item click posted after the up run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aSavedTimeIsSentToTheScoresServerAndShowsUnderItsCircuit() throws InterruptedException {
		// The screen shows 00:10.9 as the time, together with circuit 3's name and cup times.
		Nombre result = result(3, "00:12.5", "00:10.9", "00:00.1");
		assertEquals("00:10.9", text(result, R.id.tiempo));
		assertEquals("Assen", text(result, R.id.TextViewCircuito));
		// Gold, silver and bronze times of circuit 3, joined so all three are checked at once.
		assertEquals("0:10.1 0:11.1 0:13.1", text(result, R.id.textViewOro) + " " + text(result, R.id.textViewPlata)
				+ " " + text(result, R.id.textViewBronce));

		result.findViewById(R.id.guardar).performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		assertTrue(save.isShowing());
		((EditText) save.findViewById(R.id.editText1)).setText("Ana Lopez");
		((EditText) save.findViewById(R.id.editText2)).setText("ana@example.com");
		Spinner countries = save.findViewById(R.id.spinnerPaises);
		// Selects by looking up the country's index in the paises array, so the test does not
		// depend on the array's order.
		countries.setSelection(Arrays.asList(result.getResources().getStringArray(R.array.paises)).indexOf("Spain"));
		save.findViewById(R.id.guardarDialogo).performClick();
		// Sending runs off the main thread, and the next screen starts only after it returns.
		until(() -> shadowOf(result).peekNextStartedActivity() != null);
		// The space in the entered name becomes an underscore in what is kept.
		assertEquals("Kept 00:10.9 Ana_Lopez (Spain) on circuit 3, e-mail ana@example.com", ShadowToast.getTextOfLatestToast());

		Intent toScores = shadowOf(result).getNextStartedActivity();
		assertEquals(Puntuaciones.class.getName(), toScores.getComponent().getClassName());
		Puntuaciones scores = Robolectric.buildActivity(Puntuaciones.class, toScores).setup().get();
		// Puntuaciones opens on circuit 0, which has no times here, so the notice shows until
		// circuit 3 is picked.
		shows(MAINTENANCE, scores);
		pick(scores, 3);
		shows(Arrays.asList("00:10.9 Ana_Lopez (Spain)"), scores);
	}

	@Test
	public void theScoresShowACircuitsTimesBestFirstOrTheMaintenanceNotice() throws IOException, InterruptedException {
		// Writes two circuit-0 scores straight to the server through the same proxy, slower first,
		// so the list order must come from the times.
		for (String score : new String[] {"tiempo=00:20.0&usuario=Bea&pais=Peru", "tiempo=00:15.0&usuario=Al&pais=Chile"}) {
			new URL("http://www.motoscores.example/MotoGp/ServletEscribe?circuito=0&email=&" + score).openConnection(proxy)
					.getInputStream().close();
		}
		List<String> circuit0 = Arrays.asList("00:15.0 Al (Chile)", "00:20.0 Bea (Peru)");
		Puntuaciones scores = Robolectric.buildActivity(Puntuaciones.class).setup().get();
		shows(circuit0, scores);
		// The loading dialog is dismissed once the list arrives.
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
		// One row per circuit, 15 in all.
		assertEquals(15, ((ListView) scores.findViewById(R.id.listaCircuitos)).getAdapter().getCount());

		pick(scores, 1);
		shows(MAINTENANCE, scores);
		pick(scores, 0);
		shows(circuit0, scores);
		// With the server stopped, picking the same circuit again falls back to the notice.
		server.stop();
		pick(scores, 0);
		shows(MAINTENANCE, scores);
	}

	@Test
	public void aTimeEarnsTheCupOfTheCircuitsSlowestTimeItBeats() {
		// Times in rising order, each paired with the cup it earns. 00:15.3 still earns bronze,
		// while 00:15.4, a tenth slower, falls to crystal.
		String[] times = {"00:11.3", "00:13.0", "00:15.3", "00:15.4"};
		int[] cups = {R.drawable.copa_oro, R.drawable.copa_plata, R.drawable.copa_bronce, R.drawable.copa_cristal};
		for (int i = 0; i < times.length; i++) {
			ImageView cup = result(0, times[i]).findViewById(R.id.imageViewCopa);
			assertEquals(times[i], cups[i], shadowOf(cup.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void theResultRefusesAnEmptyNameAndItsOtherButtonsDoWhatTheySay() {
		Nombre result = result(0, "00:14.0");
		result.findViewById(R.id.guardar).performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		// Saving with an empty name shows a toast and starts nothing.
		save.findViewById(R.id.guardarDialogo).performClick();
		assertEquals("Introduzca algún nombre para continuar", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(result).getNextStartedActivity());

		save.findViewById(R.id.infoEmail).performClick();
		assertEquals(result.getString(R.string.infoEmail), ShadowToast.getTextOfLatestToast());
		result.findViewById(R.id.imageViewHeyzapA).performClick();
		// The share image shows the time and the circuit's name in a toast.
		assertEquals("I beat the time 00:14.0 in Lemans", ShadowToast.getTextOfLatestToast());

		// Again returns to the boxes with vuelvo 1 and the race's settings.
		result.findViewById(R.id.again).performClick();
		Intent boxes = shadowOf(result).getNextStartedActivity();
		assertEquals(BoxesActivity.class.getName(), boxes.getComponent().getClassName());
		assertEquals(1, boxes.getIntExtra("vuelvo", -1));
		assertEquals(2, boxes.getIntExtra("piloto", -1));
		assertEquals(1, boxes.getIntExtra("vueltas", -1));
		assertEquals(3, boxes.getIntExtra("velocidad", -1));
		assertEquals(1, boxes.getIntExtra("graficos", -1));
	}
}

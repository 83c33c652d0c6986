/*
 * Robolectric tests that start the app through the package's launch intent, as the launcher does,
 * then check the start screen's views, its 2012 dialog and where each button or link leads.
 * start() builds the launched activity and returns it. opened() clicks views by id and reports the
 * intent that those clicks started. Each test builds its own activity.
 */
package moto.wu.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private Principal start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails at once if the manifest names another launcher activity, before the activity is
		// built as Principal.
		assertEquals(Principal.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Principal.class, launch).setup().get();
	}

	private static String opened(Activity activity, int... clicks) {
		for (int id : clicks) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			(dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id)).performClick();
		}
		// Only one started intent is read per call, so the clicks of each call are checked by the
		// intent they start next.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
	}

	@Test
	public void launcherStartsTheStartScreenWithItsButtonsAndThe2012Dialog() {
		Principal principal = start();
		for (int id : new int[] {R.id.entrar, R.id.acerca, R.id.puntos, R.id.buttonFull}) {
			assertTrue(principal.findViewById(id).isShown());
		}
		assertNotNull(principal.findViewById(R.id.relativePrincipal).getBackground());
		Dialog d2012 = ShadowDialog.getLatestDialog();
		assertTrue(d2012.isShowing());
		assertEquals("NEW 2012 Version", shadowOf(d2012).getTitle());
		assertNotNull(((ImageView) d2012.findViewById(R.id.imageView2012)).getDrawable());
	}

	@Test
	public void buttonsAndLinksOpenTheirScreensAndPages() {
		Principal principal = start();
		// Matches the "action data" form that opened() gives when the intent names no component.
		String store = Intent.ACTION_VIEW + " market://details?id=";
		assertEquals(store + "com.suitapps.motomobile2012", opened(principal, R.id.button2012));
		assertEquals(store + "com.suitapps.motomobile2012", opened(principal, R.id.imageView2012));
		// Closes the 2012 dialog, which stays the latest dialog, so the isShowing check below is
		// made on that same dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.button2012cancel).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		assertEquals(ActivityCoches.class.getName(), opened(principal, R.id.entrar));
		assertEquals(Puntuaciones.class.getName(), opened(principal, R.id.puntos));
		assertEquals(store + "moto.wu.full", opened(principal, R.id.buttonFull));

		// The next three calls click no acerca button first. They reach the link ids through the
		// latest dialog or the activity, as opened() looks them up.
		assertEquals(store + "moto.wu.lite", opened(principal, R.id.acerca, R.id.linearLayoutMotoGp));
		assertEquals(Intent.ACTION_VIEW + " http://www.studio-apps.example", opened(principal, R.id.linearLayoutGG));
		assertEquals(store + "ahorro.op.gratis", opened(principal, R.id.linearLayout7));
		assertEquals(store + "com.gibsandgore.micronytesdemo", opened(principal, R.id.linearLayoutMicro));
	}

	@Test
	public void aboutScreenShowsTheLinks() {
		// Built with no launch intent, so the about screen is checked on its own and not reached
		// from the start screen.
		AcercaDe about = Robolectric.buildActivity(AcercaDe.class).setup().get();
		for (int id : new int[] {R.id.linearLayoutMotoGp, R.id.linearLayoutGG, R.id.linearLayout7, R.id.linearLayoutMicro}) {
			assertTrue(about.findViewById(id).isShown());
		}
	}
}

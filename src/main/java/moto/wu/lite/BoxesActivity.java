/*
 * Pre-race setup screen: spinners choose laps, steering, top speed, acceleration and braking, and
 * a radio button picks high graphics. The go button forwards these, together with the incoming
 * rider, circuit and touch-mode extras, to the race activity. The "vuelvo" extra selects how the
 * screen opens: 1, 2 or 3 restore earlier spinner choices from extras, 0 or 1 show a wait dialog
 * with a 15-second countdown and an ad, and 3 shows a crash dialog. The countdown timer and the
 * wait dialog are created together, which onDestroy relies on.
 */
package moto.wu.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.inneractive.api.ads.InneractiveAdEventsListener;
import com.inneractive.api.ads.InneractiveAdView;

public class BoxesActivity extends Activity {

	boolean tocandoPantalla;
	Drawable fondo, crash;
	Resources res;
	int vueltas, direccion, velocidad, aceleracion, frenada, graficos, piloto,
			circuito, tiempo = 0;
	Dialog d, d2;
	InneractiveAdView iaView3;
	Button jugarCircuito;
	/**
	 * Non-null only when the wait dialog was built, so it also marks that d exists.
	 */
	CountDownTimer conta;
	boolean destroy = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		piloto = getIntent().getIntExtra("piloto", 0);
		circuito = getIntent().getIntExtra("circuito", 0);
		// Passed through unchanged to the race activity; it defaults to true when the extra is
		// absent.
		tocandoPantalla = getIntent().getBooleanExtra("tocandoPantalla", true);
		res = this.getResources();
		fondo = res.getDrawable(R.drawable.boxes);

		setContentView(R.layout.boxes);
		// One adapter backs all four tuning spinners, so they share the same list of choices.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getApplicationContext(), R.array.config,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		((Spinner) findViewById(R.id.spinnerD)).setAdapter(adapter);
		((Spinner) findViewById(R.id.spinnerS)).setAdapter(adapter);
		((Spinner) findViewById(R.id.spinnerA)).setAdapter(adapter);
		((Spinner) findViewById(R.id.spinnerB)).setAdapter(adapter);
		adapter = ArrayAdapter.createFromResource(getApplicationContext(),
				R.array.vueltas, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		((Spinner) findViewById(R.id.spinnerV)).setAdapter(adapter);
		findViewById(R.id.layoutBoxes).setBackgroundDrawable(fondo);
		((Spinner) findViewById(R.id.spinnerS)).setSelection(2);
		((Spinner) findViewById(R.id.spinnerD)).setSelection(2);

		// Restoring overrides the defaults just set; any missing extra falls back to position 0.
		if (getIntent().getIntExtra("vuelvo", 0) == 1
				|| getIntent().getIntExtra("vuelvo", 0) == 2
				|| getIntent().getIntExtra("vuelvo", 0) == 3) {
			((Spinner) findViewById(R.id.spinnerD)).setSelection(getIntent()
					.getIntExtra("direccion", 0));
			((Spinner) findViewById(R.id.spinnerV)).setSelection(getIntent()
					.getIntExtra("vueltas", 0));
			((Spinner) findViewById(R.id.spinnerS)).setSelection(getIntent()
					.getIntExtra("velocidad", 0));
			((Spinner) findViewById(R.id.spinnerA)).setSelection(getIntent()
					.getIntExtra("aceleracion", 0));
			((Spinner) findViewById(R.id.spinnerB)).setSelection(getIntent()
					.getIntExtra("frenada", 0));
			// Only value 1 checks the high-graphics button; otherwise the layout's own check state
			// stands.
			if (getIntent().getIntExtra("graficos", 0) == 1) {
				((RadioButton) findViewById(R.id.radioButton1)).setChecked(true);
			}
		}

		jugarCircuito = (Button) findViewById(R.id.botonGo);
		jugarCircuito.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Spinner positions, not labels, are forwarded, so reordering the laps or config
				// arrays changes what the race receives.
				vueltas = ((Spinner) findViewById(R.id.spinnerV))
						.getSelectedItemPosition();
				System.out.println("VUELTAS" + vueltas);
				direccion = ((Spinner) findViewById(R.id.spinnerD))
						.getSelectedItemPosition();
				velocidad = ((Spinner) findViewById(R.id.spinnerS))
						.getSelectedItemPosition();
				aceleracion = ((Spinner) findViewById(R.id.spinnerA))
						.getSelectedItemPosition();
				frenada = ((Spinner) findViewById(R.id.spinnerB))
						.getSelectedItemPosition();
				if (((RadioButton) findViewById(R.id.radioButton1)).isChecked()) {
					graficos = 1;
					System.out.println("GRAFICOS ALTOS" + graficos);
				} else {
					graficos = 0;
				}
				// These keys match the ones read on restore, so a race that passes them back
				// reopens this screen with the same choices.
				Intent actividadPrincipal = new Intent(BoxesActivity.this,
						MotoGp.class);
				actividadPrincipal.putExtra("piloto", piloto);
				actividadPrincipal.putExtra("circuito", circuito);
				actividadPrincipal.putExtra("vueltas", vueltas);
				actividadPrincipal.putExtra("aceleracion", aceleracion);
				actividadPrincipal.putExtra("frenada", frenada);
				actividadPrincipal.putExtra("velocidad", velocidad);
				actividadPrincipal.putExtra("direccion", direccion);
				actividadPrincipal.putExtra("graficos", graficos);
				actividadPrincipal.putExtra("tocandoPantalla", tocandoPantalla);
				startActivity(actividadPrincipal);
				fondo = null;
				System.gc();
				// Finishing here removes the setup screen from the back stack once the race
				// starts.
				finish();
			}
		});

		final Button infoV = (Button) findViewById(R.id.infoV);
		final Button infoA = (Button) findViewById(R.id.infoA);
		final Button infoS = (Button) findViewById(R.id.infoS);
		final Button infoB = (Button) findViewById(R.id.infoB);
		final Button infoD = (Button) findViewById(R.id.infoD);
		final Button infoG = (Button) findViewById(R.id.infoG);

		// The six info handlers differ only in the string resource they show as a toast.
		infoV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(
						getApplicationContext(),
						BoxesActivity.this.getResources().getString(
								R.string.infoV), 3).show();
			}
		});

		infoA.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(
						getApplicationContext(),
						BoxesActivity.this.getResources().getString(
								R.string.infoA), 3).show();
			}
		});
		infoB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(
						getApplicationContext(),
						BoxesActivity.this.getResources().getString(
								R.string.infoB), 3).show();
			}
		});
		infoS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(
						getApplicationContext(),
						BoxesActivity.this.getResources().getString(
								R.string.infoS), 3).show();
			}
		});
		infoD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(
						getApplicationContext(),
						BoxesActivity.this.getResources().getString(
								R.string.infoD), 3).show();
			}
		});
		infoG.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(
						getApplicationContext(),
						BoxesActivity.this.getResources().getString(
								R.string.infographics), 3).show();

			}
		});

		// vuelvo 1 gets both the restored choices and this dialog; vuelvo 2 gets restored choices
		// and no dialog.
		if (getIntent().getIntExtra("vuelvo", 0) == 0
				|| getIntent().getIntExtra("vuelvo", 0) == 1) {
			d = new Dialog(this);
			d.setTitle("Please wait or click the ad");
			d.setCanceledOnTouchOutside(false);
			// Back and outside touches cannot close it; it goes away only through the play button,
			// the ad callbacks or the screen ending.
			d.setCancelable(false);
			d.setContentView(R.layout.volver_jugar);
			d.show();
			// Counts down 15000 ms in 1000 ms ticks and shows whole seconds left on the play
			// button; a tick at 9400 ms shows 9 because integer division truncates.
			conta = new CountDownTimer(15000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					((Button) d.findViewById(R.id.salirDialogoVJ))
							.setText("" + (millisUntilFinished / 1000));
				}

				// The play button's handler checks for this exact "PLAY" label, so both strings
				// must stay identical.
				@Override
				public void onFinish() {
					((Button) d.findViewById(R.id.salirDialogoVJ))
							.setText("PLAY");
				}
			}.start();

			Button fullversion = (Button) d
					.findViewById(R.id.buttonFull);
			fullversion.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=moto.wu.full")));

				}
			});
			iaView3 = (InneractiveAdView) d.findViewById(R.id.adPuntuaciones3);
			
			d.setOnCancelListener(new OnCancelListener() {	
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
			iaView3.setRefreshInterval(60);
			// A failed ad load and an ad click both release the player at once, skipping the rest
			// of the countdown.
			iaView3.setListener(new InneractiveAdEventsListener() {
				public void onReceiveAd(InneractiveAdView adView) {

				}

				public void onFailedToReceiveAd(InneractiveAdView adView) {
					d.dismiss();
				}

				public void onClickAd(InneractiveAdView adView) {
					d.dismiss();
				}
			});

			Button salirDialogo = (Button) d.findViewById(R.id.salirDialogoVJ);
			salirDialogo
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Before the countdown ends the button only shows a reminder toast;
							// once it reads PLAY, it closes the dialog.
							if (!((Button) d.findViewById(R.id.salirDialogoVJ))
									.getText().equals("PLAY")) {
								Toast.makeText(
										BoxesActivity.this,
										BoxesActivity.this
												.getResources()
												.getString(R.string.publicidad),
										5).show();
							} else {
								d.dismiss();
							}
						}
					});

			Button noJugar = (Button) d.findViewById(R.id.noJugar);
			noJugar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Declining leaves the setup screen entirely; onDestroy then cancels the
					// countdown and dismisses the dialog.
					finish();
				}
			});
		}

		// The crash notice appears on top of the restored setup, and its button only closes this
		// dialog.
		if (getIntent().getIntExtra("vuelvo", 0) == 3) {
			d2 = new Dialog(this);
			d2.setContentView(R.layout.crash);
			d2.setTitle(res.getString(R.string.crash));
			Button volverJugar = (Button) d2.findViewById(R.id.salirDialogoC);
			volverJugar
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							d2.dismiss();
						}
					});
			RelativeLayout fondoD = (RelativeLayout) d2
					.findViewById(R.id.RelativeLayoutCrash);
			crash = res.getDrawable(R.drawable.crash3);
			fondoD.setBackgroundDrawable(crash);
			d2.show();
		}

	}

	/**
	 * The first pause only sets the flag; from the second pause on, the screen finishes.
	 */
	@Override
	protected void onPause() {
		// The flag is set only after this check, so the check sees earlier pauses and never the
		// current one.
		if (destroy) {
			finish();
		}
		super.onPause();
		destroy = true;

	}

	public void cargando() {

	}

	@Override
	protected void onDestroy() {
		// Drops the drawable references before the activity goes away.
		fondo = null;
		System.gc();
		crash = null;
		System.gc();
		finish();
		// The countdown and the wait dialog end with the screen.
		if (conta != null) {
			conta.cancel();
			d.dismiss();
		}
		super.onDestroy();
	}
}

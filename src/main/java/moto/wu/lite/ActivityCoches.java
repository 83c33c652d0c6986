/*
 * Lets the player pick a team from a gallery, repaints the screen background to match, and passes
 * the chosen position on to the rider screen. The gallery tap handler stores the position as a
 * string and swaps the background. The next button forwards that string. Pausing frees the adapter
 * and finishes the activity, so a later visit starts again from onCreate.
 */
package moto.wu.lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.inneractive.api.ads.InneractiveAdView;

public class ActivityCoches extends Activity {

	private Gallery g;
	private CochesAdapter cA;
	private String cocheSeleccionado;
	private RelativeLayout rL;
	Drawable logo, fondo;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.coches);

		g = (Gallery) findViewById(R.id.gallery1);
		cA = new CochesAdapter(getApplicationContext());
		g.setAdapter(cA);
		rL = (RelativeLayout) findViewById(R.id.id_fondo);

		fondo = this.getResources().getDrawable(R.drawable.escuderia_yamaha);
		rL.setBackgroundDrawable(fondo);
		// This default matches the initial background, so pressing next without tapping any item
		// sends "0".
		cocheSeleccionado = "0";

		ImageButton siguiente = (ImageButton) findViewById(R.id.siguiente);
		ImageButton atras = (ImageButton) findViewById(R.id.atras);

		g.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView arg0, View arg1, int posicion,
					long arg3) {
				cocheSeleccionado = String.valueOf(posicion);
				// Positions 0 to 9 each map to a background; any other position still updates the
				// selection but keeps the previous background.
				switch (posicion) {
				case 0:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_yamaha);
					break;
				case 1:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_honda);
					break;
				case 2:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_ducati);
					break;
				case 3:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_rizzla_suzuki);
					break;
				case 4:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_san_carlo);
					break;
				case 5:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_pramac);
					break;
				case 6:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_lcr_honda);
					break;
				case 7:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_mapfre);
					break;
				case 8:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_monster);
					break;
				case 9:
					fondo = getResources().getDrawable(
							R.drawable.escuderia_cardion);
					break;
				}
				rL.setBackgroundDrawable(fondo);
			}
		});

		siguiente.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent actividadPrincipal = new Intent(ActivityCoches.this,
						PilotosActivity.class);
				// Sent as a String, not an int, so the receiving screen has to read it as a string
				// extra.
				actividadPrincipal.putExtra("coche", cocheSeleccionado);
				startActivity(actividadPrincipal);
			}
		});

		atras.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final InneractiveAdView iaView = (InneractiveAdView) findViewById(R.id.adPuntuacionesCoches);
		iaView.setVisibility(View.VISIBLE);
		iaView.setRefreshInterval(60);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing the adapter's images and then finishing means this instance never resumes; its
		// gallery and adapter are unusable after this point.
		cA.limpiar();
		cA = null;
		g = null;
		logo = null;
		fondo = null;
		System.gc();
		finish();
	}

}

/*
 * Runs the screen shown after a race: it reads the lap times and bike settings from the launching
 * intent, sorts the times to find the best one, and shows it beside the gold, silver and bronze
 * targets of the chosen circuit, with a cup for the tier reached. A dialog gathers name, email and
 * country and sends the best time to a servlet as query parameters on a background thread, opening
 * the scores screen only when the request succeeds. The again button sends the same settings back
 * to the race activity. Pausing dismisses the dialog and finishes the activity.
 */
package moto.wu.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.heyzap.sdk.HeyzapLib;
import com.inneractive.api.ads.InneractiveAdView;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class Nombre extends Activity {

	private EditText nombre, email;
	private List<String> tiempo;
	private Bundle parametros;
	private int circuito, vueltas;
	/**
	 * Slots hold the extras "aceleracion" (0), "direccion" (1), "frenada" (2) and "velocidad" (3);
	 * the again handler writes them back under the same keys, so both places must keep this index
	 * order.
	 */
	private int[] paramInt = new int[4];
	boolean tocandoPantalla;
	private String nombreRecuperado, emailRecuperado,paisRecuperado;
	private int graficos;
	Dialog dialogo;
	TextView tVOro, tVPlata, tVBronce, tVCircuito;
	Drawable copa;	
	ImageView iVCopa;
	String sCircuito = "", tiempoFinal;
	Context ctx;
	InneractiveAdView iaView1;
	
	public static final String APP_ID = "YOUR_APP_ID";

	//************************************* Servlet ********************************************
	
	private final String SERVLET_URL = "http://www.motoscores.example/MotoGp/ServletEscribe";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nombre);
		ctx = getBaseContext();
		
		parametros = getIntent().getExtras();
        
		Intent init = getIntent();			
		paramInt[0] = init.getIntExtra("aceleracion", 0);
		vueltas = init.getIntExtra("vueltas", 0);
		paramInt[1] = init.getIntExtra("direccion", 0);
		paramInt[3] = init.getIntExtra("velocidad", 0);
		paramInt[2] = init.getIntExtra("frenada", 0);
		tocandoPantalla = init.getBooleanExtra("tocandoPantalla", true);
		graficos = init.getIntExtra("graficos", 0);
		TextView tV = (TextView) findViewById(R.id.tiempo);

		// The list must be present and non-empty, since get(0) below reads from it without a
		// check.
		tiempo = parametros.getStringArrayList("tiempo");
		circuito = parametros.getInt("circuito");

		
		// String order matches time order only while every entry has the same width, e.g.
		// "00:09.5" sorts before "00:10.2"; after sorting, the best time is at index 0.
		Collections.sort(tiempo);
		// A "00:00.1" entry sorts first and is dropped so it is not taken as the best time; the
		// list then needs another entry, or get(0) throws IndexOutOfBoundsException.
		if(tiempo.get(0).equals("00:00.1")){
			tiempo.remove(0);
		}
		tiempoFinal = tiempo.get(0);
		tV.setText(tiempoFinal);
		Button guardar = (Button) findViewById(R.id.guardar);
		Button again = (Button) findViewById(R.id.again);
		Button button = (Button)findViewById(R.id.facebook);

		dialogo= new Dialog(this);
		dialogo.setContentView(R.layout.dialogo_nombre);
		Button guardarDialogo = (Button) dialogo.findViewById(R.id.guardarDialogo);
		Button infoEmail = (Button) dialogo.findViewById(R.id.infoEmail);
		nombre = (EditText) dialogo.findViewById(R.id.editText1);
		email = (EditText) dialogo.findViewById(R.id.editText2);
		
		guardarDialogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				nombreRecuperado = nombre.getText().toString();
				emailRecuperado = email.getText().toString();
				// String.valueOf below turns a null selection into the text "null" rather than
				// failing.
				paisRecuperado = (String) ((Spinner) dialogo.findViewById(R.id.spinnerPaises)).getSelectedItem();
				
				// Only the name is required; an empty email is sent as an empty parameter.
				if ((nombreRecuperado != null) && (!nombreRecuperado.equals(""))) {

					// Android refuses network I/O on the UI thread, so the score is sent on its own
					// thread; the reply, or the error, is toasted on the UI thread, and only a sent
					// score clears the name and opens the scores.
					new Thread() {
						@Override
						public void run() {
							String respuesta;
							boolean enviado = false;
							InputStream in;
							try {
								//*********************************************************** Enviamos datos **************************************************************
								nombreRecuperado = nombreRecuperado.replaceAll("\\s", "_");
								
								// Circuit and time go into the query as they are, while name,
								// country and email are URL-encoded as UTF-8.
								URL url = new URL(SERVLET_URL + "?circuito=" + circuito + "&tiempo=" + tiempo.get(0)
										+ "&usuario=" + URLEncoder.encode(nombreRecuperado, "UTF-8")
										+ "&pais=" + URLEncoder.encode(String.valueOf(paisRecuperado), "UTF-8")
										+ "&email=" + URLEncoder.encode(emailRecuperado, "UTF-8"));

								URLConnection conn = url.openConnection();
								conn.setDoInput(true);
								in = conn.getInputStream();						
								DataInputStream din = new DataInputStream(in);
								// Only the first line of the reply is read; it becomes the toast
								// text.
								respuesta = din.readLine();
								System.out.println(SERVLET_URL + "?circuito=" + 0 + "&tiempo=" + tiempo + "&usuario=" + nombreRecuperado);
								in.close(); 
								// Set only after the reply was read and the stream closed; any
								// exception on the way leaves it false, and the toast shows the
								// exception text instead.
								enviado = true;
							} catch(Exception e){   
								respuesta = e.toString();
								System.out.print(e.toString());     
							} 
							// Copied into final locals so the Runnable posted to the UI thread can
							// read them.
							final String mensaje = respuesta;
							final boolean guardado = enviado;
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(getApplicationContext(), mensaje, 3).show();
									if (guardado) {
										nombre.setText("");
										Intent irVerPuntuaciones = new Intent(Nombre.this, Puntuaciones.class);
										startActivity(irVerPuntuaciones);
									}
								}
							});
						}
					}.start();
				} else {
					
					Toast.makeText(Nombre.this, "Introduzca algún nombre para continuar", Toast.LENGTH_LONG).show();
				}				
			}
		});
		
		// The country list comes from the R.array.paises resource and is attached once, before the
		// dialog is first shown.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getApplicationContext(), R.array.paises, android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		((Spinner) dialogo.findViewById(R.id.spinnerPaises)).setAdapter(adapter);	
		
		guardar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The same dialog is reused on every click, so its fields keep earlier input; only
				// the name is cleared, and only after a successful send.
				dialogo.show();

			}
			
		});

		again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "piloto" is forwarded unchanged from the incoming intent, and "vuelvo" is set to
				// 1 for the race activity.
				Intent actividadPrincipal = new Intent(Nombre.this, BoxesActivity.class);
				actividadPrincipal.putExtra("piloto", getIntent().getIntExtra("piloto",0));
				actividadPrincipal.putExtra("circuito", circuito);
				actividadPrincipal.putExtra("vueltas", vueltas);		
				actividadPrincipal.putExtra("aceleracion", paramInt[0]);
				actividadPrincipal.putExtra("frenada", paramInt[2]);
				actividadPrincipal.putExtra("velocidad", paramInt[3]);
				actividadPrincipal.putExtra("direccion", paramInt[1]);
				actividadPrincipal.putExtra("vuelvo", 1);
				actividadPrincipal.putExtra("graficos", graficos);
				actividadPrincipal.putExtra("tocandoPantalla", tocandoPantalla);
				startActivity(actividadPrincipal);			
			}
			
		});

		infoEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(ctx, getResources().getString(R.string.infoEmail), 5).show();
			}
			
		});
		tVOro = (TextView) findViewById(R.id.textViewOro);
		tVPlata = (TextView) findViewById(R.id.textViewPlata);
		tVBronce = (TextView) findViewById(R.id.textViewBronce);
		tVCircuito = (TextView) findViewById(R.id.TextViewCircuito);

		String[] tiempos = new String[3];
		// Each known circuit sets its display name and three target times, fastest first; any
		// other value leaves sCircuito empty and every tiempos entry null, which dibujaCopa cannot
		// parse.
		switch(circuito) {
		case 0:
			sCircuito= "Lemans";
			tiempos[0] = "0:11.3";
			tiempos[1] = "0:13.3";
			tiempos[2] = "0:15.3";

			break;
		case 1:
			sCircuito = "Montmelo";
			tiempos[0] = "0:14.4";
			tiempos[1] = "0:16.4";
			tiempos[2] = "0:18.4";
			break;
		case 2:
			sCircuito= "Silverstone";
			tiempos[0] = "0:15.1";
			tiempos[1] = "0:17.1";
			tiempos[2] = "0:19.1";
			break;
		case 3:
			sCircuito= getResources().getString(R.string.assen);
			tiempos[0] = "0:10.1";
			tiempos[1] = "0:11.1";
			tiempos[2] = "0:13.1";
			break;
		case 4:
			sCircuito= getResources().getString(R.string.mugello);
			tiempos[0] = "0:14.0";
			tiempos[1] = "0:17.0";
			tiempos[2] = "0:20.0";
			break;
		case 5:
			sCircuito= getResources().getString(R.string.sachsenring);
			tiempos[0] = "0:12.0";
			tiempos[1] = "0:13.0";
			tiempos[2] = "0:14.0";
			break;
		case 6:
			sCircuito= getResources().getString(R.string.lagunaseca);
			tiempos[0] = "0:15.0";
			tiempos[1] = "0:16.5";
			tiempos[2] = "0:18.0";
			break;
		case 7:
			sCircuito= getResources().getString(R.string.brno);
			tiempos[0] = "0:12.0";
			tiempos[1] = "0:13.3";
			tiempos[2] = "0:15.5";
			break;
		case 8:
			sCircuito= getResources().getString(R.string.indianapolis);
			tiempos[0] = "0:11.0";
			tiempos[1] = "0:12.2";
			tiempos[2] = "0:14.5";
			break;
		case 9:
			sCircuito= getResources().getString(R.string.misano);
			tiempos[0] = "0:15.0";
			tiempos[1] = "0:17.2";
			tiempos[2] = "0:19.5";
			break;
		case 10:
			sCircuito= getResources().getString(R.string.motorland);
			tiempos[0] = "0:13.0";
			tiempos[1] = "0:16.2";
			tiempos[2] = "0:17.5";
			break;
		case 11:
			sCircuito= getResources().getString(R.string.motegi);
			tiempos[0] = "0:20.0";
			tiempos[1] = "0:25.0";
			tiempos[2] = "0:27.5";
			break;
		case 12:
			sCircuito= getResources().getString(R.string.phillip);
			tiempos[0] = "0:12.2";
			tiempos[1] = "0:13.2";
			tiempos[2] = "0:14.44";
			break;
		case 13:
			sCircuito= getResources().getString(R.string.sepang);
			tiempos[0] = "0:18.4";
			tiempos[1] = "0:19.4";
			tiempos[2] = "0:21.4";
			break;
		case 14:
			sCircuito= getResources().getString(R.string.cheste);
			tiempos[0] = "0:18.4";
			tiempos[1] = "0:19.4";
			tiempos[2] = "0:21.4";
			break;
		}
		
		tVCircuito.setText(sCircuito);
		tVOro.setText(tiempos[0]);
		tVPlata.setText(tiempos[1]);
		tVBronce.setText(tiempos[2]);
		//****************************** HEYZAP *****************************
		
		findViewById(R.id.imageViewHeyzapA).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The check-in text is built from the best time and the circuit name set above.
				HeyzapLib.checkin(Nombre.this, "I beat the time "+tiempoFinal+" in "+sCircuito); 
			}
			
		});
		
		
		iVCopa = (ImageView) findViewById(R.id.imageViewCopa);
		dibujaCopa(tiempos);

	}
	
	/**
	 * Picks the first tier whose limit the best time is at or under, trying gold, then silver,
	 * then bronze, and falls back to the crystal cup. For circuit 0 with a best time of "00:12.0"
	 * (12.0 s), gold at 11.3 fails and silver at 13.3 passes, so the silver cup is shown.
	 */
	private void dibujaCopa(String[] tiempos) {
		

		if (tiempoDouble(tiempoFinal)<=tiempoDouble(tiempos[0])) {
			
			copa = getResources().getDrawable(R.drawable.copa_oro);	
		
		}
		else if (tiempoDouble(tiempoFinal)<=tiempoDouble(tiempos[1])) {
			
			copa = getResources().getDrawable(R.drawable.copa_plata);
		
		} else if (tiempoDouble(tiempoFinal)<=tiempoDouble(tiempos[2])) {
			
			copa = getResources().getDrawable(R.drawable.copa_bronce);
		
		} else {
			
			copa = getResources().getDrawable(R.drawable.copa_cristal);
		}
		
		iVCopa.setImageDrawable(copa);
	}
	
	// Seconds in a "m:ss.s" time: the minutes before the colon and the seconds after it
	private double tiempoDouble(String tiempoS) {
		
		// Example: "1:05.3" gives 1*60 + 5.3 = 65.3 and "00:12.0" gives 12.0; a string with no
		// colon makes indexOf return -1, and substring(0, -1) throws.
		return Integer.parseInt(tiempoS.substring(0, tiempoS.indexOf(':')))*60 + Double.valueOf(tiempoS.substring(tiempoS.indexOf(':')+1));
	}
	 @Override
	 protected void onPause(){
		 super.onPause();
		 // The dialog is closed while its activity is still alive, so its window is not left
		 // attached to a finishing activity.
		 dialogo.dismiss();
		 // Finishing on pause means leaving this screen, for example to the scores or back to the
		 // race, closes it instead of keeping it to return to.
		 finish();
	 }

}

/*
 * Shows a list of 15 circuits beside a list of score lines read over HTTP for the chosen circuit,
 * and opens an ad dialog on start. setLista reads the servlet's reply on a background thread. On
 * the UI thread it then replaces listaPuntuaciones and rebinds the list through setAdapter. The
 * lectura field marks the latest read, so replies to older picks are dropped.
 */
package moto.wu.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.inneractive.api.ads.InneractiveAdEventsListener;
import com.inneractive.api.ads.InneractiveAdView;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class Puntuaciones extends Activity {
	
	private final String SERVLET_URL = "http://www.studio-apps.example/MotoGp/ServletLee";
	
	ListView lV,lV2;
	List<String> listaPuntuaciones=new ArrayList<String>();

	List<String> circuitos = new ArrayList<String>();
	 
	int circuito;
	
	InneractiveAdView iaView1,iaView2;
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.puntuaciones2);
		// The position of each entry is the number sent to the servlet. For example, row 0
		// requests circuito=0, so inserting or reordering entries changes what every later row
		// asks for.
		circuitos.add(getResources().getString(R.string.lemans));
		circuitos.add(getResources().getString(R.string.montmelo));
		circuitos.add(getResources().getString(R.string.silverstone));
		circuitos.add(getResources().getString(R.string.assen));
		circuitos.add(getResources().getString(R.string.mugello));
		circuitos.add(getResources().getString(R.string.sachsenring));
		circuitos.add(getResources().getString(R.string.lagunaseca));
		circuitos.add(getResources().getString(R.string.brno));
		circuitos.add(getResources().getString(R.string.indianapolis));
		circuitos.add(getResources().getString(R.string.misano));
		circuitos.add(getResources().getString(R.string.motorland));
		circuitos.add(getResources().getString(R.string.motegi));
		circuitos.add(getResources().getString(R.string.phillip));
		circuitos.add(getResources().getString(R.string.sepang));
		circuitos.add(getResources().getString(R.string.cheste));
		// The circuito field is never assigned, so the first load always asks for circuit 0 (the
		// first entry). Its scores are shown once they have been read.
		setLista(circuito);
		// Assigned after setLista has started its thread. The reply is posted to the UI thread,
		// which cannot run it before onCreate returns, so lV is set by the time it is used.
		lV = (ListView)findViewById(R.id.listaPuntuaciones);
		lV2 = (ListView)findViewById(R.id.listaCircuitos);
		lV2.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The tapped row's position, 0 to 14 for the 15 circuits.
				setLista(position);
				// Rebinds at once while the list still holds the previous circuit's lines. The new
				// lines replace them when the read finishes.
				setAdapter();
				
			}
			
		});
		lV2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_list_item_1,circuitos));
		// The first reply cannot have arrived yet, so this call finds the list empty and shows the
		// maintenance notice.
		setAdapter();

		iaView1 = (InneractiveAdView)findViewById(R.id.adPuntuaciones);
	    // The dialog is neither cancelable nor closed by outside touches. The listener dismisses
	    // it only when no ad arrives or the ad is clicked, so a received ad keeps it open.
	    d = new Dialog(this);
	    d.setCanceledOnTouchOutside(false);
	    d.setCancelable(false);
	    d.setContentView(R.layout.publicidad);
	    iaView2 = (InneractiveAdView)d.findViewById(R.id.adPuntuaciones2);
	    iaView2.setListener(new InneractiveAdEventsListener() {

			@Override
			public void onReceiveAd(InneractiveAdView arg0) {
				
			}

			@Override
			public void onFailedToReceiveAd(InneractiveAdView arg0) {
				d.dismiss();
				
			}

			@Override
			public void onClickAd(InneractiveAdView arg0) {
				d.dismiss();
				
			}
			
		});
	    
	    d.show();
	    d.setOnCancelListener(new DialogInterface.OnCancelListener() {
			

			@Override
			public void onCancel(DialogInterface dialog) {
				

			}
		});
		
	   
	}
	Dialog d;
	public void setLista(final int circuito){
		// Android refuses network I/O on the UI thread, so the lines are read on their own thread
		// and then replace listaPuntuaciones and are shown on the UI thread, unless a later pick
		// has started another read.
		lectura = new Thread() {
			@Override
			public void run() {
				final Thread hilo = this;
				final List<String> lineas = new ArrayList<String>();
				try{
					// A tap on position 3 requests SERVLET_URL?circuito=3.
					String postData = "circuito="+circuito;
					URL ob= new URL (SERVLET_URL+"?"+postData);
					URLConnection conn=ob.openConnection();
					conn.setDoInput(true);
					conn.setDoOutput(true);
					InputStream in;
					
					//leemos respuesta
					in=conn.getInputStream();
					DataInputStream din=new DataInputStream(in);
					String linea;
					while((linea=din.readLine())!=null){

						lineas.add(linea);

					}
					din.close();
					in.close();
				}catch(Exception e){
					// After a failure, whatever lines were read, possibly none, are still
					// delivered. An unreachable server therefore ends with the maintenance notice.
					System.out.print(e.toString());
				}
				runOnUiThread(new Runnable() {
					public void run() {
						// Example: picking circuit 2 and then circuit 5 leaves lectura pointing at
						// the second thread. If circuit 2's reply arrives last, it stops here and
						// does not overwrite circuit 5's lines.
						if (lectura != hilo) {
							return;
						}
						listaPuntuaciones.clear();
						listaPuntuaciones.addAll(lineas);
						setAdapter();
					}
				});
			}
		};
		lectura.start();
	}
	Thread lectura;
	public void setAdapter(){
		
		// An empty list, whether the read is still pending or has failed, is shown as a fixed
		// two-line notice.
		if (listaPuntuaciones.size()==0){

			String [] conex={"Beta version, we are in maintenance","Versión beta, los servidores están en mantenimiento"};
			lV.setAdapter(new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_list_item_1,conex));
		}else{
		
			lV.setAdapter(new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_list_item_1,listaPuntuaciones));

		}
	}
}

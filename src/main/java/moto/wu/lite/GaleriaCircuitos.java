/*
 * Lets the player choose a circuit in a Gallery and a control mode before the race starts.
 * onCreate reads the rider index from the launching intent and builds a "how to play" dialog whose
 * radio button switches between touch and accelerometer play. It also fills the gallery through
 * CircuitosAdapter, starting at position 14. Tapping or scrolling the gallery updates circuito.
 * The next button shows the dialog, and its play button starts BoxesActivity with piloto, circuito
 * and tocandoPantalla. The back button finishes the activity, and onPause releases resources and
 * finishes it too, so this screen never survives being left.
 */
package moto.wu.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class GaleriaCircuitos extends Activity {
	Drawable meta;
	private CircuitosAdapter cA;
	Gallery g;
	 Dialog d;
	Bundle parametros;
	int piloto;
	 RadioButton rS;
	 RadioButton rA;
	 Button jugarCircuito;
	 int circuito;
	 Drawable jugar;
	 Drawable jugarA;
	 RelativeLayout dialogo;
	 TextView instr;
	 String pilotoSeleccionado;
		/**
		 * true means touch control and false means accelerometer; it starts true, matching the
		 * jugar background set on the dialog before any radio change.
		 */
		boolean tocandoPantalla=true;
		private List<String> circuitos;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // Read as an int with default 0 and forwarded unchanged to BoxesActivity.
	    piloto=getIntent().getIntExtra("piloto", 0);
	    Resources res = getResources();
	    meta = res.getDrawable(R.drawable.meta);
	    jugar=res.getDrawable(R.drawable.jugar);
	    jugarA=res.getDrawable(R.drawable.jugar2);
	    d = new Dialog(this);
		  
		 
		  d.setContentView(R.layout.como_jugar);
		  d.setCanceledOnTouchOutside(true);
		  d.setTitle(res.getString(R.string.como_jugar));
		    
		  instr= (TextView) d.findViewById(R.id.instrucciones);
		  
		  rS= (RadioButton) d.findViewById(R.id.radioButtonS);
		  rA= (RadioButton) d.findViewById(R.id.radioButtonA);
		  dialogo= (RelativeLayout) d.findViewById(R.id.RelativeCJ);
		  // Initial background matches the touch mode that tocandoPantalla starts in.
		  dialogo.setBackgroundDrawable(jugar);
		  parametros=getIntent().getExtras();
		  pilotoSeleccionado=parametros.getString("piloto");
   		 
		  // Only rS is observed, so its checked state alone decides the mode; background,
		  // instruction text and tocandoPantalla are switched together so they always agree.
		  rS.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		            if (isChecked) {
		
		              	dialogo.setBackgroundDrawable(jugar);
		      
		      		  	instr.setText(getResources().getString(R.string.como_jugar2));
		      		  	tocandoPantalla=true;
		            } else {
		            
		            	dialogo.setBackgroundDrawable(jugarA);
		            
		            	instr.setText(getResources().getString(R.string.jugarAcelerometro));
		            	 tocandoPantalla=false;

		            }
		        }
		
			
		    });  
		  
		  jugarCircuito= (Button) d.findViewById(R.id.jugarCircuito);
		  jugarCircuito.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is cancelled before the next activity starts, so it is not left
				// showing over this window.
				d.cancel();
				
				Toast.makeText(GaleriaCircuitos.this, getResources().getString(R.string.cargando), 15).show();
				Intent actividadPrincipal = new Intent(GaleriaCircuitos.this,BoxesActivity.class);
				
					actividadPrincipal.putExtra("piloto", piloto);
				
				// circuito is whatever the gallery last reported, or 14 if it was never touched.
				actividadPrincipal.putExtra("circuito", circuito);
				//Programamos desde aqui si jugamos pulsando o acelerometro.
				actividadPrincipal.putExtra("tocandoPantalla", tocandoPantalla);
				startActivity(actividadPrincipal);
				
			}
		});
		 
	 
	    // The gallery only exists after the layout is set, so findViewById for it must come after
	    // this call.
	    setContentView(R.layout.circuitos);
	   
	    g = (Gallery) findViewById(R.id.gallery2);
	    cA = new CircuitosAdapter(getApplicationContext());
	 
	    g.setAdapter(cA);
	 
	   
	  // Starts on position 14, the last of the fifteen names below; circuito is set by hand to
	  // match so that playing without touching the gallery uses that circuit.
	  g.setSelection(14);
	  circuito=14;
	  findViewById(R.id.id_fondo).setBackgroundDrawable(meta);
		
	
		 // Fifteen names, indices 0 to 14, in the same order as the gallery positions; the tap
		 // toast looks a name up by position.
		 circuitos=new ArrayList<String>();
		 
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
		 ImageButton atras=(ImageButton)findViewById(R.id.atras1);
		 ImageButton siguiente=(ImageButton)findViewById(R.id.siguiente1);
		 
		 
		
		g.setOnItemClickListener(new OnItemClickListener() {

			  public void onItemClick(AdapterView parent, View v, int position, long id) {
			    // A tap shows the circuit's name and selects it, so circuito follows both taps and
			    // scrolling.
			    Toast.makeText(GaleriaCircuitos.this, circuitos.get(position) , Toast.LENGTH_SHORT).show();
			    circuito=position;
			  }
			});
		// Scrolling the gallery selects the circuit at its centre, and that is the one played.
		g.setOnItemSelectedListener(new OnItemSelectedListener() {

			  public void onItemSelected(AdapterView parent, View v, int position, long id) {
			    circuito=position;
			  }

			  public void onNothingSelected(AdapterView parent) {
			  }
			});
		atras.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back simply closes this screen.
				finish();
			}
		});
		
		siguiente.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only opens the dialog; the race itself is started from the dialog's play button.
				d.show();			}
		});
		 
		 
	    
	}
	
	/**
	 * Any pause ends this screen: the dialog is dismissed so it does not outlive the window,
	 * references are dropped, the adapter is cleared, and finish is called.
	 */
	protected void onPause() {
		
		super.onPause();
		d.dismiss();
		g=null;
		meta=null;
		jugar=null;
		cA.limpiar();
		cA=null;
		System.gc();
		finish();
	}
	public void cargando() {
		
	}
}

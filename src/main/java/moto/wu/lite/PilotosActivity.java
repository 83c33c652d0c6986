/*
 * Shows the riders of the team picked on the previous screen and lets the user choose one before
 * going on to the circuit gallery. onCreate reads the "coche" string extra and loads up to three
 * rider images, a background and rider names for that team. It also binds click listeners on the
 * image zones; each listener recolours the names, writes a prompt into the bottom text and stores
 * a numeric rider code in piloto. The next button forwards that code as the "piloto" int extra to
 * GaleriaCircuitos, and the back button closes the screen. onPause clears three of the drawable
 * fields and finishes the activity.
 */
package moto.wu.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The fields are shared between onCreate and the anonymous click listeners, which read and write
 * them after onCreate has returned.
 */
public class PilotosActivity extends Activity {
	
	/**
	 * piloto1 and piloto2 fill the left and right zones for two-rider teams, and piloto3 fills the
	 * centre zone. A field left null by the chosen team clears that zone's background.
	 */
	Drawable piloto1;
	Drawable piloto2;
	Drawable piloto3;
	Drawable fondo;
	/**
	 * Set only when a rider zone is tapped, so it stays null until the user makes a choice.
	 */
	String pilotoSeleccionado;
	String cocheSeleccionado;
	/**
	 * Built as the "correr" string, a space and the rider name, then shown in textobajo.
	 */
	String textoSeleccion;
	CharSequence textoPiloto1;
	CharSequence textoPiloto2;
	CharSequence textoPiloto3;
	Bundle parametros;
	/**
	 * rL1, rL2 and rL3 are the tappable image zones. A zone gets a listener only when the chosen
	 * team uses it, so taps on an unused zone do nothing.
	 */
	RelativeLayout rL1;
	RelativeLayout rL2;
	RelativeLayout rL3;
	LinearLayout lL1;
	TextView texto1;
	TextView texto2;
	TextView texto3;
	ImageButton botonNext;
	ImageButton botonAtras;
	TextView textobajo;
	Resources res;
	//Codigo del piloto elegido que se pasa a la galeria de circuitos
	int piloto=0;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, otherwise it throws, so
        // this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Used to load the drawables below. The listeners fetch strings through getResources()
        // instead, which reads the same resource set.
        res = getApplicationContext().getResources();
        setContentView(R.layout.pilotos);
        
        // The "coche" extra is a string code from "0" to "9" naming the team. The blocks below
        // compare it with equals, so a numeric extra or any other text matches no team.
        parametros = getIntent().getExtras();
        cocheSeleccionado = parametros.getString("coche");      
		rL1 = (RelativeLayout) findViewById(R.id.imagenpilotoizquierda);			//Zona superior izquierda
		rL2 = (RelativeLayout) findViewById(R.id.imagenpilotoderecha);				//Zona superior derecha
		rL3 = (RelativeLayout) findViewById(R.id.imagenpilotocentro);				//Zona central
		lL1 = (LinearLayout) findViewById(R.id.pilotosLayout);						//Fondo							
		texto1 = (TextView) findViewById(R.id.textopiloto1);	
		// All three names start grey; a tap turns the chosen rider's name black and the other
		// names of that team grey.
		texto1.setTextColor(Color.GRAY);											//Texto piloto izquierda							
		texto2 = (TextView) findViewById(R.id.textopiloto2);						
		texto2.setTextColor(Color.GRAY);											//Texto piloto derecha
		texto3 = (TextView) findViewById(R.id.textopiloto3);	
		texto3.setTextColor(Color.GRAY);											//Texto piloto centro
		textobajo = (TextView) findViewById(R.id.textocentrobajo);					//Texto centro inferior					
		
		
		// A null or unmatched "coche" value sets no drawables, texts or listeners; the zones then
		// keep no background and piloto stays 0. Each team sets piloto to its first rider's code.
		if(cocheSeleccionado!=null){
			// The checks are separate ifs, not else-ifs, but each compares against a different
			// literal, so at most one block runs. Rider codes run from 0 to 16 across the ten
			// teams.
			if(cocheSeleccionado.equals("2")){
				// Preselects the left rider, so pressing next without tapping still sends a valid
				// code (5 here).
				piloto = 5;
				piloto1 = res.getDrawable(R.drawable.piloto_ducati_rossi);
				piloto2 = res.getDrawable(R.drawable.piloto_ducati_hayden);
				fondo = res.getDrawable(R.drawable.fondo_ducati);
				texto1.setText(R.string.piloto_ducati_rossi);
				texto2.setText(R.string.piloto_ducati_hayden);
				rL1.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 5;
						texto1.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						// With the left zone tapped, the bottom text reads the "correr" string
						// followed by this rider's name, and piloto becomes 5; the right zone
						// gives 6.
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_ducati_rossi);
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_ducati_rossi);
					}
		    	});
				rL2.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 6;
						texto1.setTextColor(Color.GRAY);
						texto2.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_ducati_hayden);
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_ducati_hayden);
					}
		    	});

			}
			
			// This team alone uses all three zones. Its codes do not follow zone order: left is 2,
			// right (rL2) is 4 and centre (rL3) is 3.
			if(cocheSeleccionado.equals("1")){
				piloto = 2;
				piloto1 = res.getDrawable(R.drawable.piloto_honda_pedrosa);
				piloto2 = res.getDrawable(R.drawable.piloto_honda_dovizioso);
				piloto3 = res.getDrawable(R.drawable.piloto_honda_stoner);
				fondo = res.getDrawable(R.drawable.fondo_honda);
				texto1.setText(R.string.piloto_honda_pedrosa);
				texto2.setText(R.string.piloto_honda_dovizioso);
				texto3.setText(R.string.piloto_honda_stoner);
				rL1.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						texto1.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						texto3.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_honda_pedrosa);
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_honda_pedrosa);
						// piloto is set last here, unlike most other listeners, but nothing reads
						// it until the next button is pressed, so the order has no effect.
						piloto = 2;
					}
		    	});
				rL3.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						texto1.setTextColor(Color.GRAY);
						texto3.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_honda_stoner);
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_honda_stoner);
						piloto=3;
					}
		    	});
				rL2.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						texto1.setTextColor(Color.GRAY);
						texto2.setTextColor(Color.BLACK);
						texto3.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_honda_dovizioso);
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_honda_dovizioso);
						piloto=4;
					}
		    	});
			}
			
			// This block never assigns piloto and relies on the field's initial 0, which matches
			// the left rider's code; the right rider gives 1.
			if(cocheSeleccionado.equals("0")){
				piloto1 = res.getDrawable(R.drawable.piloto_yamaha_lorenzo);
				piloto2 = res.getDrawable(R.drawable.piloto_yamaha_spies);
				fondo = res.getDrawable(R.drawable.fondo_yamaha);
				texto1.setText(R.string.piloto_yamaha_lorenzo);
				texto2.setText(R.string.piloto_yamaha_spies);
				rL1.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						texto1.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_yamaha_lorenzo);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_yamaha_lorenzo);
						piloto = 0;
					}
		    	});
				rL2.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						texto1.setTextColor(Color.GRAY);
						texto2.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_yamaha_spies);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_yamaha_spies);
						piloto = 1;
					}
		    	});
			}
			
			// Single-rider teams use only the centre zone, piloto3 and texto3. Their one listener
			// turns texto3 black and nothing turns it grey again.
			if(cocheSeleccionado.equals("3")){
				piloto = 7;
				piloto3 = res.getDrawable(R.drawable.piloto_rizzla_bautista);
				fondo = res.getDrawable(R.drawable.fondo_rizla);
				texto3.setText(R.string.piloto_rizzla_bautista);
				rL3.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 7;
						texto3.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_rizzla_bautista);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_rizzla_bautista);
					}
		    	});
			}
			// Codes 8 (left) and 9 (right).
			if(cocheSeleccionado.equals("4")){
				piloto = 8;
				piloto1 = res.getDrawable(R.drawable.piloto_san_carlo_simoncelli);
				piloto2 = res.getDrawable(R.drawable.piloto_san_carlo_hiroshi);
				fondo = res.getDrawable(R.drawable.fondo_san_carlo);
				texto1.setText(R.string.piloto_san_carlo_simoncelli);
				texto2.setText(R.string.piloto_san_carlo_hiroshi);
				rL1.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 8;
						texto1.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_san_carlo_simoncelli);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_san_carlo_simoncelli);
					}
		    	});
				rL2.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 9;
						texto1.setTextColor(Color.GRAY);
						texto2.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_san_carlo_hiroshi);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_san_carlo_hiroshi);
					}
		    	});
			}
			// Codes 10 (left) and 11 (right).
			if(cocheSeleccionado.equals("5")){
				piloto = 10;
				piloto1 = res.getDrawable(R.drawable.piloto_pramac_capirossi);
				piloto2 = res.getDrawable(R.drawable.piloto_pramac_punet);
				fondo = res.getDrawable(R.drawable.fondo_pramac);
				texto1.setText(R.string.piloto_pramac_capirossi);
				texto2.setText(R.string.piloto_pramac_punet);
				rL1.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 10;
						texto1.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_pramac_capirossi);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_pramac_capirossi);
					}
		    	});
				rL2.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 11;
						texto1.setTextColor(Color.GRAY);
						texto2.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_pramac_punet);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_pramac_punet);
					}
		    	});
			}
			// Single centre rider with code 12, which is both the default and the tapped value.
			if(cocheSeleccionado.equals("6")){
				piloto = 12;
				piloto3 = res.getDrawable(R.drawable.piloto_lcr_honda_elias);
				fondo = res.getDrawable(R.drawable.fondo_lcr_honda);
				texto3.setText(R.string.piloto_lcr_honda_elias);
				rL3.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 12;
						texto3.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_lcr_honda_elias);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_lcr_honda_elias);
					}
		    	});
			}
			
			// Single centre rider with code 13.
			if(cocheSeleccionado.equals("7")){
				piloto = 13;
				piloto3 = res.getDrawable(R.drawable.piloto_mapfree_barbera);
				fondo = res.getDrawable(R.drawable.fondo_mapfre);
				texto3.setText(R.string.piloto_mapfre_barbera);
				rL3.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 13;
						texto3.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_mapfre_barbera);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_mapfre_barbera);
					}
		    	});
			}
			
			// Codes 14 (left) and 15 (right).
			if(cocheSeleccionado.equals("8")){
				piloto = 14;
				piloto1 = res.getDrawable(R.drawable.piloto_monster_edwards);
				piloto2 = res.getDrawable(R.drawable.piloto_monster_cal);
				fondo = res.getDrawable(R.drawable.fondo_monster);
				texto1.setText(R.string.piloto_monster_edwards);
				texto2.setText(R.string.piloto_monster_cal);
				rL1.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 14;
						texto1.setTextColor(Color.BLACK);
						texto2.setTextColor(Color.GRAY);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_monster_edwards);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_monster_edwards);
					}
		    	});
				rL2.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 15;
						texto1.setTextColor(Color.GRAY);
						texto2.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_monster_cal);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_monster_cal);
					}
		    	});
			}
			
			// Single centre rider with code 16, the highest code sent.
			if(cocheSeleccionado.equals("9")){
				piloto = 16;
				piloto3 = res.getDrawable(R.drawable.piloto_cardion_abraham);
				fondo = res.getDrawable(R.drawable.fondo_cardion);
				texto3.setText(R.string.piloto_cardion_abraham);
				rL3.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						piloto = 16;
						texto3.setTextColor(Color.BLACK);
						textoSeleccion = getResources().getString(R.string.correr)+" "+getResources().getString(R.string.piloto_cardion_abraham);						
						textobajo.setText(textoSeleccion);
						pilotoSeleccionado = getResources().getString(R.string.piloto_cardion_abraham);
					}
		    	});
			}
		}
		
    	// Runs whether or not a team matched. For a two-rider team piloto3 is null, so the centre
    	// zone shows no image; for a one-rider team the side zones show none.
    	rL1.setBackgroundDrawable(piloto1);
    	rL2.setBackgroundDrawable(piloto2);
    	rL3.setBackgroundDrawable(piloto3);
    	lL1.setBackgroundDrawable(fondo);
	
        
		
		//Boton flecha para ir al siguiente layout
	    botonNext = (ImageButton) findViewById(R.id.nextboton); 			
	    // Sends piloto as it stands at press time, that is the last tapped rider or the team
	    // default. For example, with coche "4" and no taps it sends 8; after tapping the right
	    // zone it sends 9.
	    botonNext.setOnClickListener(new OnClickListener(){
	    	public void onClick(View v) {
				Intent actividadPrincipal = new Intent(PilotosActivity.this, GaleriaCircuitos.class);
				actividadPrincipal.putExtra("piloto", piloto);
				startActivity(actividadPrincipal);
	      }
	    });
	    
	       //Boton flecha para volver atrás
	    botonAtras = (ImageButton) findViewById(R.id.backboton); 			
	    botonAtras.setOnClickListener(new OnClickListener(){
	    	public void onClick(View v) {
	    		// Closes this screen and returns to whatever activity launched it.
	    		finish();
	      }
	    });
	    
	    
        

        
    }
    
    @Override
    protected void onPause(){
    	
    	// super.onPause runs first, then this activity's own cleanup.
    	super.onPause();
    	// Only piloto1, piloto2 and fondo are cleared; piloto3 keeps its reference.
    	piloto1=null;
    	piloto2=null;
    	fondo=null;
    	System.gc();
    	// finish() here means the screen is closed as soon as it loses the foreground, for
    	// instance when GaleriaCircuitos starts. Going back from there does not return to this
    	// activity, and a fresh one must be started with a new "coche" extra.
    	finish();
    	
    }
}

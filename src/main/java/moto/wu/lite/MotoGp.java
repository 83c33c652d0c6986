/*
 * Runs the race screen. onCreate reads rider, circuit, lap index, four tuning levels, graphics and
 * control mode from the launching intent, turns the levels into multipliers, and passes them to
 * the MotoGpView's thread before starting it with the display size. In touch mode onTouchEvent
 * maps screen zones to ladear and frenar calls on that thread; in accelerometer mode an
 * AcelerometroMovil is created and handed to the thread instead. setReferencia gives the view this
 * activity, whose public methods start Nombre with lap times, show a lap toast, or return to
 * BoxesActivity after a crash. The menu's Boxes item and crash relaunch BoxesActivity with the
 * same setup extras plus a vuelvo code, 1 or 3. onPause finishes the activity, and onDestroy stops
 * sound, chronometer and thread.
 */
package moto.wu.lite;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MotoGp extends Activity {
    /**
     * Menu item to pause the game.
     */
	 private static final int MENU_PAUSE = 0;

    /**
     * Menu item to resume a paused game.
     */
	 private static final int MENU_RESUME = 1;

    /**
     * Menu item to start a new game.
     */
	 private static final int MENU_START = 2;

    /**
     * Menu item to quit.
     */
	 private static final int MENU_EXIT = 3;

	//registramos el Acelerometro
	
	AcelerometroMovil mAcelerometro;
	/**
	 * Graphics option, passed straight through to setBitmaps and to the next activity.
	 */
	private int graficos;
    /**
     * The Thread that will draws graphics
     */
    private MotoGpView.FormulaThread mFormulaThread;
	private MotoGpView mFormulaView;
		   
	      int anchocuarto;
	      int anchotercio;
	     int ancho;

	    /**
	     * Application context.
	     */
	    Context mContext;
	    int actionCode;
	    int action;
	    int dedo;
	 	private boolean puntuacion=false;
	    Intent intent;
		private int piloto;
		private int circuito;
		private int paramVueltas;
		private int vueltas;
		private DisplayMetrics metrics;
		/**
		 * Tuning levels by index: 0 aceleracion, 1 direccion, 2 frenada, 3 velocidad; paramD holds
		 * the matching multipliers at the same indices.
		 */
		private int[] paramInt=new int[4];
		private double[] paramD=new double[4];
		private Intent mNotificationIntent;
		private PendingIntent mPendingIntent;
		private Notification mNota;
		private NotificationManager mNotificationManager;
		ProgressDialog dialogo;
		
		
		ImageView imgIzq;
		ImageView imgDer;
		ImageView imgFrenar;
		
		Rect recIzq;
		Rect rectDer;
		Rect RectFrenar;
		boolean tocandoPantalla=true;
		/**
		 * Starts true; crash clears it so only the first crash starts BoxesActivity.
		 */
		boolean saliendo=true;
		boolean girando=false;
		//Metodos del menu exclusivos de la clase MotoGp
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			
			// MENU_START is labelled Boxes and leaves the race for BoxesActivity rather than
			// restarting it.
			menu.add(0,MENU_START, 0, "Boxes");
			menu.add(0,MENU_PAUSE, 0, R.string.menu_pause);
			menu.add(0,MENU_RESUME, 0, R.string.menu_resume);
			menu.add(0,MENU_EXIT, 0, R.string.salir);
			return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			  boolean result = true;

		        switch (item.getItemId()) {
		        case MENU_PAUSE:
		            // Pause and resume act on the game thread only; the activity itself keeps
		            // running.
		            mFormulaThread.pause();
		            break;

		        case MENU_RESUME:
		            mFormulaThread.unpause();
		            break;
		            
		        case MENU_START:
		           
		            Intent actividadPrincipal = new Intent(MotoGp.this,BoxesActivity.class);
		            
				    	// piloto is read again from the intent, which gives the same value as the
				    	// piloto field.
				    	actividadPrincipal.putExtra("piloto", getIntent().getIntExtra("piloto", 0));
				    	actividadPrincipal.putExtra("circuito",circuito);
				    	actividadPrincipal.putExtra("vueltas",vueltas);
				    	actividadPrincipal.putExtra("aceleracion",paramInt[0]);
					   	actividadPrincipal.putExtra("frenada",paramInt[2]);
					    actividadPrincipal.putExtra("velocidad",paramInt[3]);
			   			actividadPrincipal.putExtra("direccion",paramInt[1]);
			   			//VARIABLE QUE UTILIZABA PARA SABER SI ME HABIAN CRASHEADO O NO
					    actividadPrincipal.putExtra("vuelvo",1);
					    actividadPrincipal.putExtra("graficos",graficos);
					    //Programamos desde aqui si jugamos pulsando o acelerometro.
					    actividadPrincipal.putExtra("tocandoPantalla", tocandoPantalla);
						startActivity(actividadPrincipal);
		            break;
		        case MENU_EXIT:
		            finish();
		            break;

		        default:
		            result = false;
		            break;
		        }

		        return result;
		}
		
	
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      //para la barra peineta.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    //mantener la pantalla encendida
	    getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    //Receptor de la informacion de la actividad padre.
	    intent=getIntent();
	    
	    this.piloto=intent.getIntExtra("piloto", 0);
	    this.circuito=intent.getIntExtra("circuito", 0);
	    this.paramInt[0]=intent.getIntExtra("aceleracion", 0);
	    this.vueltas=intent.getIntExtra("vueltas", 0);
	    tocandoPantalla= intent.getBooleanExtra("tocandoPantalla", true);
	    
	    Log.d("MOTOGPACTIVITY", String.valueOf(tocandoPantalla));
	    // vueltas is an index into the vueltas string array, and the entry found there is parsed
	    // as the lap count; an index out of range throws ArrayIndexOutOfBoundsException, and a
	    // non-numeric entry throws NumberFormatException.
	    this.paramVueltas= Integer.valueOf(getResources().getStringArray(R.array.vueltas)[vueltas]);
	    this.paramInt[1]=intent.getIntExtra("direccion", 0);
	    this.paramInt[3]=intent.getIntExtra("velocidad", 0);
	    this.paramInt[2]=intent.getIntExtra("frenada", 0);
	    this.graficos=intent.getIntExtra("graficos", 0);
	    // Maps each level to a multiplier: 0 gives 1, 1 gives 1.25, 2 gives 0.75 and 3 gives 0.5.
	    // For example, aceleracion 1 makes paramD[0] 1.25. Any other level leaves that entry at
	    // the array default of 0.0.
	    for(int i=0; i<paramInt.length; i++){
	    	switch(paramInt[i]){
	    	case 0:
	    		paramD[i]=1;
	    		break;
	    	case 1:
	    		paramD[i]=1.25;
	    		break;
	    	case 2:
	    		paramD[i]=0.75;
	    		break;
	    	case 3:
	    		paramD[i]=0.5;
	    		break;
	    		
	    	}
	    	
	    }
	    mContext=getApplicationContext();
	    
        setContentView(R.layout.motogp_layout);
        
     
       
        
        // get handles to the MotoGpView from XML, and its thread
        if (mFormulaView==null){
        	// The view only exists after setContentView, and its thread must be fetched from it
        	// afterwards.
        	mFormulaView= (MotoGpView) findViewById(R.id.formula);
        
        }
        
        if (mFormulaThread==null){
        	mFormulaThread= mFormulaView.getThread();
        }
        
        
        mFormulaView.setReferencia(this);
       
        
       
        // setJugabilidad is only called for accelerometer play; in touch mode mAcelerometro stays
        // null and null is what setAcelerometro receives.
        if (!tocandoPantalla){
        	this.mFormulaThread.setJugabilidad(tocandoPantalla);

		//REGISTRAMOS EL ACELEROMETRO
			mAcelerometro = new AcelerometroMovil(this,3);
        }
		mFormulaThread.setAcelerometro(mAcelerometro);
	
        

        // give the MotoGpView handles to the TextViews used for messages, time and sectors
        mFormulaView.setTextView((TextView) findViewById(R.id.text));
        mFormulaView.setChronometer((TextView) findViewById(R.id.tiempo));
        mFormulaView.setSector((TextView) findViewById(R.id.sector1),(TextView) findViewById(R.id.sector2),(TextView) findViewById(R.id.sector3));
         
        this.mFormulaThread.setBitmaps(piloto, circuito, graficos);
        // Argument order differs from paramInt: laps, then the velocidad, direccion, aceleracion
        // and frenada multipliers.
        this.mFormulaThread.setParametros(paramVueltas,paramD[3],paramD[1],paramD[0],paramD[2]);
        
        System.out.println("AQUI LLEGO");
        // The thread is set to ready and raised to maximum priority before doStart receives the
        // display width and height.
        mFormulaThread.setState(MotoGpView.FormulaThread.STATE_READY);
    	mFormulaThread.setPriority(Thread.MAX_PRIORITY);
    	mFormulaThread.doStart(getWindowManager().getDefaultDisplay().getWidth(),getWindowManager().getDefaultDisplay().getHeight());
        
        /*CONTROL CON GESTOS EN PANTALLA*/
    	 imgIzq=(ImageView)findViewById(R.id.imageViewIzq);
         imgDer=(ImageView)findViewById(R.id.imageViewDer);
         imgFrenar=(ImageView)findViewById(R.id.imageViewFrenar);
         //get screen size
         //width
         ancho = getWindowManager().getDefaultDisplay().getWidth();
         // anchocuarto is a quarter of the width and anchotercio is a sixth. For a width of 480
         // they are 120 and 80, giving a left zone of x in (0, 80), a right zone of (80, 160) and
         // a brake zone of (360, 480). Bounds are exclusive, so x exactly 80 matches no zone.
         anchocuarto=ancho/4;
         anchotercio=ancho/6;
    	
    	
    }
    
    protected void onPause() {
		super.onPause();
		// Leaving the screen ends the race.
		finish();
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 if(tocandoPantalla){
			 action=0;
			 actionCode=0;
			 dedo=0;
			 try {
				 // Each touch event pauses the UI thread for 3 ms before it is handled.
				 Thread.sleep(3);
			 } catch (InterruptedException e) {
				 e.printStackTrace();
			 }
			 action=event.getAction();
			 // The masked code gives the action type, and the shifted bits give the index of the
			 // finger that caused the event.
			 actionCode=action & MotionEvent.ACTION_MASK;
			 // indice del dedo que provoca el evento
			 dedo=action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			 float x = event.getX(dedo);

			 // zonas: izquierda [0, ancho/6), derecha [ancho/6, ancho/3), freno el ultimo cuarto
			 if (action == MotionEvent.ACTION_DOWN){
				 if (x > 0 && x < anchotercio){
					 Log.i("TOCANDO1", String.valueOf(event.getAction()));
					 mFormulaThread.ladear( -1);
				 }
				 else
				 if (x > anchotercio && x < anchotercio*2){
					 mFormulaThread.ladear( 1);
				 }
				 else
				 if (x > anchocuarto*3 && x < anchocuarto*4){
					 mFormulaThread.frenar( true );
				 }
			 }
			 else
			 if (action == MotionEvent.ACTION_UP){
				 // Release depends only on x at release time: lifting in either steer zone sets
				 // the lean to 0, and lifting in the brake zone releases the brake, whatever zone
				 // the finger pressed.
				 if (x > 0 && x < anchotercio){
					 Log.i("TOCANDO1", String.valueOf(event.getAction()));
					 mFormulaThread.ladear( 0);
				 }
				 else
				 if (x > anchotercio && x < anchotercio*2){
					 mFormulaThread.ladear( 0);
				 }
				 else
				 if (x > anchocuarto*3 && x < anchocuarto*4){
					 mFormulaThread.frenar( false );
				 }
			 }
			 else
			 if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP){
				 dedo=action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				 x = event.getX(dedo);
				 if (actionCode == MotionEvent.ACTION_POINTER_DOWN){
					 if (x > 0 && x < anchotercio){
						 mFormulaThread.ladear( -1);
					 }
					 else
					 if (x > anchotercio && x < anchotercio*2){
						 mFormulaThread.ladear( 1);
					 }
					 else
					 if (x > anchocuarto*3 && x < anchocuarto*4){
						 mFormulaThread.frenar( true );
					 }
				 }
				 if (actionCode == MotionEvent.ACTION_POINTER_UP){
					 if (x > 0 && x < anchotercio){
						 mFormulaThread.ladear( 0);
					 }
					 else
					 if (x > anchotercio && x < anchotercio*2){
						 mFormulaThread.ladear( 0);
					 }
					 else
					 if (x > anchocuarto*3 && x < anchocuarto*4){
						 mFormulaThread.frenar( false );
					 }
				 }
			 }
		 
		}
	
		 // The event is always passed on to super, in both control modes.
		 return super.onTouchEvent(event);
	}
  
    
    @Override
	protected void onDestroy() {
		// Sound and chronometer are stopped before the thread's running flag is cleared; the
		// accelerometer is closed only if accelerometer mode created it.
		mFormulaThread.apagarSonido();
		mFormulaThread.pararCrono();
		mFormulaThread.setRunning(false );
		if (mAcelerometro != null) mAcelerometro.cerrar();
		super.onDestroy();
	}
    
    

public void guardarPuntuacion(List<String> tiempos){

		puntuacion = true;
	// tiempos is cast to ArrayList, so a caller passing any other List implementation gets a
	// ClassCastException.
	Intent actividadPrincipal = new Intent(MotoGp.this, Nombre.class);
	
		actividadPrincipal.putStringArrayListExtra("tiempo", (ArrayList<String>) tiempos);
	    actividadPrincipal.putExtra("circuito",circuito);
	    actividadPrincipal.putExtra("piloto", piloto);
	    actividadPrincipal.putExtra("vueltas", vueltas);
	    actividadPrincipal.putExtra("aceleracion",paramInt[0]);
	    actividadPrincipal.putExtra("frenada",paramInt[2]);
	    actividadPrincipal.putExtra("velocidad",paramInt[3]);
	    actividadPrincipal.putExtra("direccion",paramInt[1]);
	    // Forwards the same setup as the menu and crash paths, so the next screen can rebuild this
	    // race.
	    actividadPrincipal.putExtra("graficos",graficos);
	    actividadPrincipal.putExtra("tocandoPantalla", tocandoPantalla);
	    
	
	
	
	startActivity(actividadPrincipal);
   
}
    

public void muestraVuelta(String tiempo){
	
	Toast.makeText(mContext, tiempo, 3).show();
}

/**
 * pilotoSeleccionado and circuitoSeleccionado expose the values read from the intent in onCreate.
 */
public int pilotoSeleccionado() {
	return piloto;
}

public int circuitoSeleccionado() {
	return circuito;
}




public void crash(){
	// Guards against repeated crash calls, so BoxesActivity is started once per race.
	if (saliendo){
		saliendo=false;
	 Intent actividadPrincipal = new Intent(MotoGp.this,BoxesActivity.class);
           
		 actividadPrincipal.putExtra("piloto", getIntent().getIntExtra("piloto", 0));
	    	actividadPrincipal.putExtra("circuito",circuito);
	    	actividadPrincipal.putExtra("vueltas",vueltas);
	    	actividadPrincipal.putExtra("aceleracion",paramInt[0]);
		   	actividadPrincipal.putExtra("frenada",paramInt[2]);
		    actividadPrincipal.putExtra("velocidad",paramInt[3]);
   			actividadPrincipal.putExtra("direccion",paramInt[1]);
   			//VARIABLE QUE UTILIZABA PARA SABER SI ME HABIAN CRASHEADO O NO
		    actividadPrincipal.putExtra("vuelvo",3);
		    actividadPrincipal.putExtra("graficos",graficos);
		    //Programamos desde aqui si jugamos pulsando o acelerometro.
		    actividadPrincipal.putExtra("tocandoPantalla", tocandoPantalla);
			startActivity(actividadPrincipal);
	

}

}



}

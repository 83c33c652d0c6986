package moto.wu.lite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;

/**
 * Vista que muestra la animación principal del juego.
 */
class MotoGpView extends SurfaceView implements SurfaceHolder.Callback {

	/** Hilo principal de ejecución del juego. */
	private FormulaThread thread;
	/** Definciones básicas para el correcto funcionamiento */
	private int s1ant = 0, s1cont = 0, s2cont = 0, s2ant = 0, s3cont = 0,s3ant = 0;	
	private boolean primeraVuelta = true;
	private int contador = 0;
	Resources res;
	BitmapFactory.Options options;

	private TextView crono, s1, s2, s3;
	private String tiempo;
	private MotoGp f1;

	
	private TextView mStatusText;
	private Context mContext;

	/**
	 * Constructor del View de la aplicación principal.
	 *
	 * @param context el contexto
	 * @param attrs atributos
	 */
	public MotoGpView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// permite a la superficie escuchar eventos de cambio
		SurfaceHolder holder = this.getHolder();
		holder.addCallback(this);

		thread = new FormulaThread(holder, context, new Handler() {
			// sirve para mostrar ciertos mensaje a través del motor gráfico,
			// ya que no pueden ser mostrados directamente
			@Override
			public void handleMessage(Message m) {
				// saca el tipo de mensaje
				int sector = m.getData().getInt("sector");
				// si se trata de un msg con el estado
				if (sector == 9) {
					mStatusText.setVisibility(m.getData().getInt("viz"));
					mStatusText.setText(m.getData().getString("text"));
				} else {
					// Si se trata del tiempo de un sector
					// Saca si el sector es más rápido o lento que el anterior
					int color = m.getData().getInt("color");
					// si el sector es el primero
					if (sector == 1) {
						// modifica su color dependiendo del sector anterior
						s1.setText(m.getData().getString("tiempo"));
						// On the first lap there is no previous sector to compare with, so only
						// the text is updated.
						if (!primeraVuelta) {
							if (color == 1)
								s1.setTextColor(getResources().getColor(R.color.verde));
							else
								s1.setTextColor(getResources().getColor(R.color.rojo));
						}
					}
					// si el sector es el segundo
					if (sector == 2) {
						// modifica su color dependiendo del sector anterior						
						s2.setText(m.getData().getString("tiempo"));
						if(!primeraVuelta){
							if (color == 1)
								s2.setTextColor(getResources().getColor(R.color.verde));
							else
								s2.setTextColor(getResources().getColor(R.color.rojo));
						}
						}
					// si el sector es el tercero
					if (sector == 3) {
						// modifica su color dependiendo del sector anterior						
						s3.setText(m.getData().getString("tiempo"));
						if(!primeraVuelta){
							if (color == 1)
								s3.setTextColor(getResources().getColor(R.color.verde));
							else
								s3.setTextColor(getResources().getColor(R.color.rojo));
						}
						// Once the third sector of a lap has been shown, the first-lap state ends
						// and later sector times are coloured.
						primeraVuelta=false;
						}
					}}});
		// necesario para tener foco
		setFocusable(true);
	}

	/**
	 * Devuelve el motor gráfico de juego.
	 *
	 * @return <code>FormulaThread</code> del juego.
	 */
	public FormulaThread getThread() {
		return thread;
	}

	/**
	 * Se llama cuando el foco de la ventana cambia, pausa el juego al perder el foco
	 *
	 * @param hasWindowFocus si tiene el foco
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (!hasWindowFocus) {
			thread.pause();
		}
	}

	/**
	 * Establece el <code>TextView</code> por defecto de la aplicación.
	 *
	 * @param textView <code>TextView</code> para el juego.
	 */
	public void setTextView(TextView textView) {
		mStatusText = textView;
	}
	/**
	 * Establece el cronometro de la aplicación.
	 *
	 * @param c <code>TextView</code> para el cronometro.
	 */
	public void setChronometer(TextView c) {
		crono = c;
	}
	
	/**
	 * Establece los sectores de la aplicación.
	 *
	 * @param t1 <code>TextView</code> para el sector 1.
	 * @param t2 <code>TextView</code> para el sector 2.
	 * @param t3 <code>TextView</code> para el sector 3.
	 */
	public void setSector(TextView t1,TextView t2, TextView t3) {
		s1 = t1;s2=t2;s3=t3;
	}
	
	// Métodos get y set
	
	/**
	 * Devuelve el cronometro
	 *
	 * @return crono <code>TextView</code> del cronometro.
	 */
	public TextView getChronometer(){
		return crono;
	}
	
	/**
	 * Establece la referencia a la actividad del juego en el motor
	 *
	 * @param f1 <code>MotoGp</code> actividad principal.
	 */
	public void setReferencia(MotoGp f1){
		this.f1=f1;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder,
	 *      int, int, int)
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		thread.setSurfaceSize(width, height);
	}

	/*
	 * Arranca el hilo del juego al crearse la superficie
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread.setRunning(true);
		// A Thread can only be started once. Creating the surface again on this same view would
		// throw IllegalThreadStateException.
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		// join() is retried until it finishes, so the surface is not released while the loop can
		// still use it; the background bitmap is released only then, so no frame draws with null.
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		thread.mBackgroundImage = null;
		System.gc();
	}
/**
 * Hilo principal de ejecución de la aplicación. Contiene los métodos
 * específicos para dibujar, manejar los eventos y actualizar el estado del
 * juego.
 * 
 */
	class FormulaThread extends Thread {

		/** Control para iniciar el hilo */
		Thread iniciar = null;

		// Constantes usadas para almacenar las variables de configuración del
		// motor gráfico.
		private static final String KEY_ROTACION = "mRotating";
		private static final String KEY_DIRECCION = "direccion";
		private static final String KEY_VELOCIDAD = "velocidad";
		private static final String KEY_COCHE_WIDTH = "mCocheWidth";
		private static final String KEY_COCHE_HEIGHT = "mCocheHeight";
		private static final String KEY_X = "mX";
		private static final String KEY_Y = "mY";
		private static final String KEY_CX = "cX";
		private static final String KEY_CY = "cY";

		/** Modo en el que se encuentra el juego */
		public static final int STATE_PAUSE = 1;
		public static final int STATE_READY = 2;
		public static final int STATE_RUNNING = 3;

		/** Estado actual del motor gráfico */
		private int mMode;

		// Sonido
		private Sound mAcelerandoSound;
		private Sound mFrenandoSound;
		Engine mEngine;
		Vibrator v;
		double paramVelocidad,paramDireccion,paramFrenada,paramAceleracion;
		private float densidad;
		boolean botonFrenando;
		int graficos;
		int coche;
		
		private double direccion;
		int piloto,circuito,paramVueltas;

		/** Indica si el bucle del juego debe seguir ejecutándose. */
		private boolean mRun = false;

		/** referencia al SurfaceHolder */
		private SurfaceHolder mSurfaceHolder;
		// Elementos que se pintan durante todo el juego en la pantalla para ganar eficiencia.
		private Bitmap mBackgroundImage;
		private Bitmap mCocheImage;
		Bitmap motoRecta;

		/** valor de la rotación. */
		private int mRotating;
		//Sector
		boolean parcial0 = false,parcial1 = false,parcial2 = false,parcial3 = false;
		List<String> listaTiempos = new ArrayList<String>();

		/** indica si se esta acelerando */
		private boolean acelerando = false;

		/**
		 * Posicion actual del coche en pantalla.
		 */
		private double mX;
		private double mY;

		/** Alto y Ancho del canvas */
		private int mCanvasHeight = 1;
		private int mCanvasWidth = 1;

		/** Alto y Ancho de la imagen del coche */
		private int mCocheWidth;
		private int mCocheHeight;

		/** posición del fondo en X e Y */
		private float cX;
		private float cY;

		/** Vector de desplazamiento. */
		private float vX;
		private float vY;

		/** Variables del terreno de Tiled */
		TMXLoader tmxLoader;
		TMXTiledMap mTMXTiledMap;
		TMXLayer tmxTiledLayer;

		/** velocidad actual. */
		private double velocidad;
		private double velocidad2;
		int xInicial;
		int yInicial;
		int rotacionInicial;
		
		/** Handle del contexto principal. */
		private Handler mHandler;
		private double posicionXCoche,posicionYCoche;

		/**
		 * Constructor del motor gráfico.
		 * 
		 * @param surfaceHolder
		 *            vista que manejará el juego.
		 * @param context
		 *            contexto principal.
		 * @param handler
		 *            handle del contexto principal.
		 */
		public FormulaThread(SurfaceHolder surfaceHolder, Context context,
				Handler handler) {
			// Le indicamos la capa sobre la que se pintara.
			mSurfaceHolder = surfaceHolder;
			mHandler = handler;
			mContext = context;
			v = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
			mEngine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(10,10), null).setNeedsSound(true));
			SoundFactory.setAssetBasePath("mfx/");
            try {
                    mAcelerandoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), mContext, "acelerando.ogg");
                    mFrenandoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), mContext, "frenando.ogg");
            } catch (final IOException e) {
            }
		}
		

		/** Variable del acelerometro del movil */
		AcelerometroMovil mAcelerometro;
		public void setAcelerometro(AcelerometroMovil ac){
		mAcelerometro=ac;
		}
		boolean tocandoPantalla=true;
		public void setJugabilidad(boolean bool){
			tocandoPantalla =bool;
		}

		public void pararCrono(){
			boolean retry = true;			
			if(iniciar!=null){ 
			   // iniciar is posted on the crono view, never started, so it is taken off the view's
			   // queue here; join() then returns at once.
			   crono.removeCallbacks(iniciar);
		       while(retry){
			      try {				    	  
		    	      iniciar.join();
					  retry = false;
				      } catch (InterruptedException e) {				
		 			  e.printStackTrace();
				      }
		       }
			}
		}
		public void ladear(int lado) {
			direccion = lado;
		}
		public void frenar(boolean frenando) {
			this.botonFrenando = frenando;
		}
		/**
		 * Obtiene el ancho del canvas.
		 * 
		 * @return ancho del canvas.
		 */
		public int getWidth() {
			return mCanvasWidth;
		}

		/**
		 * Obtiene el alto del canvas.
		 * 
		 * @return alto del canvas
		 */
		public int getHeight() {
			return mCanvasHeight;
		}
		
		/**
		 * Apaga todos los sonidos que hayan sido articulados
		 */
		public void apagarSonido(){
			mAcelerandoSound.stop();
			mFrenandoSound.stop();
		}

		/**
		 * Método para llevar a cabo la aceleración y dirección del objeto.
		 * Además es aqui donde se determinan los cambios relativos entre
		 * vuelta, sectores, colisiones y cargado de las variables.
		 */
		public void dirigir() {	
			// velocidad2 keeps the previous speed so the sound logic at the end can tell
			// acceleration from braking.
			velocidad2 = velocidad;
			// Speed never starts a frame below 1. After braking, the next frame lifts it back to 1
			// before accelerating.
			if (velocidad < 1)
				velocidad = 1;
			//Acelerar
			velocidad += 0.031 * this.densidad * paramAceleracion;
			// The speed cap scales with screen density and the speed parameter. For example,
			// density 1.5 and paramVelocidad 1 give a cap of 19.5 px per frame.
			if (velocidad > 13 * this.densidad * paramVelocidad)
				velocidad = 13 * this.densidad * paramVelocidad;
			float densidadR = densidad;
			// Turn rate is capped at density 1 so that high-density screens do not turn faster,
			// while speed is still scaled by the full density.
			if(densidad>1)densidadR=1;
			//Inclinar y cambiar la imagen
			if(tocandoPantalla){
			if (direccion > 0) {
				mCocheImage=getImagenMoto(piloto,1);
				// mRotating is an int, so the += with a double truncates each step. For example,
				// 4.9 * 1 * 1 adds 4 degrees, not 4.9.
				mRotating += 4.9 *densidadR* this.paramDireccion;
			} else if (direccion < 0) {
				mCocheImage=getImagenMoto(piloto,-1);
				mRotating -= 4.9 * densidadR*this.paramDireccion;
			} else {
				mCocheImage=getImagenMoto(piloto,0);
			}
			if(botonFrenando) velocidad -= 0.2 * this.densidad * paramFrenada;
			}else{
				float y = mAcelerometro.getY();				
				// Tilt within ±2 is a dead zone and leaves the heading unchanged. Beyond it, the
				// tilt is scaled by 0.7 and the bike also slows slightly.
				if(y>2) {
					y=(float) (y*0.7);
					mCocheImage=getImagenMoto(piloto,1);
				  velocidad -= 0.04*this.densidad*this.paramFrenada;
				  mRotating += y * densidadR  * this.paramDireccion;
				}else if(y<-2){
					y=(float) (y*0.7);
					 mCocheImage=getImagenMoto(piloto,-1);
					// Unlike the right-hand branch, this turn is not scaled by densidadR.
					mRotating-= -y * this.paramDireccion;
					velocidad -= 0.04*this.densidad*this.paramFrenada;
				}else{
					mCocheImage=getImagenMoto(piloto,0);
				 }
					
			}
			
			// El angulo se ajusta entre 0 y 360º
			if (mRotating < 0) {
				mRotating += 360;
			} else if (mRotating >= 360) {
				mRotating -= 360;
			}

			// Según el angulo se calcula los dos desplazamientos
			if (mRotating == 0) {
				// Derecha
				vX = (float) velocidad;
				vY = 0;
			} else if (mRotating == 90) {
				// Abajo (coordenadas de pantalla)
				vX = 0;
				vY = (float) velocidad;
			} else if (mRotating > 0 && mRotating < 90) {
				// Primer cuadrante
				vY = (float) (velocidad * Math.sin(Math.toRadians(mRotating)));
				vX = (float) (velocidad * Math.cos(Math.toRadians(mRotating)));
			} else if (mRotating > 270 && mRotating < 360) {
				// Cuarto cuadrante
				vY = (float) (velocidad * Math.sin(Math.toRadians(mRotating)));
				vX = (float) (velocidad * Math.cos(Math.toRadians(mRotating)));
			} else if (mRotating == 270) {
				// Arriba (coordenadas de pantalla)
				vY = (float) -velocidad;
				vX = 0;
			} else if (mRotating < 270 && mRotating > 180) {
				// Tercer cuadrante
				vY = (float) (velocidad * Math.sin(Math.toRadians(mRotating)));
				vX = (float) (velocidad * Math.cos(Math.toRadians(mRotating)));
			} else if (mRotating == 180) {
				// Izquierda
				vY = 0;
				vX = (float) -velocidad;
			} else if (mRotating < 180 && mRotating > 90) {
				// Segundo cuadrante
				vY = (float) (velocidad * Math.sin(Math.toRadians(mRotating)));
				vX = (float) (velocidad * Math.cos(Math.toRadians(mRotating)));
			}
			
			posicionXCoche=mX-cX;
			posicionYCoche=mY-cY;
			try{
			// The vertical probes sample the tile half a bike height above and below the next
			// position, both divided by densidad to go from screen pixels to map units; touching a
			// "limite" tile zeroes vY alone, so the bike can still slide along a wall in X.
			if(tmxTiledLayer.getTMXTileAt((float)(posicionXCoche)/densidad, (float) (posicionYCoche+vY+mCocheHeight/2)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("limite","true")
					||tmxTiledLayer.getTMXTileAt((float)(posicionXCoche)/densidad, (float) (posicionYCoche+vY-mCocheHeight/2)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("limite","true")){	
				vY=0;	
			}
			// The horizontal probes do the same with half the bike width. With vX and vY both
			// zero, the check at the end of dirigir calls f1.crash().
			if(tmxTiledLayer.getTMXTileAt((float)(posicionXCoche+vX+mCocheWidth/2)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("limite","true")
					||tmxTiledLayer.getTMXTileAt((float)(posicionXCoche+vX-mCocheWidth/2)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("limite","true")){	
				vX=0;	
			}
			
			}catch(Exception e){
			}
			mX = mX + vX;
			mY += vY;

			// X
			// si el coche queda a menos de 1/3 del borde izquierdo, se disminuye
			// la cX
			if (mX <= mCanvasWidth / 3) {
				cX -= vX;
			} else if (mX < mCanvasWidth - mCanvasWidth / 3) {
				// sino si esta entre 1/3 y 2/3 del ancho
				cX -= vX;
				mX -= vX;
			}

			// si vX es positiva y la posX esta menos de 1/3 del borde de la derecha, se
			// mueve la cX negativamente, si se pasa el 1/3 pone de nuevo la posX
			// al 1/3.
			if (mX > mCanvasWidth / 3 && vX > 0) {
				mX -= (vX * 2);
				if (mX < mCanvasWidth / 3) {
					mX = mCanvasWidth / 3;
					cX -= vX;
				} else
					cX -= vX * 2;
			}

			// si vX es negativa y la posX a mas de 2/3 del borde de la derecha
			if (mX < mCanvasWidth - mCanvasWidth / 3 && vX < 0) {
				mX -= (vX * 2);
				cX -= vX * 2;
			}

			// Y
			// si el coche queda a menos de 1/3 del borde superior, se disminuye
			// la cY
			if (mY <= mCanvasHeight / 3) {
				cY -= vY;
			} else if (mY < mCanvasHeight - mCanvasHeight / 3) {
				// sino si esta entre 1/3 y 2/3 del alto
				cY -= vY;
				mY -= vY;
			}

			// si vY es positiva y la posY esta menos de 1/3 del borde de abajo, se
			// mueve la cY, si se pasa el 1/3 pone de nuevo la posY al 1/3.
			if (mY > mCanvasHeight / 3 && vY > 0) {
				mY -= (vY * 2);
				if (mY < mCanvasHeight / 3) {
					mY = mCanvasHeight / 3;
					cY -= vY;
				} else
					cY -= vY * 2;
			}

			// si vY es negativo y la posY a mas de 2/3
			if (mY < mCanvasHeight - mCanvasHeight / 3 && vY < 0) {
				mY -= (vY * 2);
				cY -= vY * 2;
			}
				
			try {
				
				posicionXCoche=mX-cX;
				posicionYCoche=mY-cY;
				// Only tiles that carry at least one property go through the meta check. Each
				// later tile type is read only when the tile is not "meta", so crossing a meta
				// tile never applies grass, sand, vibration or sector logic in the same frame.
				if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).size()!=0){
					if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche/densidad), (float) (posicionYCoche/densidad)).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("meta","true")){
				        // The first time the bike crosses meta, a chronometer Runnable starts. It
				        // adds one to contador and posts itself again every 100 ms on the crono
				        // view's handler, so contador counts tenths of a second.
				        if(!parcial0){
				        	iniciar = new Thread(){								
					        	public void run() {	
					        		contador++;
					        		parcial0=true;
					    			tiempo =formatTime(contador);
					        		crono.setText(tiempo);
					        		if(parcial0) {
					                	try {
					                		crono.getHandler().postDelayed(this, 100);
					                		} catch(Exception e) {                    
					                  }
					        		}
					        	}		
					        };
					        // The timer runs on the UI thread through the crono handler, not on
					        // this game thread, and crono.setText needs that thread. It keeps
					        // running while parcial0 stays true, and nothing shown here sets it
					        // back to false.
					        crono.getHandler().postDelayed(iniciar, 1);
					        // Set here too, so later frames on meta before the posted task runs
					        // start no second timer.
					        parcial0=true;
				      }else{
				      // A lap only closes when both earlier sectors were passed in order. Crossing
				      // meta again without them does nothing, which stops cutting the track or
				      // reversing from counting as a lap.
				      if(parcial1&&parcial2){
				    	  parcial3=true;
				    	 
				      }	
				      
				      // s3cont == 0 makes the third-sector message go out only once per lap, even
				      // though the bike sits on meta tiles for several frames. The third time is
				      // the total minus the first two sectors.
				      if(parcial3&&s3cont==0){
				    	  Message msg = mHandler.obtainMessage();
						  Bundle b = new Bundle();
							s3cont=contador-s1cont-s2cont;
							b.putString("tiempo",formatSector(s3cont));
							b.putInt("sector", 3);
							// si es más lento de color rojo
							if(s3cont>s3ant) b.putInt("color",2);
							// sino de color verde
							else b.putInt("color",1);
							s3ant=s3cont;
							msg.setData(b);
							mHandler.sendMessage(msg);
				      }
					  System.out.println("ENTRO EN META");			
				      // This uses the non-short-circuit &, but with boolean operands the result is
				      // the same as &&. On close, the flags and sector times reset, one lap is
				      // taken off, and the formatted lap time is stored.
				      if( parcial0 && parcial1 && parcial2 & parcial3){
							System.out.println("ENTRO EN META2");			
							parcial1=parcial2=parcial3=false; 
                        	s1cont= s2cont= s3cont=0;
                      	  	paramVueltas--;
                      	 System.out.println("VUELTASRESTANTES"+paramVueltas);
							listaTiempos.add(tiempo);
							// contador is set back to zero while the timer keeps running, so the
							// next lap counts from zero without starting a new Runnable.
							contador=0;
				      		// When paramVueltas reaches 0, the game thread waits on
				      		// iniciar.join(). iniciar is only posted as a Runnable and never
				      		// started with start(), so join() returns at once and does not block.
				      		// If paramVueltas starts at 0 or below, this branch is never reached.
				      		if(paramVueltas==0) {
								if(iniciar!=null) iniciar.join();
				      			f1.guardarPuntuacion(listaTiempos);
				      		}
					  
				      }	
					}
					}else if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("piano","true")){
							// Vibration is short, 16 ms, but it repeats every frame the bike stays
							// on a "piano" tile.
							v.vibrate(16);
					}else if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("cesped","true")){
						// Surface slowdown is multiplied per frame. On "cesped", 0.98 per frame
						// leaves about 0.98^30 ≈ 0.55 of the speed after 30 frames, and "arena" at
						// 0.95 leaves about 0.21.
						velocidad*=0.98;	
					}else if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("zona_azul","true")){
						velocidad*=0.97;
					}else if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("arena","true")){
						velocidad*=0.95;
					}else if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("parcial1","true")){
				        	parcial1=true;
				        	// parcial1 is already true here, so only s1cont == 0 decides this. The
				        	// first-sector message goes out once per lap, and the sector time is
				        	// the raw contador.
				        	if(parcial1 && s1cont==0){	
				        	  Message msg = mHandler.obtainMessage();
				        	  Bundle b = new Bundle();
							  s1cont=contador;
							  b.putString("tiempo",formatSector(contador));
							  b.putInt("sector", 1);
							  // si es más lento de color rojo
							  if(s1cont>s1ant) b.putInt("color",2);
							  // sino de color verde
							  else b.putInt("color",1);
							  s1ant=s1cont;
							  msg.setData(b);
							  mHandler.sendMessage(msg);	
				        	}
					}else if(tmxTiledLayer.getTMXTileAt((float) (posicionXCoche)/densidad, (float) (posicionYCoche)/densidad).getTMXTileProperties(mTMXTiledMap).containsTMXProperty("parcial2","true")){
				        	parcial2=true;
				        	if(parcial2 && s2cont==0){	
				        	  Message msg = mHandler.obtainMessage();
				        	  Bundle b = new Bundle();
							  // The second sector time is measured from the first sector. For
							  // example, contador = 520 and s1cont = 300 give s2cont = 220, shown
							  // as "0:22.0".
							  s2cont=contador-s1cont;
							  b.putString("tiempo",formatSector(s2cont));
							  b.putInt("sector", 2);
							  // si es más lento de color rojo
							  if(s2cont>s2ant) b.putInt("color",2);
							  // sino de color verde
							  else b.putInt("color",1);
							  s2ant=s2cont;
							  msg.setData(b);
							  mHandler.sendMessage(msg);	
				        	}
					}
					
						
					}
			
			}catch(Exception e){
				
			}
			// velocidad2 holds the speed from the start of this frame. The braking sound only
			// plays after six frames in a row of losing speed, so a single frame of slowdown, such
			// as one frame on grass, does not swap the sounds.
			if(velocidad2>velocidad){
				if (acelerando) {
					if (frenando > 5) {
						mAcelerandoSound.stop();
	                    mFrenandoSound.play();
						acelerando = false;
					}
					frenando++;
				}

			}else if(velocidad2<velocidad){
				if (!acelerando) {
					mAcelerandoSound.play();
                    mFrenandoSound.stop();
					acelerando = true;
				}
				frenando = 0;				
			}
			// No movement on either axis counts as a crash. This also happens when the heading
			// gives an exact 0 component and the other axis is blocked by a wall.
			if(vX==0&&vY==0){
				f1.crash(); 
			}
		}
		private double frenando = 0;
		/**
		 * Inicia el movimiento del objeto.
		 * 
		 * @param w
		 *            ancho de la pantalla.
		 * @param h
		 *            alto de pantalla.
		 */
		public void doStart(int w,int h) {
			synchronized (mSurfaceHolder) {
				mCanvasWidth = w;
				mCanvasHeight = h;
				// The bike starts in the middle of the screen. The background offset is the track
				// start point scaled by density plus that centre, so that mX - cX equals -xInicial
				// * densidad on the track.
				mX=w/2;
				mY=h/2;
				direccion=0;		
				
				mRotating=rotacionInicial;
				cX = (float) (xInicial*densidad+mX);
				cY = (float) (yInicial*densidad+mY);
				
				// setState(STATE_RUNNING) sends the message that hides the status text. velocidad2
				// = 0 makes the first frame count as acceleration.
				setState(STATE_RUNNING);
				velocidad=1;
				velocidad2=0;
				acelerando = false;
				System.out.println("DOSTART");
				
			}
		}
		
		/**
		 * Pausa el motor gráfico del juego.
		 */
		public void pause() {
			// Sound stops even when the game was not running. Both Sound objects must exist, or
			// this throws.
			apagarSonido();
			synchronized (mSurfaceHolder) {
				if (mMode == STATE_RUNNING)
					setState(STATE_PAUSE);
			}
		}

		/**
		 * Restaura estado del motor grafico.
		 * 
		 * @param savedState
		 *            estado a restaurar.
		 */
		public synchronized void restoreState(Bundle savedState) {
			// A restore always leaves the game paused. Density, the map and the bitmaps are not
			// part of the bundle, so setBitmaps must already have run.
			synchronized (mSurfaceHolder) {
				setState(STATE_PAUSE);
				mX = savedState.getDouble(KEY_X);
				mY = savedState.getDouble(KEY_Y);
				cX = savedState.getFloat(KEY_CX);
				cY = savedState.getFloat(KEY_CY);
				mRotating = savedState.getInt(KEY_ROTACION);
				velocidad = savedState.getDouble(KEY_VELOCIDAD);
				direccion = savedState.getDouble(KEY_DIRECCION);
				mCocheWidth = savedState.getInt(KEY_COCHE_WIDTH);
				mCocheHeight = savedState.getInt(KEY_COCHE_HEIGHT);
				
				
			}
		}

		/**
		 * Bucle principal del juego: pinta y actualiza el estado.
		 */
		@Override
		public void run() {
			// The loop checks mRun without synchronisation. When setRunning(false) is called from
			// the UI thread, the loop can run one more frame.
			while (mRun) {
				Canvas c = null;
				try {
					// lockCanvas can return null while the surface is not ready. With the mode
					// running, doDraw would then throw; the finally block only guards the unlock.
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
						if (mMode == STATE_RUNNING) {
							// Drawing happens before moving, so each frame shows the position
							// computed in the previous frame.
							doDraw(c);
							dirigir();
						}
					}
				} finally {
					// hay que asegurarse de que no quede el canvas en estado de
					// bloqueo si falla
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		/**
		 * Indica el estado del motor gráfico del juego.
		 * 
		 * @param map
		 *            Bundle para almacenar.
		 * @return Estado.
		 */
		public Bundle saveState(Bundle map) {
			synchronized (mSurfaceHolder) {
				// When map is null, nothing is saved and null is returned.
				if (map != null) {
					map.putFloat(KEY_CY, cY);
					map.putFloat(KEY_CX, cX);
					map.putDouble(KEY_X, mX);
					map.putDouble(KEY_Y, mY);
					map.putInt(KEY_ROTACION, mRotating);
					map.putDouble(KEY_VELOCIDAD, velocidad);					
					map.putDouble(KEY_DIRECCION, direccion);
					map.putInt(KEY_COCHE_WIDTH, mCocheWidth);
					map.putInt(KEY_COCHE_HEIGHT, mCocheHeight);
					
				}
				return map;
			}
		}

		/**
		 * Cambia si el bucle del motor gráfico debe seguir ejecutándose.
		 * 
		 * @param b
		 *            Nuevo valor.
		 */
		public void setRunning(boolean b) {
			mRun = b;
		}

		/**
		 * Pone el juego en el modo dado.
		 */
		public void setState(int mode) {
			synchronized (mSurfaceHolder) {
				setState(mode, null);
			}
		}

		/**
		 * Pone el juego en un estado modo dado. Opcionalmente con un mensaje
		 * dado.
		 * 
		 * @param mode
		 *            Modo a guardar.
		 * @param message
		 *            Mensaje a mostrar en pantalla.
		 */
		public void setState(int mode, CharSequence message) {
			synchronized (mSurfaceHolder) {
				mMode = mode;

				if (mMode == STATE_RUNNING) {
					Message msg = mHandler.obtainMessage();
					Bundle b = new Bundle();
					// Messages with sector 9 are status messages. The view's handler then sets the
					// visibility and text instead of a sector time.
					b.putString("text", "");
					//9 es para el estado
					b.putInt("sector", 9);
					b.putInt("viz", View.INVISIBLE);
					msg.setData(b);
					mHandler.sendMessage(msg);
				} else {
					Resources res = mContext.getResources();
					CharSequence str = "";
					if (mMode == STATE_READY)
						str = res.getText(R.string.mode_ready);
					else if (mMode == STATE_PAUSE)
						str = res.getText(R.string.mode_pause);
					// An optional message goes above the mode text. For any mode other than ready
					// or pause, only the message is shown.
					if (message != null) {
						str = message + "\n" + str;
					}

					Message msg = mHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("text", str.toString());
					//9 es para el estado
					b.putInt("sector", 9);
					b.putInt("viz", View.VISIBLE);
					msg.setData(b);
					mHandler.sendMessage(msg);

				}
			}
		}

		/**
		 * No hace nada con el nuevo tamaño de la superficie.
		 */
		public void setSurfaceSize(int width, int height) {
			synchronized (mSurfaceHolder) {

			}
		}

		/**
		 * Arranca el juego
		 */
		public void unpause() {
			synchronized (mSurfaceHolder) {

			}
			setState(STATE_RUNNING);
		}

		/**
		 * Pintar la imagen de fondo y el coche según se amerite
		 * 
		 * @param canvas
		 *            la pintura.
		 */
		private void doDraw(Canvas canvas) {
			// esquina superior izquierda del coche, centrado en (mX, mY)
			int yTop = (int) mY - mCocheHeight / 2;
			int xLeft = (int) mX - mCocheWidth / 2;

			canvas.save();
			// fondo
			canvas.drawBitmap(mBackgroundImage, cX, cY, null);
			// coche
			canvas.save();
			// Rotation pivots on the bike centre (mX, mY), so the sprite turns in place; only the
			// bike is rotated, never the background drawn before the inner save().
			canvas.rotate(mRotating, (float) mX, (float) mY);
			canvas.drawBitmap(mCocheImage, xLeft, yTop, null);
			
			canvas.restore();
		}
		
		// time se cuenta en décimas de segundo
		public String formatTime(int time) {
	           // formatTime takes tenths of a second. For example, 754 gives "01:15.4". Minutes
	           // wrap at 60, so 36000 tenths shows as "00:00.0".
	           int parcial = time % 10;        
	           int segundos = (time/10) % 60;
	           int minutos = ((time/10) / 60) % 60;
	           String strTime = "";
	           if (minutos <= 9) {
	                   strTime += "0" + minutos + ":";
	           } else {
	                   strTime += minutos + ":";
	           }
	           if (segundos <= 9) {
	                   strTime += "0" + segundos + ".";
	           } else {
	                   strTime += segundos + ".";
	           }
	           strTime += parcial;
	           return strTime;
	   }
		public String formatSector(int time) {       
	        int parcial = time % 10;        
	        int segundos = (time/10) % 60;
	        int minutos = ((time/10) / 60) % 60;
	        String strTime = "";
	        // Unlike formatTime, minutes are not zero-padded here. For example, 220 gives
	        // "0:22.0".
	        strTime += minutos +":";
	        if (segundos <= 9) {
	                strTime += "0" + segundos + ".";
	        } else {
	                strTime += segundos + ".";
	        }
	        strTime += parcial;
	        return strTime;
		}

		public void setBitmaps(final int piloto, final int circuito, final int graficos) {
			this.piloto = piloto;
			res = mContext.getResources();
			options = new BitmapFactory.Options();

			densidad = res.getDisplayMetrics().density;

			System.out.println("Graficos"+graficos);
			// With graficos 0 on a high-density screen, bitmaps are loaded unscaled and all
			// physics and tile lookups use density 1, so the game runs in raw pixels.
			if(graficos==0){
				if(densidad>1.0f){
					options.inScaled = false; 
					densidad=1.0f;
					
				}
			}
			
			// Below density 1, bitmaps are scaled down to match, and the tile lookups divide by
			// that density to get back to map units.
			if(densidad<1.0f){
				options.inScaled = true; 
				
			}

			motoRecta=getImagenMoto(piloto,0);
			mCocheImage =motoRecta;
			String rutaTiled = null;
			// Each circuit sets its own background, TMX map, start tile position and starting
			// heading in degrees. A circuit value outside 0 to 14 leaves the background and
			// rutaTiled null.
			switch (circuito) {
			case (0):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_lemans, options);
				rutaTiled="tmx/tiled_lemans.tmx";
				xInicial=-210;yInicial=-281;rotacionInicial=0;break;
			case (1):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_montmelo, options);
				rutaTiled="tmx/tiled_montmelo.tmx";
				xInicial=-1530;yInicial=-850;rotacionInicial=180;break;
			case (2):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_silverstone, options);
				rutaTiled="tmx/tiled_silverstone.tmx";
				xInicial=-1670;yInicial=-420;rotacionInicial=90;break;
			case (3):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_assen, options);
				rutaTiled="tmx/tiled_assen.tmx";
				xInicial=-815;yInicial=-381;rotacionInicial=320;break;
			case (4):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_mugello, options);
				rutaTiled="tmx/tiled_mugello.tmx";
				xInicial=-1330;yInicial=-781;rotacionInicial=200;break;
			case (5):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_sachsenring, options);
				rutaTiled="tmx/tiled_sachsenring.tmx"; 
				xInicial=-585;yInicial=-860;rotacionInicial=320;break;
			case (6):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_laguna_seca, options);
				rutaTiled="tmx/tiled_laguna_seca.tmx";
				xInicial=-505;yInicial=-1600;rotacionInicial=0;break;
			case (7):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_brno, options);
				rutaTiled="tmx/tiled_brno.tmx"; 
				xInicial=-806;yInicial=-1200;rotacionInicial=180;break;
			case (8):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_indianapolis, options);
				rutaTiled="tmx/tiled_indianapolis.tmx";
				xInicial=-700;yInicial=-1079;rotacionInicial=0;break;
			case (9):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_misano, options);
				rutaTiled="tmx/tiled_misano.tmx";
				xInicial=-1315;yInicial=-848;rotacionInicial=160;break;
			case (10):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_motorland, options);
				rutaTiled="tmx/tiled_motorland.tmx";
				xInicial=-1555;yInicial=-845;rotacionInicial=225;break;
			case (11):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_motegi, options);
				rutaTiled="tmx/tiled_motegi.tmx";
				xInicial=-704;yInicial=-1548;rotacionInicial=190;break;
			case (12):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_phillip_island, options);
				rutaTiled="tmx/tiled_phillip_island.tmx";
				xInicial=-700;yInicial=-1000;rotacionInicial=325;break;
			case (13):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_sepang, options);
				rutaTiled="tmx/tiled_sepang.tmx";
				xInicial=-1000;yInicial=-777;rotacionInicial=180;break;
			case (14):mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.circuito_cheste, options);
				rutaTiled="tmx/tiled_cheste.tmx";
				xInicial=-550;yInicial=-1010;rotacionInicial=0;break;
			}
			// The bike size is read from the straight sprite, and the collision probes use it. The
			// leaning sprites are assumed to be the same size.
			mCocheWidth = mCocheImage.getWidth();
			mCocheHeight = mCocheImage.getHeight();
			mTMXTiledMap=null;
			try {
				tmxLoader = new TMXLoader(mContext, mEngine.getTextureManager());
		        mTMXTiledMap=tmxLoader.loadFromAsset(mContext, rutaTiled);
		        // Only the first TMX layer is used for the tile properties. If loading fails,
		        // tmxTiledLayer stays null and every tile check in dirigir is skipped by its
		        // catch.
		        tmxTiledLayer=mTMXTiledMap.getTMXLayers().get(0);
	  		}catch (TMXLoadException tmxle) {
		    }
			
		}
		public void setParametros(int vueltas, double velocidad, double direccion,double aceleracion,double frenada) {
			paramVueltas=vueltas;
			paramVelocidad=velocidad;
			paramDireccion=direccion;
			paramFrenada=frenada;
			paramAceleracion=aceleracion;			
		}
		
		/**
		 * posicion 0 gives the straight sprite, -1 the "_i" sprite and any other value the "_d"
		 * sprite. dirigir calls this every frame, so the bitmap is decoded again each time. A
		 * piloto outside 0 to 16 returns the previous bitmap unchanged.
		 */
		public Bitmap getImagenMoto(int piloto, int posicion) {			
			if(posicion==0){
				switch (piloto) {
				case (0):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_lorenzo, options);
				break;
				case (1):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_spies, options);
				break;
				case (2):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_pedrosa, options);
				break;
				case (3):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_stoner, options);
				break;
				case (4):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_dovizioso, options);
				break;
				case (5):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_rossi, options);
				break;				
				case (6):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_hayden, options);
				break;						
				case (7):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_bautista, options);
				break;
				case (8):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_simoncelli, options);
				break;
				case (9):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_hiroshi, options);
				break;
				case (10):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_capirossi, options);
				break;
				case (11):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_punet, options);
				break;
				case (12):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_elias, options);
				break;
				case (13):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_barbera, options);
				break;
				case (14):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_edwards, options);
				break;
				case (15):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_cal, options);
				break;
				case (16):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_cardion, options);
				break;
				}
			}else if(posicion==-1){
				switch (piloto) {
				case (0):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_lorenzo_i, options);
				break;
				case (1):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_spies_i, options);
				break;
				case (2):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_pedrosa_i, options);
				break;
				case (3):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_stoner_i, options);
				break;
				case (4):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_dovizioso_i, options);
				break;
				case (5):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_rossi_i, options);
				break;				
				case (6):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_hayden_i, options);
				break;
				case (7):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_bautista_i, options);
				break;
				case (8):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_simoncelli_i, options);
				break;
				case (9):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_hiroshi_i, options);
				break;
				case (10):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_capirossi_i, options);
				break;
				case (11):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_punet_i, options);
				break;
				case (12):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_elias_i, options);
				break;
				case (13):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_barbera_i, options);
				break;
				case (14):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_edwards_i, options);
				break;
				case (15):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_cal_i, options);
				break;
				case (16):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_cardion_i, options);
				break;
				}
			}else{
				switch (piloto) {
				case (0):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_lorenzo_d, options);
				break;
				case (1):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_spies_d, options);
				break;
				case (2):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_pedrosa_d, options);
				break;
				case (3):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_stoner_d, options);
				break;
				case (4):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_dovizioso_d, options);
				break;
				case (5):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_rossi_d, options);
				break;				
				case (6):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_hayden_d, options);
				break;
				case (7):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_bautista_d, options);
				break;
				case (8):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_simoncelli_d, options);
				break;
				case (9):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_hiroshi_d, options);
				break;
				case (10):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_capirossi_d, options);
				break;
				case (11):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_punet_d, options);
				break;
				case (12):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_elias_d, options);
				break;
				case (13):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_barbera_d, options);
				break;
				case (14):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_edwards_d, options);
				break;
				case (15):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_cal_d, options);
				break;
				case (16):motoRecta = BitmapFactory.decodeResource(res,R.drawable.moto_cardion_d, options);
				break;
				}
			}
			
			return motoRecta;
		}		
	}
}

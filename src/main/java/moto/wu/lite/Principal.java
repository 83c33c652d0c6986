package moto.wu.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Principal extends Activity {

	
	/**
	 * Holds the activity itself so that the anonymous listeners can pass it to Dialog
	 * constructors, because a dialog needs an activity's window to show.
	 */
	Context context=this;
	/** Called when the activity is first created. */
	
	LinearLayout lLformula1,lLmotoGp,lLgreengames,lLmicronytes,lLAhorrop;
	Drawable drawable;
	ImageView espaniol,ingles;
	String link="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
      	drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.logo_f1_racing);
        setContentView(R.layout.main);


     	// The root view only exists once setContentView has inflated the layout; before that,
     	// findViewById returns null.
     	findViewById(R.id.relativePrincipal).setBackgroundDrawable(drawable);

     	final Button entrar= (Button) findViewById(R.id.entrar);
     	final  Button acerca= (Button) findViewById(R.id.acerca);
     	final  Button puntos= (Button) findViewById(R.id.puntos);
        
     	
     	
		entrar.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
				   Intent actividadPrincipal = new Intent(Principal.this, ActivityCoches.class);
		         	   
		           	   	startActivity(actividadPrincipal);
				
			
			}
    	});
		acerca.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
				// A new dialog is built on every tap, so the four layout fields are reassigned to
				// the latest dialog's views each time. setContentView must come before the
				// lookups.
				final Dialog dAcerca = new Dialog(context);
				 
		
				// Include acerca.xml layout
				dAcerca.setContentView(R.layout.acerca);
				// Set dialog title
				dAcerca.setTitle(R.string.acerca);

				
				lLmotoGp = (LinearLayout)dAcerca.findViewById(R.id.linearLayoutMotoGp);

				// Each row opens its link with ACTION_VIEW. If no installed app handles the URI
				// scheme, startActivity throws ActivityNotFoundException out of the click handler.
				lLmotoGp.setOnClickListener(new View.OnClickListener() {
     		
     			@Override
     			public void onClick(View v) {
     				String link="market://details?id=moto.wu.lite";
     				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));
     		
     			}
     		});
				
				
				lLgreengames = (LinearLayout)dAcerca.findViewById(R.id.linearLayoutGG);
				
				lLgreengames.setOnClickListener(new View.OnClickListener() {
		     		
	     			@Override
	     			public void onClick(View v) {
	     				String link="http://www.studio-apps.example";
	     				
	     				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));
	     		
	     			}
	     			
	    		});
				
				lLAhorrop=(LinearLayout)dAcerca.findViewById(R.id.linearLayout7);
				lLAhorrop.setOnClickListener(new View.OnClickListener() {
		     		
	     			@Override
	     			public void onClick(View v) {
	     				String link="market://details?id=ahorro.op.gratis";
	     				
	     				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));
	     		
	     			}
	     			
	    		});

				lLmicronytes = (LinearLayout)dAcerca.findViewById(R.id.linearLayoutMicro);
				lLmicronytes.setOnClickListener(new View.OnClickListener() {
		     		
	     			@Override
	     			public void onClick(View v) {
	     				String link="market://details?id=com.gibsandgore.micronytesdemo";
	     				
	     				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));
	     		
	     			}
	     			
	    		});
				
				dAcerca.show();	
			
			}
    	});
    	puntos.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
				   Intent actividadPrincipal = new Intent(Principal.this, Puntuaciones.class);
		         	   
		           	   	startActivity(actividadPrincipal);
			}
    	});
    	
    	Button fullversion= (Button) findViewById(R.id.buttonFull);
    	fullversion.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
			
				String link="market://details?id=moto.wu.full";
				
				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));		
						
			}
    	});
    	
    	// Runs at the end of every onCreate, so the dialog reappears whenever the activity is
    	// recreated, for example after a rotation. Both its image and its first button open the
    	// same link.
    	final Dialog d2012 = new Dialog(context);
    	d2012.setContentView(R.layout.m2012);
    	d2012.setTitle("NEW 2012 Version");
    	d2012.show();
    	Button b2012=(Button)d2012.findViewById(R.id.button2012);
    	b2012.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
			     
				String link="market://details?id=com.suitapps.motomobile2012";
				
				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));
			}
    	});
    	
    	Button b2012cancel=(Button)d2012.findViewById(R.id.button2012cancel);
    	b2012cancel.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
			     // A Dialog is cancelable by default, so the back key also closes it.
			     d2012.dismiss();
			}
    	});
    	
    	View im2012= d2012.findViewById(R.id.imageView2012);
    	im2012.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
			
				String link="market://details?id=com.suitapps.motomobile2012";
				
				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link)));
				
			}
    	});
    }
	/**
	 * Only the field's reference is dropped, and System.gc merely requests a collection. The view
	 * still holds the drawable as its background, so the image stays on screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		drawable=null;
		System.gc();
		
	}
}

/*
 * Feeds a Gallery ten fixed logo images. The constructor loads ten drawables from resources into a
 * list in display order and reads the theme's gallery item background once. getView builds a new
 * 100x100 ImageView for a position from that list. limpiar drops every drawable reference and the
 * list itself, so getView can only run before it.
 */
package moto.wu.lite;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CochesAdapter extends BaseAdapter{
	private Context mContext;
	Resources res;
	int mGalleryItemBackground;
	Drawable logo_yamaha;
	Drawable logo_repsol_honda;

	Drawable logo_ducati;
	Drawable logo_rizzla_suzuki;
	Drawable logo_san_carlo;
	Drawable logo_pramac ;
	Drawable logo_lcr_honda;
	Drawable logo_mapfre;
	Drawable logo_monster;
	Drawable logo_cardion;
	
	
	/**
	 * Holds the drawables themselves, not resource ids; list index equals gallery position.
	 */
	List<Drawable> mImagesId;
	public CochesAdapter (Context c){
		mContext=c;
		res=mContext.getResources();
		
		logo_yamaha = res.getDrawable(R.drawable.logo_yamaha);
	
		logo_repsol_honda = res.getDrawable(R.drawable.logo_repsol_honda);
		logo_ducati = res.getDrawable(R.drawable.logo_ducati);
		logo_rizzla_suzuki = res.getDrawable(R.drawable.logo_rizzla_suzuki);
		logo_san_carlo = res.getDrawable(R.drawable.logo_san_carlo);
		logo_pramac = res.getDrawable(R.drawable.logo_pramac);
		logo_lcr_honda = res.getDrawable(R.drawable.logo_lcr_honda);
		logo_mapfre = res.getDrawable(R.drawable.logo_mapfre);
		logo_monster = res.getDrawable(R.drawable.logo_monster);
		logo_cardion = res.getDrawable(R.drawable.logo_cardion);
		
	
		// Insertion order fixes gallery order: position 0 is logo_yamaha and position 9 is
		// logo_cardion.
		mImagesId = new ArrayList<Drawable>();
	
		mImagesId.add(logo_yamaha);
	
		mImagesId.add(logo_repsol_honda);
		mImagesId.add(logo_ducati);
		mImagesId.add(logo_rizzla_suzuki);
		mImagesId.add(logo_san_carlo);
		mImagesId.add(logo_pramac);
		mImagesId.add(logo_lcr_honda);
		mImagesId.add(logo_mapfre);
		mImagesId.add(logo_monster);
		mImagesId.add(logo_cardion);
		
		
		
		// If the theme has no galleryItemBackground, the id is 0, and setBackgroundResource(0)
		// leaves the item without a background.
		TypedArray atributos = mContext.obtainStyledAttributes(R.styleable.HelloGallery);
		mGalleryItemBackground = atributos.getResourceId(
				R.styleable.HelloGallery_android_galleryItemBackground, 0);
		atributos.recycle();
	}
	
	
	@Override
	public int getCount() {  
		  // Fixed at 10 to match the ten entries added in the constructor; if the list grows or
		  // shrinks this must follow, or mImagesId.get(position) in getView throws.
		  return 10;
	        
	}
	@Override
	public Object getItem(int position) {
		   // Returns the boxed position, not the drawable, so callers cannot get the image through
		   // getItem.
		   return position;
	}

	@Override
	public long getItemId(int position) {
		   return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call creates a fresh ImageView.
		ImageView i = new ImageView(mContext);
		
		i.setImageDrawable(mImagesId.get(position));
		
		// 100x100 pixels; FIT_XY stretches each logo to fill that square whatever its aspect
		// ratio.
		i.setLayoutParams(new Gallery.LayoutParams(100, 100));
		  i.setScaleType(ImageView.ScaleType.FIT_XY);
		  i.setBackgroundResource(mGalleryItemBackground);
		   return i;
	}
	
	/**
	 * Nulls all ten fields and empties and nulls the list so the drawables can be collected, then
	 * requests a collection; the adapter is unusable afterwards.
	 */
	public void limpiar(){
		logo_cardion=null;
		logo_ducati=null;
		logo_lcr_honda=null;
		logo_monster=null;
		logo_pramac=null;
		logo_repsol_honda=null;
		logo_rizzla_suzuki=null;
		logo_san_carlo=null;
		logo_yamaha=null;
		logo_mapfre=null;
		mImagesId.clear();
		mImagesId = null;
		System.gc();
	}

}

/*
 * Supplies circuit thumbnails to a gallery. The constructor loads fifteen drawables into a list
 * whose index is the gallery position. getView wraps the drawable at that index in a new image
 * view, and limpiar releases the list. The themed gallery item background is read once at
 * construction and applied to every view.
 */
package moto.wu.lite;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CircuitosAdapter extends BaseAdapter {
	
	private Context mContext;
	List<Drawable> mImageIds;
	int mGalleryItemBackground;
	Drawable mapa1, mapa2;

	public CircuitosAdapter(Context context) {
		mContext = context;		
		mImageIds = new ArrayList<Drawable>();
		// Insertion order fixes each circuit's position, and the constant 15 returned by getCount
		// must equal the number of drawables added here.
		mImageIds.add(context.getResources().getDrawable(R.drawable.mini_lemans));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_montmelo_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_silverstone_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_assen_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_mugello_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_sachsenring_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_laguna_seca_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_brno_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_indianapolis_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_misano_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_motorland_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_motegi_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_phillip_island_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_sepang_mini));
		mImageIds.add(context.getResources().getDrawable(R.drawable.circuito_cheste_mini));
		

		// Reads the theme's gallery item background, keeping 0 when the attribute is unset; the
		// typed array is recycled right after.
		TypedArray estilo = mContext
				.obtainStyledAttributes(R.styleable.HelloGallery);
		mGalleryItemBackground = estilo.getResourceId(
				R.styleable.HelloGallery_android_galleryItemBackground, 0);
		estilo.recycle();
	}

	public int getCount() {
		return 15;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new view on every call instead of reusing convertView, sized 300 by 200 and
		// stretched to fill that box.
		ImageView i = new ImageView(mContext);
		i.setImageDrawable(mImageIds.get(position));
		i.setLayoutParams(new Gallery.LayoutParams(300, 200));
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		i.setBackgroundResource(mGalleryItemBackground);
		return i;
	}

	/**
	 * Afterwards mImageIds is null, so the adapter must not be asked for views again.
	 */
	public void limpiar(){
		mapa1 = null;
		mapa2 = null;
		mImageIds.clear();
		mImageIds = null;
		System.gc();
	}

}

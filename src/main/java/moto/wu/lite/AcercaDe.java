/*
 * Shows a title-less screen whose content comes entirely from the acerca layout.
 */
package moto.wu.lite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class AcercaDe extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acerca);

	}
	
}

/*
 * Contract for an accelerometer source exposing per-axis reading histories and a way to shut it
 * down.
 */
package moto.wu.lite;

public interface Acelerometro {

	public void cerrar();
	
	public float[] getValoresX();

	public float[] getValoresY();
	
	public float[] getValoresZ();
	
}

/*
 * Feeds the device accelerometer into three fixed-length per-axis histories. The constructor
 * registers this object with the sensor service. Each sensor event then shifts the histories and
 * appends the new reading. cerrar must be called to stop delivery.
 */
package moto.wu.lite;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class AcelerometroMovil implements Acelerometro, SensorEventListener {
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Oldest reading sits at index 0 and newest at almacenaje - 1; the getters return these live
	 * buffers themselves, so callers see later updates in place.
	 */
	private float[] valoresX, valoresY, valoresZ;
	private Context contexto;
	private int almacenaje;
	private float X, Y, Z;

	public AcelerometroMovil(Context contexto, int almacenaje) {
		this.contexto = contexto;
		this.almacenaje = almacenaje;
		valoresX = new float[almacenaje];
		valoresY = new float[almacenaje];
		valoresZ = new float[almacenaje];
		sensorManager = (SensorManager) contexto
				.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensores = sensorManager
				.getSensorList(Sensor.TYPE_ACCELEROMETER);
		// With no accelerometer nothing is registered, so no events arrive and the histories keep
		// their initial zeros.
		if (sensores.size() > 0) {
			sensor = sensores.get(0);
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_GAME);
		}

	}

	public float[] getValoresX() {
		return valoresX;
	}

	public float[] getValoresY() {
		return valoresY;
	}

	public float[] getValoresZ() {
		return valoresZ;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int precision) {
	
	}

	@Override
	public void onSensorChanged(SensorEvent evento) {
		actualizaValores(evento.values[0], evento.values[1], evento.values[2]);
	}

	private void actualizaValores(float valX, float valY, float valZ) {
		// Shifts every sample one slot left, dropping the oldest; with almacenaje 3, [a, b, c]
		// plus d becomes [b, c, d]. almacenaje must be at least 1 for the final write at
		// almacenaje - 1.
		for (int i = 0; i < almacenaje - 1; i++) {
			valoresX[i] = valoresX[i + 1];
			valoresY[i] = valoresY[i + 1];
			valoresZ[i] = valoresZ[i + 1];
		}
		valoresX[almacenaje - 1] = valX;
		valoresY[almacenaje - 1] = valY;
		valoresZ[almacenaje - 1] = valZ;
		this.X = valX;
		this.Y = valY;
		this.Z = valZ;
	}

	public void cerrar() {
		sensorManager.unregisterListener(this);
	}

	public float getX() {
		return X;
	}

	public void setX(float x) {
		X = x;
	}

	public float getY() {
		return Y;
	}

	public void setY(float y) {
		Y = y;
	}

	public float getZ() {
		return Z;
	}

	public void setZ(float z) {
		Z = z;
	}

}

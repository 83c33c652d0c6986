package moto.wu.lite;

/**
 * Holds eight strings set once in the constructor and read back through getters; there are no
 * setters, so the values never change after construction.
 */
public class InfoCoche {

private String equipo;
private String base;
private String jefeEscuderia;
private String jefeTecnico;
private String motor;
private String neumaticos;
private String debut;
private String poles;

/**
 * Arguments are stored as given, nulls included, in the same order as the getters.
 */
public InfoCoche(String equipo, String base, String jefeEscuderia,
		String jefeTecnico, String motor, String neumaticos, String debut,
		String poles) {
	this.equipo = equipo;
	this.base = base;
	this.jefeEscuderia = jefeEscuderia;
	this.jefeTecnico = jefeTecnico;
	this.motor = motor;
	this.neumaticos = neumaticos;
	this.debut = debut;
	this.poles = poles;
}

public String getEquipo() {
	return equipo;
}

public String getBase() {
	return base;
}

public String getJefeEscuderia() {
	return jefeEscuderia;
}

public String getJefeTecnico() {
	return jefeTecnico;
}

public String getMotor() {
	return motor;
}

public String getNeumaticos() {
	return neumaticos;
}

public String getDebut() {
	return debut;
}

public String getPoles() {
	return poles;
}






}

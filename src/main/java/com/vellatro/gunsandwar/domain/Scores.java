/*
 * Stores each level's best time and the date it was set, as a string of records joined by '+',
 * each 'date;time'. The constructor parses that string. saveNewScore replaces a level's record
 * only when the new time is strictly shorter. toString rebuilds the same format.
 */
package com.vellatro.gunsandwar.domain;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Scores {
	
	String[] fecha;
	
	String[] tiempo;
	
	int cantLevels;
	
	public Scores(){
		
	}
	
	/**
	 * levels fixes the array sizes, so every later call must pass a level from 0 to levels-1.
	 */
	public Scores(String strScores, int levels){
		cantLevels = levels;
		fecha = new String[cantLevels];
		tiempo = new String[cantLevels];
		
		for(int i=0; i<cantLevels; i++){
			fecha[i] = "-/-/-";
			tiempo[i] = "-:-:-";
		}
		
		String[] registros = new String[cantLevels];
		
		// A null or blank string leaves every level at the placeholders '-/-/-' and '-:-:-'.
		// Records past the count of levels are ignored, and levels with no record keep the
		// placeholders.
		if(strScores == null || strScores.trim().equalsIgnoreCase("")){
			for(int i=0; i<cantLevels; i++){
				fecha[i] = "-/-/-";
				tiempo[i] = "-:-:-";
			}
		}else{
			registros = strScores.split("\\+"); //split requiere una regexpr y + es un caracter de una regexpr
			
			for(int i=0; i<cantLevels; i++){
				if(i < registros.length){
					fecha[i] = parseFecha(registros[i]);
					tiempo[i] = parseTiempo(registros[i]);
				}else{
					fecha[i] = "-/-/-";
					tiempo[i] = "-:-:-";
				}
			}
		}
	}
	
	
	
	public String toString(){
		StringBuffer resultado = new StringBuffer();
		
		for(int i=0; i<cantLevels; i++){
			resultado.append(fecha[i]+";"+tiempo[i]);
			
			if(i < (cantLevels-1)) resultado.append("+");
		}
		return resultado.toString();
	}
	
	public boolean saveNewScore(int nuevaHora, int nuevoMinuto, int nuevoSegundo, int nivel){
		boolean resultado = false;
		
		// A placeholder time '-:-:-' makes each strTo method catch the parse error and return -1,
		// so mejorHora is negative and any new time wins.
		int mejorHora = strToHora(tiempo[nivel]);
		int mejorMinuto = strToMin(tiempo[nivel]);
		int mejorSegundo = strToSec(tiempo[nivel]);
		
		// Compares hours, then minutes, then seconds, and an equal time is not saved. Example:
		// stored '00:03:15' and new 0,2,50 have equal hours and 2 < 3, so the level becomes
		// '00:02:50'.
		if(mejorHora<0 || nuevaHora < mejorHora)
			resultado = true;
		else if(nuevaHora == mejorHora)
			if(nuevoMinuto < mejorMinuto)
				resultado = true;
			else if(nuevoMinuto == mejorMinuto)
				if(nuevoSegundo < mejorSegundo)
					resultado = true;
		
		if(resultado){ // si el nuevo es un tiempo menor... actualizo fecha y hora
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			Calendar cal = Calendar.getInstance();
			
			// The first ten characters of the formatted timestamp are the dd/MM/yyyy part.
			fecha[nivel] = dateFormat.format(cal.getTime()).substring(0, 10);
			
			DecimalFormat myFormatter = new DecimalFormat("00");
			tiempo[nivel] = myFormatter.format(nuevaHora) + ":" + myFormatter.format(nuevoMinuto) + ":" + myFormatter.format(nuevoSegundo);
		}
		
		return resultado;
	}
	
	public int strToHora(String strTiempo){
		int i = -1;
		try{
			i = Integer.valueOf(strTiempo.split(":")[0]);
		}catch(NumberFormatException e){ }
		return i; 
	}
	
	public int strToMin(String strTiempo){
		int i = -1;
		try{
			i = Integer.valueOf(strTiempo.split(":")[1]);
		}catch(NumberFormatException e){ }
		return i; 
	}
	
	public int strToSec(String strTiempo){
		int i = -1;
		try{
			i = Integer.valueOf(strTiempo.split(":")[2]);
		}catch(NumberFormatException e){ }
		return i; 
	}
	
	public String parseFecha(String registro){
		return registro.split(";")[0];
	}
	
	public String parseTiempo(String registro){
		// A record with no ';' splits into one piece, so index 1 throws here.
		return registro.split(";")[1];
	}
	
	
	
}

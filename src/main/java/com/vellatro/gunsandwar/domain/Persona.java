package com.vellatro.gunsandwar.domain;

/**
 * Element of PersonaList; no caller reads or sets any field of it yet.
 */
public class Persona {

}

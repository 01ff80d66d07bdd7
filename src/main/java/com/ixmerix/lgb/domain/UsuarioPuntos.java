package com.ixmerix.lgb.domain;

/**
 * Element of the list UsuarioPuntosList wraps; no caller reads or sets any field of it yet.
 */
public class UsuarioPuntos {

}

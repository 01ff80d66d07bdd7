package com.ixmerix.lgb.domain;

/**
 * Element of UsuarioPartidaList; no caller reads or sets any field of it yet.
 */
public class UsuarioPartida {

}

package com.ixmerix.lgb.domain;

/**
 * Element of LogroList; no caller reads or sets any field of it yet.
 */
public class Logro {

}

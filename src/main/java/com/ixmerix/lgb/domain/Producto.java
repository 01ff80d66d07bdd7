package com.ixmerix.lgb.domain;

/**
 * Element of ProductoList; no caller reads or sets any field of it yet.
 */
public class Producto {

}

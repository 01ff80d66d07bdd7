/*
 * Declares an empty class with no fields or methods.
 */
package com.vellatro.gunsandwar.domain;

public class ArmaComun {
}

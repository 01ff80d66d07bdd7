/*
 * Lists the four turret kinds. Their ordinals 0 to 3 are the indices AmetralladoraFactory accepts.
 */
package com.vellatro.gunsandwar.domain;

public enum AmetralladoraTipo {AM1,AM2,AM3,AM4}

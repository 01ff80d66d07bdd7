package com.ixmerix.lgb.domain;

/**
 * Element of ScoreList; no caller reads or sets any field of it yet.
 */
public class Score {

}

/*
 * An ArrayList of Score with no added behaviour, under its own serialVersionUID.
 */
package com.vellatro.gunsandwar.domain;

import com.ixmerix.lgb.domain.Score;

import java.util.ArrayList;

public class ScoreList extends ArrayList<Score> {

    private static final long serialVersionUID = 8582433539104718470L;

}

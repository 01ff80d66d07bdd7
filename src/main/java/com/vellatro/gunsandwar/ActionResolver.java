/*
 * Platform actions the game calls: sharing, rating, interstitial ads and analytics events.
 */
package com.vellatro.gunsandwar;

public interface ActionResolver {

    public void compartir();

    public void valorar();

    public void openInterstitialAds();

    public void guardarEventoAnalytics(String category, String action, String label, Long value);

}

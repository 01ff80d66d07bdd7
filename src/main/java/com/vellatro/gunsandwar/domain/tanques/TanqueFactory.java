/*
 * Creates a new player tank for a TanqueBuenoTipo on each call, choosing the concrete class with a
 * switch.
 */
package com.vellatro.gunsandwar.domain.tanques;

public class TanqueFactory {

  public TanqueBueno getTanque(TanqueBuenoTipo tipo) {
    TanqueBueno tb = null;

    // A null tipo throws NullPointerException at the switch; any enum value without a case leaves
    // tb null, which is then returned.
    switch (tipo) {
      case GERMANY:
        tb = new TanqueGermany();
        break;

      case USA:
        tb = new TanqueUsa();
        break;

      case MEXICO:
        tb = new TanqueMexico();
        break;

      case SPAIN:
        tb = new TanqueSpain();
        break;
      case RUSIA:
        tb = new TanqueRusia();
        break;
      case ARGENTINA:
        tb = new TanqueArgentina();
        break;
      case BRASIL:
        tb = new TanqueBrasil();
        break;
      case COLOMBIA:
        tb = new TanqueColombia();
        break;
    }
    
    return tb;
  }
}

package com.alvetor.arsenal.utils;

/**
 * The clubs this app is built for, one per product flavor.
 */
public enum ProductFlavor {
    Coys, Gunners, Kop, PalaceEagles, ToonArmy, CoyIrons, UnitedReds, ManCityzens, CFCBlues, TheToffees,
    LCFCFoxes, COYHorns, COYWhites, TheCherries, WeAreWolves, TheTerriers, BHAseagulls, WATP, CityBlueBirds,
    TheClarets, Celtic1967, Saints1885, LUFCMOT, Villa, TheCanaries, Blades
}

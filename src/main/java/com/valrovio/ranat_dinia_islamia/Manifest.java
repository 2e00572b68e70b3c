/*
 * Exposes one permission name as a string constant in a nested class.
 */
package com.valrovio.ranat_dinia_islamia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valrovio.ranat_dinia_islamia.permission.C2D_MESSAGE";
    }
}

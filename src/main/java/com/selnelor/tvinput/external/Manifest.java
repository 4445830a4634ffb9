/*
 * Holds a custom permission name as a string constant inside a nested permission class.
 */
package com.selnelor.tvinput.external;

public final class Manifest {

    public static final class permission {
        public static final String EXTERNAL_TV_INPUT_SETUP =
            "com.selnelor.tvinput.external.permission.EXTERNAL_TV_INPUT_SETUP";
    }
}

/*
 * Holds the app's maps-receive permission name as a string constant.
 */
package com.alvemex.bduniversities;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.alvemex.bduniversities.permission.MAPS_RECEIVE";
    }
}

/*
 * Holds one constant: the package's C2D_MESSAGE permission name as a string.
 */
package com.belsarex.tamilrasipalan;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.belsarex.tamilrasipalan.permission.C2D_MESSAGE";
    }
}

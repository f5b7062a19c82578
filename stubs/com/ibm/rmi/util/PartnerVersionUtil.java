// Stand-in for the ORB runtime, which the project does not ship.
package com.ibm.rmi.util;

public class PartnerVersionUtil {
    /** The major of build orb727; a compile-time constant, which callers inline. */
    public static final short ORB_MAJOR = 7;
}

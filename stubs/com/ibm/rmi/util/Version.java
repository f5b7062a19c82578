// Stand-in for the ORB runtime, which the project does not ship.
package com.ibm.rmi.util;

public class Version {
    public static String getBuildLevel() {
        return "orb727-20140912.00";
    }

    public static short getVersionMajor() {
        return PartnerVersionUtil.ORB_MAJOR;
    }
}

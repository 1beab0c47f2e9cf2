/*
 * Holds the string name of the app's custom sensor permission.
 */
package xk.ecgtelemonitor;

public final class Manifest {
    public static final class permission {
        public static final String XKSENSOR="com.xk.service.xksensor.XKSENSOR";
    }
}

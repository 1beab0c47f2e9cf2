/*
 * Holds upper and lower limits for systolic and diastolic pressure as four independent int fields
 * with plain accessors. Each limit starts at Java's default of 0. Nothing here keeps a minimum
 * below its maximum, so callers own that ordering.
 */
package cyvofen.service.bloodpressure;

public class BGPHypertensionInfoObject {

    /**
     * Ints, while BGPBloodPressureObject holds readings as double, so comparisons widen these
     * values.
     */
    private int systolicBloodPressureMax; //收缩压最大值
    private int systolicBloodPressureMin; //收缩压最小值
    private int diastolicBloodPressureMax; //舒张压最大值
    private int diastolicBloodPressureMin; //舒张压最小值

    public int getSystolicBloodPressureMax() {
        return systolicBloodPressureMax;
    }

    public void setSystolicBloodPressureMax(int systolicBloodPressureMax) {
        this.systolicBloodPressureMax = systolicBloodPressureMax;
    }

    public int getSystolicBloodPressureMin() {
        return systolicBloodPressureMin;
    }

    public void setSystolicBloodPressureMin(int systolicBloodPressureMin) {
        this.systolicBloodPressureMin = systolicBloodPressureMin;
    }

    public int getDiastolicBloodPressureMax() {
        return diastolicBloodPressureMax;
    }

    public void setDiastolicBloodPressureMax(int diastolicBloodPressureMax) {
        this.diastolicBloodPressureMax = diastolicBloodPressureMax;
    }

    public int getDiastolicBloodPressureMin() {
        return diastolicBloodPressureMin;
    }

    public void setDiastolicBloodPressureMin(int diastolicBloodPressureMin) {
        this.diastolicBloodPressureMin = diastolicBloodPressureMin;
    }

}

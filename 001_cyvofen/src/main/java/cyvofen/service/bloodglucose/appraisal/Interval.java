/*
 * A numeric range with up to four optional bounds, where a null bound is skipped; isInside tests a
 * value against every bound that is set.
 */
package cyvofen.service.bloodglucose.appraisal;

public class Interval {

    private Double openRight;
    private Double closeLeft;
    private Double closeRight;
    private Double openLeft;

    public Double getOpenLeft() {
        return openLeft;
    }

    public void setOpenLeft(Double openLeft) {
        this.openLeft = openLeft;
    }

    public Double getOpenRight() {
        return openRight;
    }

    public void setOpenRight(Double openRight) {
        this.openRight = openRight;
    }

    public Double getCloseLeft() {
        return closeLeft;
    }

    public void setCloseLeft(Double closeLeft) {
        this.closeLeft = closeLeft;
    }

    public Double getCloseRight() {
        return closeRight;
    }

    public void setCloseRight(Double closeRight) {
        this.closeRight = closeRight;
    }

    /**
     * A null value is never inside. With openLeft 3.9 and closeRight 6.1, the value 3.9 fails and
     * 6.1 passes. With all bounds null, any non-null value passes.
     */
    public boolean isInside(Double d) {
        return d != null &&
                ((openLeft == null) || (d > openLeft)) &&
                ((openRight == null) || (d < openRight)) &&
                ((closeLeft == null) || (d >= closeLeft)) &&
                ((closeRight == null) || (d <= closeRight));
    }
}

/*
 * Holds two Meal interval tables, one under diabetes and one under healthy, behind plain getters
 * and setters.
 */
package cyvofen.service.bloodglucose.appraisal;

public class Scope {

    private Meal diabetes;
    private Meal healthy;

    public Meal getDiabetes() {
        return diabetes;
    }

    public void setDiabetes(Meal diabetes) {
        this.diabetes = diabetes;
    }

    public Meal getHealthy() {
        return healthy;
    }

    public void setHealthy(Meal healthy) {
        this.healthy = healthy;
    }
}

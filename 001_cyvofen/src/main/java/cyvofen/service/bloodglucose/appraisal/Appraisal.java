/*
 * Bean that pairs a Scope, which holds the Meal interval tables, with three Desciption values
 * named status, description and detail; each accessor reads or writes its field directly with no
 * checks.
 */
package cyvofen.service.bloodglucose.appraisal;

public class Appraisal {

    private Scope scope;
    private Desciption status;
    private Desciption description;
    private Desciption detail;

    public Scope getScope() {
        return scope;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public Desciption getStatus() {
        return status;
    }

    public void setStatus(Desciption status) {
        this.status = status;
    }

    public Desciption getDescription() {
        return description;
    }

    public void setDescription(Desciption description) {
        this.description = description;
    }

    public Desciption getDetail() {
        return detail;
    }

    public void setDetail(Desciption detail) {
        this.detail = detail;
    }
}

/*
 * Holds ordered Interval lists for preprandial and postprandial values, and maps a pair of values
 * to one cell number.
 */
package cyvofen.service.bloodglucose.appraisal;

import java.util.List;

public class Meal {

    private List<Interval> postprandial;
    private List<Interval> preprandial;

    public List<Interval> getPreprandial() {
        return preprandial;
    }

    public void setPreprandial(List<Interval> intervals) {
        this.preprandial = intervals;
    }

    public List<Interval> getPostprandial() {
        return postprandial;
    }

    public void setPostprandial(List<Interval> intervals) {
        this.postprandial = intervals;
    }

    /**
     * A postprandial index of 1 and a preprandial index of 2 give 1 * 5 + 2 = 7. The preprandial
     * index must stay below 5 for the cells to stay distinct.
     */
    public int indexOf(Double pre, Double post) {
        int preIndex = indexOfPreprandial(pre);
        int postIndex = indexOfPostprandial(post);

        return postIndex * 5 + preIndex;
    }

    /**
     * The first interval containing d wins. When nothing matches, or d is null, the result equals
     * the list size.
     */
    public int indexOfPreprandial(Double d) {
        int i;
        for (i = 0; i < preprandial.size(); i++) {
            if (preprandial.get(i).isInside(d)) {
                break;
            }
        }
        return i;
    }

    public int indexOfPostprandial(Double d) {
        int i;
        for (i = 0; i < postprandial.size(); i++) {
            if (postprandial.get(i).isInside(d)) {
                break;
            }
        }
        return i;
    }
}

/*
 * Abstract ViewGroup base whose every constructor first fills annotated resource fields of
 * subclasses through XKBaseViewInjecter, then builds a density-scaled Dip table for layout code.
 * Scanning stops at this class, so only subclass fields are injected. Subclass field initializers
 * run after these constructors return, so an annotated field that also has an initializer ends up
 * with the initializer's value.
 */
package cyvofen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * cyvofen.android.view.XKBaseViewGroup<br>
 * <p/>
 * <blockquote>
 * <table cellspacing=2 cellpadding=0 border=0>
 * <tr>
 * <td valign=top><b>类描述:</b></td>
 * <td>自定义容器父类</td>
 * </tr>
 * </table>
 * </blockquote>
 */
public abstract class XKBaseViewGroup extends ViewGroup {
    private final XKBaseViewInjecter xkBaseViewInjecter = new XKBaseViewInjecter();
    protected final XKBaseViewInjecter.Dip dip;

    public XKBaseViewGroup(Context context) {
        super(context);
        // getResources() is usable here because super(context) has already attached the context;
        // the same two steps repeat in each constructor.
        xkBaseViewInjecter.inject(getResources(), this, XKBaseViewGroup.class);
        dip = new XKBaseViewInjecter.Dip(getResources());
    }

    public XKBaseViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        xkBaseViewInjecter.inject(getResources(), this, XKBaseViewGroup.class);
        dip = new XKBaseViewInjecter.Dip(getResources());
    }

    public XKBaseViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        xkBaseViewInjecter.inject(getResources(), this, XKBaseViewGroup.class);
        dip = new XKBaseViewInjecter.Dip(getResources());
    }
}

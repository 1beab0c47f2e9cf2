/*
 * Fills view fields from Android resources by reflection, driven by runtime annotations: inject
 * walks the class chain, reads an optional class-level package name, and hands each annotated
 * field to the image, string or dimension helper. Each helper resolves a resource id, either given
 * directly or looked up by name in that package, and returns a value only when the field's type
 * can hold it. Dip holds precomputed density-scaled pixel sizes for common dp values.
 */
package cyvofen.android.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * cyvofen.android.view.XKBaseViewInjecter<br>
 * <p/>
 * <blockquote>
 * <table cellspacing=2 cellpadding=0 border=0>
 * <tr>
 * <td valign=top><b>类描述:</b></td>
 * <td>帮助View做注入</td>
 * </tr>
 * </table>
 * </blockquote>
 */
public class XKBaseViewInjecter {
    /**
     * Precondition: viewBaseClass must be the view's own class or one of its superclasses. If it
     * is the view's own class, nothing is injected.
     */
    public void inject(Resources res, View view, Class<?> viewBaseClass) {
        Class<?> clazz = view.getClass();

        // Walks from the runtime class up through its superclasses and stops before viewBaseClass,
        // so fields declared there and above are skipped.
        for (; !viewBaseClass.equals(clazz); clazz = clazz.getSuperclass()) {
            // Reset for each class, so a package set on a subclass does not carry over to its
            // parent. It stays null when the class has no InjectPackage, and name lookups then
            // have no default package.
            String defPackage = null;
            for (Annotation a : clazz.getAnnotations()) {
                if (a instanceof InjectPackage) {
                    InjectPackage injectPackage = (InjectPackage) a;
                    defPackage = injectPackage.value();
                }
            }


            // getDeclaredFields returns only this class's own fields, private ones included, which
            // is why setAccessible is called before any write.
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                Object o = null;
                // Each matching annotation overwrites o, so when a field carries several, the last
                // one processed decides the value, even if that result is null.
                for (Annotation a : field.getAnnotations()) {

                    if (a instanceof InjectImageId || a instanceof InjectImageName) {
                        o = injectImage(res, defPackage, fieldType, a);
                    } else if (a instanceof InjectStringId || a instanceof InjectStringName) {
                        o = injectString(res, defPackage, fieldType, a);
                    } else if (a instanceof InjectDimensionId
                            || a instanceof InjectDimensionName) {
                        o = injectDimension(res, defPackage, fieldType, a);
                    }


                }

                // Null means no inject annotation or an unsupported field type, and the field
                // keeps its current value.
                if (o != null) {
                    try {
                        field.set(view, o);
                    } catch (IllegalAccessException e) {
                        // Failed writes are logged with the field and value and are not rethrown,
                        // so injection continues with the next field.
                        Log.e("XKBaseViewInjecter", field + "\n" + o,e);
                    } catch (IllegalArgumentException e) {
                        Log.e("XKBaseViewInjecter", field + "\n" + o,e);
                    }
                }
            }
        }
    }

    /**
     * Returns a decoded Bitmap or a Drawable, or null when the field type fits neither.
     */
    private Object injectImage(Resources res, String defPackage, Class<?> fieldType, Annotation a) {
        Object o = null;

        int imageId;
        if (a instanceof InjectImageId) {
            imageId = ((InjectImageId) a).value();
        } else if (a instanceof InjectImageName) {
            String name = ((InjectImageName) a).value();
            // getIdentifier returns 0 when no drawable of that name exists in defPackage.
            imageId = res.getIdentifier(name, "drawable", defPackage);
        } else {
            return o;
        }

        // isAssignableFrom requires the field type to be Bitmap or a supertype of it. An Object
        // field therefore receives a Bitmap, and a BitmapDrawable field matches neither branch.
        if (fieldType.isAssignableFrom(Bitmap.class)) {
            o = BitmapFactory.decodeResource(res, imageId);
        } else if (fieldType.isAssignableFrom(Drawable.class)) {
            o = res.getDrawable(imageId);
        }

        return o;
    }

    private Object injectString(Resources res, String defPackage, Class<?> fieldType, Annotation a) {
        Object o = null;

        int stringId;
        if (a instanceof InjectStringId) {
            stringId = ((InjectStringId) a).value();
        } else if (a instanceof InjectStringName) {
            String name = ((InjectStringName) a).value();
            // When the name is not found the id is 0, and getString then throws
            // Resources.NotFoundException, which inject does not catch.
            stringId = res.getIdentifier(name, "string", defPackage);
        } else {
            return o;
        }

        // Matches String and its supertypes, such as CharSequence or Object.
        if (fieldType.isAssignableFrom(String.class)) {
            o = res.getString(stringId);
        }

        return o;
    }

    private Object injectDimension(Resources res, String defPackage, Class<?> fieldType,
                                   Annotation a) {
        Object o = null;

        int dimensionId;
        if (a instanceof InjectDimensionId) {
            dimensionId = ((InjectDimensionId) a).value();
        } else if (a instanceof InjectDimensionName) {
            String name = ((InjectDimensionName) a).value();
            dimensionId = res.getIdentifier(name, "dimen", defPackage);
        } else {
            return o;
        }

        // The pixel size is resolved before the type check, so a missing resource throws even for
        // a field that would get no value. Example: a 10dp dimension at density 2 yields 20.
        Integer dimension = res.getDimensionPixelSize(dimensionId);

        // Checked in this order, so an Object or Number field receives an Integer.
        // int.class.isAssignableFrom(int.class) is true, so primitive fields match as well.
        if (fieldType.isAssignableFrom(int.class) || fieldType.isAssignableFrom(Integer.class)) {
            o = dimension.intValue();
        } else if (fieldType.isAssignableFrom(float.class)
                || fieldType.isAssignableFrom(Float.class)) {
            o = dimension.floatValue();
        } else if (fieldType.isAssignableFrom(long.class) || fieldType.isAssignableFrom(Long.class)) {
            o = dimension.longValue();
        } else if (fieldType.isAssignableFrom(short.class)
                || fieldType.isAssignableFrom(Short.class)) {
            o = dimension.shortValue();
        } else if (fieldType.isAssignableFrom(double.class)
                || fieldType.isAssignableFrom(Double.class)) {
            o = dimension.doubleValue();
        } else if (fieldType.isAssignableFrom(byte.class) || fieldType.isAssignableFrom(Byte.class)) {
            // byteValue keeps only the low 8 bits: 300 pixels becomes 44.
            o = dimension.byteValue();
        }

        return o;
    }

    /**
     * Read from the view class and each superclass below the base. It supplies the package for the
     * *Name annotations.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface InjectPackage {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    public @interface InjectImageId {
        int value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    public @interface InjectImageName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface InjectStringId {
        int value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface InjectStringName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface InjectDimensionId {
        int value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface InjectDimensionName {
        String value();
    }

    /**
     * Pixel equivalents of fixed dp sizes, each equal to dp times density. At density 1.5, $10 is
     * 15f and $100 is 150f.
     */
    public static class Dip {
        public final float density;

        public final float $2;
        public final float $3;
        public final float $4;
        public final float $5;
        public final float $6;

        public final float $8;

        public final float $10;
        public final float $15;
        public final float $20;
        public final float $25;
        public final float $30;

        public final float $45;

        public final float $50;
        public final float $100;


        /**
         * Package-private, so only code in this package, such as XKBaseViewGroup, constructs it.
         */
        Dip(Resources res) {
            density = res.getDisplayMetrics().density;

            $2 = 2F * density;
            $3 = 3F * density;
            $4 = 4F * density;
            $5 = 5F * density;
            $6 = 6F * density;

            $8 = 8F * density;

            $10 = 10F * density;
            $15 = 15F * density;
            $20 = 20F * density;
            $25 = 25F * density;
            $30 = 30F * density;

            $45 = 45F * density;

            $50 = 50F * density;
            $100 = 100F * density;
        }
    }
}

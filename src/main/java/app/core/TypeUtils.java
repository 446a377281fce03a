/*
 * Static reflection helpers: one reduces a generic Type to its raw Class, the other tells whether
 * a class is a primitive, String, a boxed primitive or Void.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> toRawClass(Type type) {
        // Unwraps parameterized types until a Class remains; for example List<String> becomes
        // List. Wildcard, type-variable and generic-array types throw IllegalArgumentException.
        while(!(type instanceof Class)) {
            if(type instanceof ParameterizedType) {
                type = ((ParameterizedType)type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }

        return (Class)type;
    }

    public static boolean isSimpleType(Class<?> cls) {
        // The check uses exact class equality, so number types such as BigDecimal are not simple.
        // void.class counts as primitive and Void.class is listed, so both return true.
        return cls.isPrimitive() ?
                true :
                (cls.equals(String.class) ?
                 true :
                 (cls.equals(Integer.class) ?
                  true :
                  (cls.equals(Long.class) ?
                   true :
                   (cls.equals(Double.class) ?
                    true :
                    (cls.equals(Float.class) ?
                     true :
                     (cls.equals(Boolean.class) ?
                      true :
                      (cls.equals(Short.class) ?
                       true :
                       (cls.equals(Character.class) ?
                        true :
                        (cls.equals(Byte.class) ?
                         true :
                         (cls.equals(Void.class)))))))))));
    }
}

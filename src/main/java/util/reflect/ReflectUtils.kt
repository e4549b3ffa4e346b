/*
 * Holds an internal KClass extension that resolves a Kotlin class to a Java class usable where
 * boxed types are needed.
 */
package util.reflect

import kotlin.reflect.KClass

//将基本类型类映射为包装类型 ,如 int.class -> Integer.class
internal fun <T : Any> KClass<T>.toWrapperClass(): Class<T> {
    // For Int::class, .java yields the primitive int class, so the name switch below replaces it
    // with Integer.
    var c: Class<*> = this.java
    if (c.isPrimitive) {
        var nm = c.name
        // A primitive name not listed here, such as void, leaves c primitive.
        when (nm) {
            "double" -> c = Double::class.javaObjectType
            "int" -> c = Integer::class.java
            "byte" -> c = Byte::class.javaObjectType
            "char" -> c = Char::class.javaObjectType
            "long" -> c = Long::class.javaObjectType
            "boolean" -> c = Boolean::class.javaObjectType
            "float" -> c = Float::class.javaObjectType
            "short" -> c = Short::class.javaObjectType
        }
    }

    return c as Class<T>
}

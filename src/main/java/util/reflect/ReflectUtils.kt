package util.reflect

import kotlin.reflect.KClass

//将基本类型类映射为包装类型 ,如 int.class -> Integer.class
internal fun <T : Any> KClass<T>.toWrapperClass(): Class<T> {
    var c: Class<*> = this.java
    if (c.isPrimitive) {
        var nm = c.name
        // Matches the primitive's Java name, e.g. Int::class gives int, mapped to Integer; classes
        // that aren't primitive pass through unchanged.
        when (nm) {
            "double" -> c = java.lang.Double::class.java
            "int" -> c = Integer::class.java
            "byte" -> c = java.lang.Byte::class.java
            "char" -> c = java.lang.Character::class.java
            "long" -> c = java.lang.Long::class.java
            "boolean" -> c = java.lang.Boolean::class.java
            "float" -> c = java.lang.Float::class.java
            "short" -> c = java.lang.Short::class.java
        }
    }

    return c as Class<T>
}

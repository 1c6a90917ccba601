/*
 * Reads a declared field or calls a declared static method by name, making it accessible first. It
 * returns null on any exception instead of throwing.
 */
package app.util

object ReflectionHelper {
    @Suppress("UNCHECKED_CAST")
    fun <T> getFieldValue(instance: Any?, clazz: Class<*>, fieldName: String): T? {
        return try {
            val field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            // The cast is unchecked, so a wrong T shows up only where the caller uses the value.
            field.get(instance) as T?
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> invokeStaticMethod(clazz: Class<*>, methodName: String, paramTypes: Array<Class<*>>, vararg args: Any?): T? {
        return try {
            val method = clazz.getDeclaredMethod(methodName, *paramTypes)
            method.isAccessible = true
            // A null receiver works here only because the method is static.
            method.invoke(null, *args) as T?
        } catch (e: Exception) {
            null
        }
    }
}

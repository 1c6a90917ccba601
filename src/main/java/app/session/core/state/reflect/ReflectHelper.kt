/*
 * Fluent reflection wrapper: on or onClass fixes the class and receiver, null for static calls,
 * and call finds a method, invokes it and keeps the return value for get. The search walks
 * declared methods from the class up through its superclasses, so private and inherited ones are
 * found, then falls back to the public getMethod lookup.
 */
package app.session.core.state.reflect

import java.lang.reflect.Method

/** Small reflection helper: call a method by name on an object, or a static one on a class named by string. */
class ReflectHelper private constructor(private val type: Class<*>, private val target: Any?) {
    private var result: Any? = null

    /** Calls [name] with [args]; parameter types are taken from the arguments' classes. */
    fun call(name: String, args: Array<Any?>): ReflectHelper {
        // Exact runtime classes are used, so an Integer argument looks for an Integer parameter,
        // not int; a null argument looks for Object.
        val types: Array<Class<*>> = args.map<Any?, Class<*>> { it?.javaClass ?: Any::class.java }.toTypedArray()
        return call(name, types, args)
    }

    fun call(name: String, parameterTypes: Array<Class<*>>, args: Array<Any?>): ReflectHelper {
        val method = findMethod(name, parameterTypes)
        // Lets private methods be invoked; exceptions from invoke reach the caller.
        method.isAccessible = true
        result = method.invoke(target, *args)
        return this
    }

    fun get(): Any? = result

    private fun findMethod(name: String, parameterTypes: Array<Class<*>>): Method {
        var c: Class<*>? = type
        while (c != null) {
            try {
                return c.getDeclaredMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                c = c.superclass
            }
        }
        // Reached only when no class in the chain declares the method; throws
        // NoSuchMethodException if the public lookup also fails.
        return type.getMethod(name, *parameterTypes)
    }

    companion object {
        @JvmStatic
        fun on(target: Any): ReflectHelper = ReflectHelper(target.javaClass, target)

        @JvmStatic
        fun onClass(className: String): ReflectHelper = ReflectHelper(Class.forName(className), null)
    }
}

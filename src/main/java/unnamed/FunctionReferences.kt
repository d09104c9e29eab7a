/*
 * Lets callers get a readable name for a Kotlin lambda or see a JVM function or property reference
 * through its kotlin.reflect interface. functionInterfaceName reads the first generic interface of
 * the runtime class, and lambdaName reuses it. The as* methods return the same object with a
 * narrower static type. Every member is open, so a subclass can override it.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class FunctionReferences {
    // Name of the first generic interface, without the "kotlin.jvm.functions." prefix
    open fun functionInterfaceName(function: FunctionBase<*>): String {
        // Throws ArrayIndexOutOfBoundsException if the class implements no interface; for a
        // parameterized interface, toString gives the full name with its type arguments.
        val genericInterfaceName = function.javaClass.genericInterfaces[0].toString()
        return if (genericInterfaceName.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so
            // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
            // "Function1<java.lang.String, kotlin.Unit>".
            genericInterfaceName.substring(21)
        } else {
            // For a non-parameterized interface, Class.toString returns "interface " plus the
            // name, so that string passes through unchanged.
            genericInterfaceName
        }
    }

    open fun lambdaName(lambda: Lambda<*>): String {
        return functionInterfaceName(lambda)
    }

    open fun asKFunction(reference: FunctionReference): KFunction<*> {
        // No conversion happens here: FunctionReference already implements KFunction, so the same
        // instance is returned.
        return reference
    }

    open fun asKProperty0(reference: PropertyReference0): KProperty0<*> {
        return reference
    }

    open fun asKMutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> {
        return reference
    }

    open fun asKProperty1(reference: PropertyReference1): KProperty1<*, *> {
        return reference
    }

    open fun asKMutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        return reference
    }

    open fun asKProperty2(reference: PropertyReference2): KProperty2<*, *, *> {
        return reference
    }

    open fun asKMutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> {
        return reference
    }
}

/*
 * Picks one reflection factory when the object is first initialized and routes function and
 * property references, plus lambda and function-type naming, through it. The factory is created by
 * class name when that class can be loaded and instantiated, and is a plain FunctionReferences
 * otherwise. Each conversion method passes the reference to the matching factory method and
 * returns the same reference object, typed as the Kotlin reflection interface.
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

object Reflection {
    // Uses the full reflection implementation when it is available, otherwise the basic one
    @JvmField
    val factory = try {
        // newInstance needs an accessible no-argument constructor. If the loaded class is not a
        // FunctionReferences, the cast falls into the ClassCastException branch.
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as FunctionReferences
    } catch (e: ClassCastException) {
        // Each of the four caught exceptions yields a fresh FunctionReferences, so factory is
        // never null. Any other exception propagates out of the object's initialization.
        FunctionReferences()
    } catch (e: ClassNotFoundException) {
        FunctionReferences()
    } catch (e: InstantiationException) {
        FunctionReferences()
    } catch (e: IllegalAccessException) {
        FunctionReferences()
    }

    fun function(reference: FunctionReference): KFunction<*> {
        factory.asKFunction(reference)
        return reference
    }

    fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> {
        factory.asKMutableProperty0(reference)
        return reference
    }

    fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        factory.asKMutableProperty1(reference)
        return reference
    }

    fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> {
        factory.asKMutableProperty2(reference)
        return reference
    }

    fun property0(reference: PropertyReference0): KProperty0<*> {
        factory.asKProperty0(reference)
        return reference
    }

    fun property1(reference: PropertyReference1): KProperty1<*, *> {
        factory.asKProperty1(reference)
        return reference
    }

    fun property2(reference: PropertyReference2): KProperty2<*, *, *> {
        factory.asKProperty2(reference)
        return reference
    }

    /**
     * renderType and renderLambda return the factory's string unchanged, so their output depends
     * on which factory was chosen.
     */
    fun renderType(function: FunctionBase<*>): String {
        return factory.functionInterfaceName(function)
    }

    fun renderLambda(lambda: Lambda<*>): String {
        return factory.lambdaName(lambda)
    }

}

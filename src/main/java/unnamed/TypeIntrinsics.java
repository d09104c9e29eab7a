/*
 * Runtime helpers for Kotlin-style casts. They check marker interfaces and function arity before a
 * cast and raise ClassCastException with messages of the form "<class> cannot be cast to <type>".
 * Every exception they raise goes through sanitizeStackTrace first. The trailing throw null
 * statements are never reached, because the call before each one always throws; they only satisfy
 * the compiler's rule that the method cannot complete normally.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

public class TypeIntrinsics {
    /**
     * Never returns normally; the declared return type lets a caller write the call as a throw
     * expression.
     */
    public static ClassCastException throwCce(ClassCastException e) {
        sanitizeStackTrace(e);
        throw e;
    }

    public static void throwCce(String message) {
        throwCce(new ClassCastException(message));
        throw null;
    }

    public static void throwCastError(Object obj, String str) {
        // A null obj yields the message "null cannot be cast to ..." instead of a class name.
        throwCce((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
        throw null;
    }

    /**
     * Collections carrying MappedCollectionMarker but not the mutable list marker are rejected as
     * mutable lists even when they implement List.
     */
    public static List asMutableList(Object obj) {
        // A list carrying KMappedMarker without KMutableList is rejected even though it implements
        // List; anything else goes on to the plain cast.
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
            throwCastError(obj, "kotlin.collections.MutableList");
        }
        return castToList(obj);
    }

    public static List castToList(Object obj) {
        try {
            // null passes this cast and comes back as null; only a non-List object reaches the
            // catch.
            return (List) obj;
        } catch (ClassCastException e) {
            throwCce(e);
            throw null;
        }
    }

    public static int getFunctionArity(Object obj) {
        // FunctionBase is tested first so its own reported arity wins over the FunctionN checks;
        // an object matching none of them yields -1.
        if (obj instanceof FunctionBase) {
            return ((FunctionBase) obj).getArity();
        }
        if (obj instanceof Function0) {
            return 0;
        }
        if (obj instanceof Function1) {
            return 1;
        }
        if (obj instanceof Function2) {
            return 2;
        }
        if (obj instanceof Function3) {
            return 3;
        }
        if (obj instanceof Function4) {
            return 4;
        }
        if (obj instanceof Function5) {
            return 5;
        }
        if (obj instanceof Function6) {
            return 6;
        }
        if (obj instanceof Function7) {
            return 7;
        }
        if (obj instanceof Function8) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        return obj instanceof Function22 ? 22 : -1;
    }

    public static boolean isFunctionOfArity(Object obj, int i) {
        // Example: a Function2 with i = 2 gives true, while the same object with i = 1 gives
        // false.
        return (obj instanceof Function) && getFunctionArity(obj) == i;
    }

    public static Object beforeCheckcastToFunctionOfArity(Object obj, int i) {
        // null is returned without a check, so a cast of null to a function type still succeeds.
        if (obj == null || isFunctionOfArity(obj, i)) {
            return obj;
        }
        throwCastError(obj, "kotlin.jvm.functions.Function" + i);
        throw null;
    }

    public static <T extends Throwable> T sanitizeStackTrace(T t) {
        // Drops the frames up to the last one of this class (the checks' own frames).
        StackTraceElement[] stackTrace = t.getStackTrace();
        // Example: a trace of throwCce, throwCastError, asMutableList, then the caller gives last
        // = 2, so the copy starts at the caller. With no frame of this class, last stays -1 and
        // the whole trace is kept.
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (TypeIntrinsics.class.getName().equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return t;
    }
}

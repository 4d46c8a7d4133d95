/*
 * Groups several unrelated helpers in one package. getLoader caches a class loader in classLoader.
 * It gets the loader through resolveContextLoader, which reads the context loader of the thread
 * kept in dynamiteThread, located or started by findDynamiteThread. A second group works on member
 * descriptors. findSpecialDescriptor and findSpecialBuiltinOverride pick the first overridden
 * member that a predicate accepts, getPlatformName maps such a member to a name from lookup
 * tables, and isNullableInSupertype walks superclass chains. The rest are small coroutine helpers.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.util.Log
import java.util.ArrayDeque

/**
 * Written only by getLoader. It stays null while no loader can be resolved, so every later
 * getLoader call tries again.
 */
@Volatile
var classLoader: ClassLoader? = null

/**
 * Once set to a non-null thread, resolveContextLoader reuses it and never searches again.
 */
@Volatile
var dynamiteThread: Thread? = null

@JvmField
val NO_OWNER = MarkerSymbol("NO_OWNER", 3)

fun createMutex(): CoroutineMutex = CoroutineMutex(false)

/**
 * Runs [action]; if it fails, [cause] is attached to the failure as a suppressed exception.
 */
suspend fun invokeWithSuppressed(emitter: FlowEmitter, action: suspend (FlowEmitter, Throwable?) -> Unit, cause: Throwable?) {
    try {
        action(emitter, cause)
    } catch (e: Throwable) {
        // Nothing is attached when there is no cause or when the failure is the cause itself,
        // because addSuppressed rejects self-suppression with an IllegalArgumentException.
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

/**
 * Looks up properties by the fully qualified name of their first matching overridden property, and
 * functions by their computed signature. Any miss along the way yields null.
 */
fun getPlatformName(callableDescriptor: CallableInfo): String? {
    // Only built-in callables start the search; all others map to null at once.
    val original: MemberInfo? = if (BuiltinChecks.isBuiltIn(callableDescriptor)) {
        callableDescriptor.findSpecialDescriptor()
    } else {
        null
    }
    val returnValue: String? = if (original != null) {
        var value: SimpleName? = null
        val unwrapped: MemberInfo = DescriptorHelpers.unwrap(original)
        if (unwrapped is PropertyInfo) {
            BuiltinChecks.isBuiltIn(unwrapped)
            val builtSignature = DescriptorHelpers.firstOverridden(
                DescriptorHelpers.unwrap(unwrapped),
                BuiltinPredicates.FOR_PROPERTY
            )
            if (builtSignature != null) {
                val platformName = DescriptorHelpers.fqName(builtSignature)
                value = (BuiltinPropertyNames.namesByFqName as Map<*, *>)[platformName] as SimpleName?
            }
        } else if (unwrapped is FunctionInfo) {
            val signature = SignatureHelpers.computeSignature(unwrapped)
            // A function whose signature cannot be computed has no table entry, so it maps to
            // null.
            value = if (signature == null) {
                null
            } else {
                JvmMethodNames.namesBySignature[signature] as SimpleName?
            }
        }
        // Null when neither branch found a name, including members that are neither properties nor
        // functions.
        value?.asString()
    } else {
        null
    }
    return returnValue
}

/**
 * Name check first: if neither the member's own name nor its unwrapped name is in the short-name
 * sets, null is returned without walking overrides.
 */
fun MemberInfo.findSpecialDescriptor(): MemberInfo? {
    if (!JvmMethodNames.shortNames.contains(this.name)
        && !BuiltinPropertyNames.shortNames.contains(DescriptorHelpers.unwrap(this).name)
    ) {
        return null
    }
    // Accessors use the property predicate, the same as properties.
    return if (this is PropertyInfo || this is PropertyAccessorInfo) {
        DescriptorHelpers.firstOverridden(this, OverridePredicates.FOR_PROPERTY)
    } else if (this is FunctionInfo) {
        DescriptorHelpers.firstOverridden(this, OverridePredicates.FOR_FUNCTION)
    } else {
        null
    }
}

/**
 * When findSpecialDescriptor finds nothing, falls back to names accepted by isSpecialName,
 * searched with the special-signature predicate.
 */
fun MemberInfo.findSpecialBuiltinOverride(): MemberInfo? {
    val special = findSpecialDescriptor()
    if (special != null) {
        return special
    }
    val name = this.name
    if (!SpecialSignatures.isSpecialName(name)) {
        return null
    }
    return DescriptorHelpers.firstOverridden(this, OverridePredicates.FOR_SPECIAL_SIGNATURE)
}

/**
 * Returns true at the first non-ignored superclass whose supertype graph reaches the class
 * declaring the member, provided that superclass is not built-in. Returns false when the chain
 * ends without a match.
 */
fun ClassInfo.isNullableInSupertype(specialCallableDescriptor: MemberInfo): Boolean {
    // The member must be declared in a class, otherwise this cast throws.
    val swClassDescriptor = (specialCallableDescriptor.containingDeclaration() as ClassInfo).defaultType()
    var zqReference: ClassInfo? = ClassHelpers.superClass(this)

    while (zqReference != null) {
        if (zqReference !is IgnoredClassInfo) {
            val klass = zqReference.defaultType()

            // Breadth-first search through the supertypes of the super class for the declaring class,
            // substituting the type arguments along the found path.
            val nodes = ArrayDeque<SupertypeNode>()
            var corresponding: UnwrappedTypeRef? = null
            // The root node has no parent; the parent links record the path later used for
            // substitution.
            nodes.add(SupertypeNode(klass, null))

            val items = swClassDescriptor.typeConstructor()
            while (!nodes.isEmpty()) {
                val currentNode = nodes.poll()
                var eK: TypeRef = currentNode.type
                val nodeConstructor = eK.typeConstructor()
                // On a constructor mismatch, all direct supertypes are queued. No visited set is
                // kept, so a type reachable by two paths is queued twice.
                if (nodeConstructor != items) {
                    for (v in nodeConstructor.supertypes()) {
                        nodes.add(SupertypeNode(v, currentNode))
                    }
                    continue
                }

                // The result is nullable if the found type or any type on the path up to the root
                // is marked nullable.
                var swBase = eK.isMarkedNullable()
                var parentNode = currentNode.parent
                while (parentNode != null) {
                    val value = parentNode.type
                    // Projected arguments are substituted as captured types and then approximated
                    // back; invariant arguments are substituted directly.
                    val hasProjection = value.arguments().any { it.projectionKind() != ProjectionVariance.INVARIANT }

                    eK = if (hasProjection) {
                        val substitution = CapturedTypeHelpers.wrapWithCapturing(
                            SubstitutionFactories.DEFAULT.create(value.typeConstructor(), value.arguments())
                        )
                        ApproximationHelpers.approximate(
                            TypeReplacer(substitution).substitute(eK, ProjectionVariance.INVARIANT)
                        ).result as TypeRef
                    } else {
                        val substitution = SubstitutionFactories.DEFAULT.create(value.typeConstructor(), value.arguments())
                        TypeReplacer(substitution).substitute(eK, ProjectionVariance.INVARIANT)
                    }

                    swBase = swBase || value.isMarkedNullable()
                    parentNode = parentNode.parent
                }

                val substitutedConstructor = eK.typeConstructor()
                // Substitution must keep the type constructor; a mismatch aborts with an
                // AssertionError.
                if (substitutedConstructor != items) {
                    throw AssertionError(
                        "Type constructors should be equals!\n"
                                + "substitutedSuperType: " + TypeDebug.describe(substitutedConstructor)
                                + ", \n\n"
                                + "supertype: " + TypeDebug.describe(items) + " \n"
                                + (substitutedConstructor == items)
                    )
                }

                corresponding = NullabilityHelpers.withNullability(eK, swBase)
                break
            }
            if (corresponding != null) {
                return !BuiltinChecks.isBuiltIn(zqReference)
            }
        }
        zqReference = ClassHelpers.superClass(zqReference)
    }
    return false
}

@Synchronized
fun getLoader(): ClassLoader? {
    if (classLoader == null) {
        classLoader = resolveContextLoader()
    }
    return classLoader
}

@Synchronized
fun resolveContextLoader(): ClassLoader? {
    var loader: ClassLoader? = null
    // If no thread can be found or created, returns null and leaves dynamiteThread unset for a
    // later retry.
    if (dynamiteThread == null) {
        dynamiteThread = findDynamiteThread()
        if (dynamiteThread == null) {
            return null
        }
    }

    val thread = dynamiteThread!!
    // A SecurityException here is logged and yields a null loader.
    synchronized(thread) {
        try {
            loader = thread.contextClassLoader
        } catch (e: SecurityException) {
            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
        }
    }
    return loader
}

/**
 * Finds the "GmsDynamite" thread in the "dynamiteLoader" group below the main thread's group,
 * creating and starting both when they are missing.
 */
@Synchronized
fun findDynamiteThread(): Thread? {
    // Without a thread group for the main thread there is nothing to search.
    val loader: ThreadGroup = Looper.getMainLooper().thread.threadGroup ?: return null

    var result: Thread? = null

    // Also locks Void::class.java, serializing enumeration and creation with any other code that
    // holds that lock.
    synchronized(Void::class.java) {
        try {
            val threadGroupDynamiteSize = loader.activeGroupCount()
            val threadGroupDynamiteLoader = arrayOfNulls<ThreadGroup>(threadGroupDynamiteSize)
            loader.enumerate(threadGroupDynamiteLoader)
            var a: ThreadGroup? = null
            for (threadGroup in threadGroupDynamiteLoader) {
                if ("dynamiteLoader" == threadGroup!!.name) {
                    a = threadGroup
                    break
                }
            }
            if (a == null) {
                a = ThreadGroup(loader, "dynamiteLoader")
            }

            val threadDynamiteSize = a.activeCount()
            val threadDynamite = arrayOfNulls<Thread>(threadDynamiteSize)
            a.enumerate(threadDynamite)
            var found: Thread? = null
            for (thread in threadDynamite) {
                if ("GmsDynamite" == thread!!.name) {
                    found = thread
                    break
                }
            }
            result = found

            if (result == null) {
                // The new thread is started with its context class loader set to null.
                val created = DynamiteThread(a, "GmsDynamite")
                result = created
                created.contextClassLoader = null
                created.start()
            }
        } catch (e: SecurityException) {
            // On a SecurityException, result keeps whatever was set before the failure, which may
            // be null.
            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
        }
    }

    return result
}

/*
 * Groups unrelated helpers: binary search over a sorted prefix of an int or long array, a cached
 * instant-app check, and reflection that feeds annotation argument values to visitor callbacks,
 * plus descriptor lookups. The instant-app answer lives in two shared fields that stay valid only
 * while the same application context is passed. loadAnnotationArguments recurses into nested
 * annotations and uses getClassId for Class values.
 */
package com.belretec.messenger.support

import android.content.Context
import java.lang.reflect.Method

object ReflectUtils {
	
	var cachedAppContext: Context? = null
	var cachedIsInstantApp: Boolean? = null
	val EMPTY_INTS = intArrayOf()
	val EMPTY_LONGS = longArrayOf()
	val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
	
	/**
	 * Searches indices 0 until size, which must be sorted ascending; returns the match index or,
	 * if absent, the inverted insertion point. Example: key 5 in [1,3,7] ends with low = 2 and
	 * returns -3.
	 */
	fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
		var low = 0
		var high = size - 1
		while (low <= high) {
			// Parsed as (low + high) ushr 1 because addition binds tighter than an infix call; the
			// unsigned shift keeps the midpoint right even if the sum overflows.
			val mid = low + high ushr 1
			val midVal = array[mid]
			if (midVal < key) {
				low = mid + 1
			} else {
				if (midVal <= key) {
					return mid
				}
				high = mid - 1
			}
		}
		return low.inv()
	}
	
	fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
		var low = 0
		var high = size - 1
		while (low <= high) {
			val mid = low + high ushr 1
			val midVal = array[mid]
			if (midVal < key) {
				low = mid + 1
			} else {
				if (midVal <= key) {
					return mid
				}
				high = mid - 1
			}
		}
		return low.inv()
	}
	
	
	/**
	 * Recomputes only when the application context differs from the cached one; the package
	 * manager decides where InstantAppSupport is available, otherwise the presence of the named
	 * runtime class does.
	 */
	@Synchronized
	fun isInstantApp2(context: Context): Boolean {
		val appContext: Context = context.applicationContext
		val cachedContext = cachedAppContext
		if (cachedContext != null) {
			val cached = cachedIsInstantApp
			if (cached != null && cachedContext === appContext) {
				return cached
			}
		}
		// Cleared first, so if the lookup below throws, the next call finds no cached answer and
		// recomputes.
		cachedIsInstantApp = null
		if (InstantAppSupport.isAvailable()) {
			cachedIsInstantApp = appContext.packageManager.isInstantApp
		} else {
			try {
				context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
				cachedIsInstantApp = true
			} catch (ex: ClassNotFoundException) {
				cachedIsInstantApp = false
			}
		}
		cachedAppContext = appContext
		return cachedIsInstantApp!!
	}
	
	/**
	 * Invokes each declared method of the annotation type to read its value and visits it as a
	 * class, constant, enum, nested annotation or array; other kinds throw, and methods that
	 * cannot be accessed are skipped.
	 */
	fun loadAnnotationArguments(
		oh: AnnotationArgumentVisitor,
		annotation: Annotation,
		annotationClass: Class<*>,
	) {
		for (method: Method in annotationClass.declaredMethods) {
			val value: Any = try {
				method.invoke(annotation)
			} catch (ex: IllegalAccessException) {
				continue
			}
			val name = Name.identifier(method.name)
			val valueClass: Class<*> = value.javaClass
			if (valueClass == Class::class.java) {
				oh.visitClass(name, getClassId(value as Class<*>))
			} else if (SupportedValueTypes.types.contains(valueClass)) {
				oh.visitConstant(name, value)
			} else {
				val knownList = ClassLiteral.primitiveClasses
				when {
					Enum::class.java.isAssignableFrom(valueClass) -> {
						var enumClass = valueClass
						// An enum constant with its own body is an anonymous subclass, so its
						// enclosing class is the enum type.
						if (!valueClass.isEnum) {
							enumClass = valueClass.enclosingClass
						}
						oh.visitEnum(name, ClassLiteral.classIdOf(enumClass), Name.identifier((value as Enum<*>).name))
					}
					Annotation::class.java.isAssignableFrom(valueClass) -> {
						// A runtime annotation instance is a proxy whose first interface is the
						// annotation type.
						val cls: Class<*> = valueClass.interfaces.firstOrNull()!!
						val openArgumentOh: AnnotationArgumentVisitor? = oh.visitAnnotation(ClassLiteral.classIdOf(cls), name)
						if (openArgumentOh != null) {
							loadAnnotationArguments(openArgumentOh, value as Annotation, cls)
						}
					}
					valueClass.isArray -> {
						val ph: AnnotationArrayArgumentVisitor? = oh.visitArray(name)
						if (ph != null) {
							val componentType: Class<*> = valueClass.componentType
							if (componentType.isEnum) {
								val ld = ClassLiteral.classIdOf(componentType)
								for (enumValue in value as Array<*>) {
									ph.visitEnum(ld, Name.identifier((enumValue as Enum<*>).name))
								}
							} else if (componentType == Class::class.java) {
								for (klass in value as Array<*>) {
									ph.visitClass(getClassId(klass as Class<*>))
								}
							} else if (Annotation::class.java.isAssignableFrom(componentType)) {
								for (annotationValue in value as Array<*>) {
									val openArgumentOh2: AnnotationArgumentVisitor? = ph.visitAnnotation(ClassLiteral.classIdOf(componentType))
									if (openArgumentOh2 != null) {
										loadAnnotationArguments(openArgumentOh2, annotationValue as Annotation, componentType)
									}
								}
							} else {
								for (objValue in value as Array<Any>) {
									ph.visitValue(objValue)
								}
							}
							ph.visitEnd()
						}
					}
					else -> {
						throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
					}
				}
			}
		}
		oh.visitEnd()
	}
	
	/**
	 * Counts and strips array levels. A primitive element uses its arrayTypeFqName and one fewer
	 * level, so int[][] yields a count of 1; other classes are swapped for a JavaToKotlin mapped
	 * id when one exists.
	 */
	fun getClassId(klass: Class<*>): ArrayClassId {
		var array = 0
		var klass2 = klass
		while (klass2.isArray) {
			array++
			klass2 = klass2.componentType
		}
		if (klass2.isPrimitive) {
			if (klass2 == Void.TYPE) {
				return ArrayClassId(Member2.fromFqName(FqNames.voidType.toFqName()), array)
			}
			return if (array > 0) {
				val k = PrimitiveTypes.get(klass2.name).primitiveType.arrayTypeFqName
				ArrayClassId(Member2.fromFqName(k), array - 1)
			} else {
				val k2 = PrimitiveTypes.get(klass2.name).primitiveType.typeFqName
				ArrayClassId(Member2.fromFqName(k2), array)
			}
		}
		val k3 = ClassLiteral.classIdOf(klass2)
		val knownList = JavaToKotlin.prefix
		val fqName: FqName = k3.asFqName()
		val park = fqName.toLookupKey()
		val kVarknownKotlinName = JavaToKotlin.mappedClassIds[park]
		return ArrayClassId(kVarknownKotlinName ?: k3, array)
	}
	
	/**
	 * Climbs containers until one sits directly inside a Holder and returns it if it is a
	 * ClassifierDescriptor.
	 */
	fun findContainingClass(ld: DeclarationDescriptor): ClassifierDescriptor? {
		val container: DeclarationDescriptor? = ld.containingDeclaration
		if (container == null || ld is Holder) {
			return null
		}
		if (container.containingDeclaration is Holder) {
			return (container as? ClassifierDescriptor)
		}
		return findContainingClass(container)
	}
	
	/**
	 * Tries the parent package first; otherwise resolves the parent as a class and searches its
	 * inner classes, so for a.B.C the recursion finds B in package a, then C inside B.
	 */
	fun findClassByFqName(module: ModuleDescriptor, fqName: FqName, lookupLocation: LookupLocation): ClassDescriptor? {
		if (fqName.isRoot) {
			return null
		}
		val packageView = module.getPackage(fqName.parent()) as PackageView
		val shortName: Name = fqName.shortName()
		val maybeClass = packageView.memberScope.getContributedClassifier(
			shortName,
			lookupLocation
		)
		if (maybeClass is ClassDescriptor) {
			return maybeClass
		}
		val outerClass = findClassByFqName(module, fqName.parent(), lookupLocation)
		if (outerClass != null) {
			val parentShortName: Name? = fqName.shortName()
			val parentClassifier = outerClass
				.unsubstitutedInnerClassesScope
				?.getContributedClassifier(parentShortName!!, lookupLocation)
			if (parentClassifier is ClassDescriptor) {
				return parentClassifier
			}
		}
		return null
	}
	
}

/*
 * Resolves the Java reflection type of a reflected parameter, with the branch chosen by `kind`.
 * Kind 0 maps the parameter's own descriptor straight to a JVM type. Any other kind reads the type
 * from the callable's Java member, splitting grouped arguments by index ranges. There is one
 * exception: a receiver that is the declaring class of a fake-override callable is resolved
 * through its containing declaration instead.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.Oh0
import com.belretec.messenger.support.Zq
import java.lang.reflect.Type

class JavaTypeResolver(private val caller: ReflectedParameter, val kind: Int) : Oh0(0), SupplierFunction<Type?> {
	override fun invoke(): Type? {
		when (kind) {
			0 -> return JavaTypes.jvmType(caller.descriptor())
			else -> {
				val member = caller
				val descriptor = member.descriptor()
				// The else branch runs only when all three hold: the descriptor is a receiver, it
				// equals the callable's declaring class, and the callable is a fake override.
				val value = if (descriptor !is ReceiverParameter || JavaTypes.declaringClassOf((member.callable).descriptor()) != descriptor || (member.callable).descriptor().kind() != MemberKind.FAKE_OVERRIDE) {
					val ik1 = (member.callable)
					val mk1 = ik1.javaMember()
					val index = member.index
					when {
						mk1 is RangedArgumentCaller -> {
							val start: IndexRange
							// With ranges [0..0] and [1..2], index 3 falls past them. So i = 1,
							// last.last = 2, and j = 2 + 1 + 1 = 4, which gives the range 4..4.
							// With no ranges at all, each index maps to itself.
							if (index in mk1.argumentRanges.indices) {
								start = mk1.argumentRanges[index]
							} else if (mk1.argumentRanges.isEmpty()) {
								val eJ1 = IndexRange(index, index, 1)
								start = eJ1
							} else {
								// Parameters beyond the known ranges follow the last range one by one
								val i = index - mk1.argumentRanges.size
								val last = mk1.argumentRanges.last()
								val last2 = last.last
								val plus = last2 + 1
								val j = plus + i
								val eJ12 = IndexRange(j, j, 1)
								start = eJ12
							}
							val g = (mk1.caller).parameterTypes()
							// An empty range gives no types, so withArguments receives no
							// arguments.
							val subList = if (start.isEmpty()) {
								emptyList()
							} else {
								g.subList(start.first, start.last + 1).toList()
							}
							val array = subList.toTypedArray()
							val type = member.withArguments(*array)
							type
						}
						mk1 is ClassListCaller -> {
							val c = (mk1.parameterClasses)[index].toTypedArray()
							val cs = member.withArguments(*c)
							cs
						}
						else -> (mk1.parameterTypes())[index]
					}
				} else {
					val declaratorDescription:
							Zq = ((member.callable).descriptor().containingDeclaration() as Zq)
					(JavaTypes.receiverJavaType(declaratorDescription)
							?: throw KotlinReflectionNotFoundError("Cannot determine receiver Java type of inherited declaration: $descriptor", 1))
				}
				return value
			}
		}
	}
}

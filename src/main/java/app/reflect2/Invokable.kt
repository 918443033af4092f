/*
 * Describes a reflective member that is called with an argument array, exposing its parameters,
 * return type and a default arity check to run before call.
 */
package app.reflect2

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

public interface Invokable {

  public val parameters: List<*>

  public val member: Member

  @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
  public fun call(args: Array<*>): Any?

  public val returnType: Type

  // Fails when the number of given arguments differs from the expected arity
  public fun checkArguments(args: Array<*>) {
    // Only the count is compared, so argument types are not checked here.
    if (parameters.size != args.size) {
      throw IllegalArgumentException("Callable expects ${parameters.size} arguments, but ${args.size} were provided.")
    }
  }
}

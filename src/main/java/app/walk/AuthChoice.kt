/*
 * Four authentication choices, each tagged with a private integer code.
 */
package app.walk

enum class AuthChoice(private val code: Int) {
    SignUp(1),
    Login(2),
    Guest(3),
    Cancel(9);

    companion object{
    }
}

/*
 * Start-or-cancel choice; Start carries code 0 and Cancel code 1.
 */
package app.walk

enum class StartCancelChoice(private val code: Int) {
    Start(0),
    Cancel(1);

    companion object{
    }
}

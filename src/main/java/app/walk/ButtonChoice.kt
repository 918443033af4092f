/*
 * Button-or-cancel choice; Button carries code 0 and Cancel code 1.
 */
package app.walk

enum class ButtonChoice(private val code: Int) {
    Button(0),
    Cancel(1);

    companion object{
    }
}

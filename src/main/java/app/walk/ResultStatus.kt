/*
 * Three outcomes Ok, Ng and Cancel, coded 0, 1 and 2.
 */
package app.walk

enum class ResultStatus(private val code: Int) {
    Ok(0),
    Ng(1),
    Cancel(2);

    companion object{
    }
}

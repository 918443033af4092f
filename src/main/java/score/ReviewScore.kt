package score

/**
 * Star scores of an answer review, from one to three stars.
 */
object ReviewScore {
    const val low = 1
    const val middle = 2
    const val high = 3
    const val max = high
}

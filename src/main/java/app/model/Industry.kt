/*
 * Industry entries pair a numeric code with a string resource label. Codes follow declaration
 * order, except Seikekeka, which is declared fourth and has code 11.
 */
package app.model

import go.R

enum class Industry(
    val code: Int,
    val label: Int
) {
    Nothing(0, R.string.hospital_industry_non),
    Naika(1, R.string.hospital_industry_naika),
    Kaika(2, R.string.hospital_industry_geka),
    Seikekeka(11, R.string.hospital_industry_seikeigeka),
    Zibiinnkouka(3, R.string.hospital_industry_zibiinnkouka),
    Hinyoukika(4, R.string.hospital_industry_hinyoukika),
    Syouzika(5, R.string.hospital_industry_sounikagekaka),
    Sannfujinka(6, R.string.hospital_industry_sannfujinka),
    Gannka(7, R.string.hospital_industry_ganka),
    Hifuka(8, R.string.hospital_industry_hihuka),
    Seishinka(9, R.string.hospital_industry_seisinka),
    Sonohoka(10, R.string.hospital_industry_sonota);

    companion object {
        // Looks up the entry by its position in declaration order and returns that entry's code.
        fun fromCode(code: Int): Int {
            // The index is not the code: fromCode(3) takes the fourth entry, Seikekeka, and
            // returns 11. An index outside 0..11 falls back to Nothing and returns 0.
            return (values().getOrNull(code) ?: Nothing).code
        }
    }
}

/*
 * Formats numbers as money or percentage text, and capitalizes names.
 */
package com.calvotro.compose_utils_kt

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.absoluteValue

object FormatUtils {
    /**
     * The #.## pattern keeps at most two decimals: 2.0 gives "$ 2" and 3.456 gives "$ 3.46".
     */
    fun valueToMoneyString(value: Double): String = "$ " +
        DecimalFormat("#.##").format(value)

    fun valueToMoneyNegativeString(value: Double): String = "-$ " +
        DecimalFormat("#.##").format(value.absoluteValue)

    fun valueToPercentageString(value: Double): String = DecimalFormat("#.##").format(value) +
        "%"

    /**
     * Text must be non-empty, or substring throws.
     */
    fun textToCapitalizedNameString(text: String): String = text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1).lowercase(Locale.getDefault())
}
